package app.screenshot.ui;

import app.frame2.SceneController;
import com.google.ar.sceneform.Scene;

/** On every frame of the 3D scene the direction indicator shows the model's rotation as it stands. */
public final class SceneUpdateListener implements Scene.OnUpdateListener {
    public final ScreenshotFragment fragment;

    public SceneUpdateListener(ScreenshotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdate(long frameTimeNanos) {
        SceneController controller = fragment.getController();
        controller.screenHolder.directionIndicator.setDirection(controller.pivotNode.getLocalRotation());
    }
}
