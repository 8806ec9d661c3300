// Stand-in for Sceneform's RenderableInstance (R8 name f1_2): a renderable placed by one node; b is the renderable.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.Node;

public final class f1_2 {
    public final Node node;
    public final a1_2 b;
    public j1_2 renderer;

    public f1_2(Node node, a1_2 renderable) {
        this.node = node;
        this.b = renderable;
    }
}
