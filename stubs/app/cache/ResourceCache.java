// Stand-in for Sceneform's ResourceHolder: a holder of loaded resources that can reclaim the released ones
// and says how many it still holds.
package app.cache;

public interface ResourceCache {
    long version();
}
