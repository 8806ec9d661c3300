// Stand-in for Sceneform's Renderable (R8 name a1_2): something a node shows; h is its change id.
package com.google.ar.sceneform.rendering;

public abstract class a1_2 {
    public final i_2 h = new i_2();

    protected a1_2() {
        h.update();
    }
}
