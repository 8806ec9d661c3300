// Stand-in for Sceneform's Node: a transform in the scene graph with a parent, children, local position, rotation
// and scale, the world transform they make, a renderable and a light.
package com.google.ar.sceneform;

import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.RenderableInstance;
import com.google.ar.sceneform.rendering.Renderer;
import com.google.ar.sceneform.rendering.LightInstance;

import java.util.ArrayList;
import java.util.function.Consumer;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class Node extends NodeParent {
    private NodeParent parent;
    public Vector3 localPosition = new Vector3();
    private final Quaternion localRotation = new Quaternion();
    private final Vector3 localScale = new Vector3(1f, 1f, 1f);
    /** The node is in a scene shown by a view. */
    public boolean active;
    /** The change id of the renderable the collider was made from. */
    public int renderableId;
    public RenderableInstance renderableInstance;
    public LightInstance lightInstance;
    public final ArrayList<Object> lifecycleListeners = new ArrayList<>();
    private int colliderRefreshes;

    /** null detaches the node. */
    public void setParent(NodeParent newParent) {
        if (newParent == parent) return;
        if (newParent instanceof Node) {
            for (Node n = (Node) newParent; n != null; n = n.getParentNode()) {
                if (n == this) throw new IllegalArgumentException("Cannot make a node a child of itself or its descendants.");
            }
        }
        if (parent != null) parent.onRemoveChild(this);
        parent = newParent;
        if (newParent != null) newParent.onAddChild(this);
        updateActive();
    }

    public final NodeParent getParent() {
        return parent;
    }

    public final Node getParentNode() {
        return parent instanceof Node ? (Node) parent : null;
    }

    public final Scene getScene() {
        NodeParent p = parent;
        while (p instanceof Node) p = ((Node) p).parent;
        return (Scene) p;
    }

    public void setLocalPosition(Vector3 position) {
        // Only replaces the vector; it marks no transform dirty and tells no transform listeners,
        // unlike Sceneform's Node, which passes the change on to the node and its descendants.
        localPosition = new Vector3(position);
    }

    public final Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    /** A copy. */
    public final Quaternion getLocalRotation() {
        return new Quaternion(localRotation);
    }

    /** setLocalRotation; the animators reach it by the property name "localRotation". */
    public void setLocalRotation(Quaternion rotation) {
        localRotation.set(rotation.x, rotation.y, rotation.z, rotation.w);
    }

    public final Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public void setLocalScale(Vector3 scale) {
        localScale.x = scale.x;
        localScale.y = scale.y;
        localScale.z = scale.z;
    }

    public final Quaternion getWorldRotation() {
        Node p = getParentNode();
        return p == null ? getLocalRotation() : Quaternion.multiply(p.getWorldRotation(), localRotation);
    }

    public final Vector3 getWorldScale() {
        Node p = getParentNode();
        if (p == null) return getLocalScale();
        Vector3 s = p.getWorldScale();
        return new Vector3(s.x * localScale.x, s.y * localScale.y, s.z * localScale.z);
    }

    /** The world point of a point given in this node's space. */
    public final Vector3 localToWorldPoint(Vector3 point) {
        Vector3 scaled = new Vector3(point.x * localScale.x, point.y * localScale.y, point.z * localScale.z);
        Vector3 inParent = Vector3.add(Quaternion.rotateVector(localRotation, scaled), localPosition);
        Node p = getParentNode();
        return p == null ? inParent : p.localToWorldPoint(inParent);
    }

    public final Vector3 getWorldPosition() {
        return localToWorldPoint(new Vector3());
    }

    public void setWorldPosition(Vector3 position) {
        Node p = getParentNode();
        if (p == null) {
            setLocalPosition(position);
            return;
        }
        Vector3 offset = Vector3.subtract(position, p.getWorldPosition());
        Vector3 local = Quaternion.rotateVector(p.getWorldRotation().inverted(), offset);
        Vector3 s = p.getWorldScale();
        setLocalPosition(new Vector3(local.x / s.x, local.y / s.y, local.z / s.z));
    }

    /** null removes it. */
    public void setRenderable(Renderable renderable) {
        if (renderableInstance != null && renderableInstance.renderable == renderable) return;
        if (renderableInstance != null) {
            if (renderableInstance.renderer != null) renderableInstance.renderer.removeInstance(renderableInstance);
            renderableInstance = null;
        }
        if (renderable != null) {
            renderableInstance = new RenderableInstance(this, renderable);
            if (active) getRendererOrDie().addInstance(renderableInstance);
            refreshCollider();
            renderableId = renderable.changeId.id;
        }
    }

    public final Renderable getRenderable() {
        return renderableInstance == null ? null : renderableInstance.renderable;
    }

    /** The collision shape follows the renderable. */
    public void refreshCollider() {
        // Only counts the refresh and builds no collision shape, unlike Sceneform, which sets the
        // node's collider from the renderable's collision shape.
        colliderRefreshes++;
    }

    /** The node, then its descendants. */
    public void callOnHierarchy(Consumer<Node> consumer) {
        consumer.accept(this);
        for (Node child : new ArrayList<>(children)) child.callOnHierarchy(consumer);
    }

    public final Renderer getRendererOrDie() {
        Scene scene = getScene();
        Renderer renderer = scene == null || scene.view == null ? null : scene.view.getRenderer();
        if (renderer == null) throw new IllegalStateException("Unable to get Renderer.");
        return renderer;
    }

    void updateActive() {
        Scene scene = getScene();
        boolean active = scene != null && scene.view != null && scene.view.getRenderer() != null;
        if (active != this.active) {
            this.active = active;
            if (renderableInstance != null) {
                if (active) getRendererOrDie().addInstance(renderableInstance);
                else if (renderableInstance.renderer != null) renderableInstance.renderer.removeInstance(renderableInstance);
            }
            if (lightInstance != null && !active && lightInstance.renderer != null) {
                lightInstance.renderer.scene.removeEntity(lightInstance.entity);
                lightInstance.renderer.lightInstances.remove(lightInstance);
                lightInstance.renderer = null;
            }
        }
        for (Node child : children) child.updateActive();
    }
}
