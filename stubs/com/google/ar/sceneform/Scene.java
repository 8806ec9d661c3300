// Stand-in for Sceneform's Scene: the root of the node graph shown by a SceneView, with its camera and the
// listeners called on every frame.
package com.google.ar.sceneform;

import java.util.ArrayList;

public final class Scene extends NodeParent {
    /** Scene.OnUpdateListener */
    public interface OnUpdateListener {
        void onUpdate(long frameTimeNanos);
    }

    /** The listener list (addOnUpdateListener adds to it). */
    public static final class Listeners {
        public final ArrayList<OnUpdateListener> list = new ArrayList<>();
    }

    public final SceneView view;
    public final Camera camera;
    public final Listeners updateListeners = new Listeners();

    public Scene(SceneView view) {
        this.view = view;
        this.camera = new Camera(view);
        camera.setParent(this);
    }

    public void dispatchUpdate(long frameTimeNanos) {
        for (OnUpdateListener listener : new ArrayList<>(updateListeners.list)) listener.onUpdate(frameTimeNanos);
    }
}
