package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.Node;

import java.util.function.Consumer;

/**
 * The app's merged node lambdas, run on each node of a hierarchy. Kind 1 detaches the node, so rebuilding a
 * model starts from an empty pivot; kind 2 drops the node's renderable before the scene view is destroyed.
 */
public final class NodeCleanup implements Consumer<Node> {
    public final int kind;

    public NodeCleanup(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Node node) {
        switch (kind) {
            case 1:
                node.setParent(null);
                return;
            case 2:
                node.setRenderable(null);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
