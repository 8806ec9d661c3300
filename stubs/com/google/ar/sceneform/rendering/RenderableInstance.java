// Stand-in for Sceneform's RenderableInstance: a renderable placed by one node.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.Node;

public final class RenderableInstance {
    public final Node node;
    public final Renderable renderable;
    public Renderer renderer;

    public RenderableInstance(Node node, Renderable renderable) {
        this.node = node;
        this.renderable = renderable;
    }
}
