package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.frame2.SceneController;
import app.screenshot.ui.ScreenshotFragment;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

/**
 * The app's merged touch lambdas. Kind 1: dragging on the 3D scene turns the model's pivot, a drag across the
 * whole view by half a turn (sideways about y, up and down about x), and the direction indicator follows. The
 * controller keeps the last touch point, -1 while no finger is down.
 */
public final class SceneTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public SceneTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1: {
                SceneController controller = ((ScreenshotFragment) target).getController();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        controller.lastX = event.getX();
                        controller.lastY = event.getY();
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        if (controller.lastX != -1f) {
                            float degreesPerPixel = 180f / Math.max(1, view.getWidth());
                            float dx = event.getX() - controller.lastX;
                            float dy = event.getY() - controller.lastY;
                            Quaternion turn = Quaternion.eulerAngles(new Vector3(dy * degreesPerPixel, dx * degreesPerPixel, 0f));
                            controller.pivotNode.setLocalRotation(Quaternion.multiply(turn, controller.pivotNode.getLocalRotation()));
                            controller.screenHolder.directionIndicator.setDirection(controller.pivotNode.getLocalRotation());
                        }
                        controller.lastX = event.getX();
                        controller.lastY = event.getY();
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        controller.lastX = -1f;
                        controller.lastY = -1f;
                        return true;
                    default:
                        return false;
                }
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
