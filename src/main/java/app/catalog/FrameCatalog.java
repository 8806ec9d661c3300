package app.catalog;

import com.logicui.screenshotframer.R;

import app.model.FrameItem;
import app.math.Quaternion;
import app.math.Vector3;

/** The preset rotations of the 3D model (Euler angles in degrees about x, y and z). */
public final class FrameCatalog {
    public static final FrameItem[] frames = {
            new FrameItem(R.drawable.ic_rotation_front, Quaternion.b(new Vector3(0f, 0f, 0f))),
            new FrameItem(R.drawable.ic_rotation_left, Quaternion.b(new Vector3(0f, -30f, 0f))),
            new FrameItem(R.drawable.ic_rotation_right, Quaternion.b(new Vector3(0f, 30f, 0f))),
            new FrameItem(R.drawable.ic_rotation_up, Quaternion.b(new Vector3(-25f, 0f, 0f))),
            new FrameItem(R.drawable.ic_rotation_tilted, Quaternion.b(new Vector3(-20f, 25f, -10f))),
            new FrameItem(R.drawable.ic_rotation_back, Quaternion.b(new Vector3(0f, 180f, 0f))),
    };

    private FrameCatalog() {
    }
}
