/*
 * Lists the fixed set of rotation presets, each pairing an icon resource with a Quaternion built
 * once when the class loads.
 */
package app.catalog;

import com.logicui.screenshotframer.R;

import app.model.FrameItem;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

/** The preset rotations of the 3D model (Euler angles in degrees about x, y and z). */
public final class FrameCatalog {
    /**
     * The six presets are front, -30 and +30 degrees about y, -25 about x, a combined tilt on all
     * three axes, and a 180 degree turn about y.
     */
    public static final FrameItem[] frames = {
            new FrameItem(R.drawable.ic_rotation_front, Quaternion.eulerAngles(new Vector3(0f, 0f, 0f))),
            new FrameItem(R.drawable.ic_rotation_left, Quaternion.eulerAngles(new Vector3(0f, -30f, 0f))),
            new FrameItem(R.drawable.ic_rotation_right, Quaternion.eulerAngles(new Vector3(0f, 30f, 0f))),
            new FrameItem(R.drawable.ic_rotation_up, Quaternion.eulerAngles(new Vector3(-25f, 0f, 0f))),
            new FrameItem(R.drawable.ic_rotation_tilted, Quaternion.eulerAngles(new Vector3(-20f, 25f, -10f))),
            new FrameItem(R.drawable.ic_rotation_back, Quaternion.eulerAngles(new Vector3(0f, 180f, 0f))),
    };

    /**
     * The private constructor means the class is only used through its static array.
     */
    private FrameCatalog() {
    }
}
