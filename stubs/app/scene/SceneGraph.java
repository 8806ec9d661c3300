// Stand-in for Sceneform's Scene: the root of the node graph shown by a SceneView, with its camera and the
// listeners called on every frame.
package app.scene;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.NodeParent;
import com.google.ar.sceneform.SceneView;

import java.util.ArrayList;

public final class SceneGraph extends NodeParent {
    /** Scene.OnUpdateListener */
    public interface OnUpdateListener {
        void onUpdate(long frameTimeNanos);
    }

    /** The listener list (addOnUpdateListener adds to it). */
    public static final class Listeners {
        public final ArrayList<OnUpdateListener> list = new ArrayList<>();
    }

    public final SceneView view;
    public final SceneCamera camera;
    public final Listeners updateListeners = new Listeners();

    public SceneGraph(SceneView view) {
        this.view = view;
        this.camera = new SceneCamera(view);
        camera.o(this);
    }

    public void dispatchUpdate(long frameTimeNanos) {
        for (OnUpdateListener listener : new ArrayList<>(updateListeners.list)) listener.onUpdate(frameTimeNanos);
    }
}
