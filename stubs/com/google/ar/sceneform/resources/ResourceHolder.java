// Stand-in for Sceneform's ResourceHolder: a holder of loaded resources that can reclaim the released ones
// and says how many it still holds.
package com.google.ar.sceneform.resources;

public interface ResourceHolder {
    long reclaimReleasedResources();
}
