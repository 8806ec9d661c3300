// Stand-in for Sceneform's Renderable: something a node shows, with the change id of its contents.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.utilities.ChangeId;

public abstract class Renderable {
    public final ChangeId changeId = new ChangeId();

    protected Renderable() {
        changeId.update();
    }
}
