// Stand-in for Sceneform's LightInstance: a light placed by a node, with its entity and the renderer it was added to.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.Node;

public final class LightInstance {
    private static int nextEntity = 1;
    public final int entity;
    public final Light light;
    public final Node node;
    public Renderer renderer;
    public boolean disposed;

    public LightInstance(Light light, Node node) {
        this.entity = nextEntity++;
        this.light = light;
        this.node = node;
    }

    public void dispose() {
        disposed = true;
    }
}
