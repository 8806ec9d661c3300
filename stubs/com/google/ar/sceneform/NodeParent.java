// Stand-in for Sceneform's NodeParent: what holds child nodes (a node or the scene).
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {
    final ArrayList<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    void onAddChild(Node child) {
        children.add(child);
    }

    void onRemoveChild(Node child) {
        children.remove(child);
    }
}
