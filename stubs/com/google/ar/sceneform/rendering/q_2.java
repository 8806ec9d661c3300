// Stand-in for Sceneform's LightInstance (R8 name q_2): a light placed by a node; a its entity, b the light,
// c the renderer it was added to; a() dispose.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.Node;

public final class q_2 {
    private static int nextEntity = 1;
    public final int a;
    public final o_2 b;
    public final Node node;
    public j1_2 c;
    public boolean disposed;

    public q_2(o_2 light, Node node) {
        this.a = nextEntity++;
        this.b = light;
        this.node = node;
    }

    public void a() {
        disposed = true;
    }
}
