package app.catalog;

import com.logicui.screenshotframer.R;

import app.model.FrameItem;
import e2.b_2;
import e2.d_2;

/** The preset rotations of the 3D model (Euler angles in degrees about x, y and z). */
public final class FrameCatalog {
    public static final FrameItem[] frames = {
            new FrameItem(R.drawable.ic_rotation_front, b_2.b(new d_2(0f, 0f, 0f))),
            new FrameItem(R.drawable.ic_rotation_left, b_2.b(new d_2(0f, -30f, 0f))),
            new FrameItem(R.drawable.ic_rotation_right, b_2.b(new d_2(0f, 30f, 0f))),
            new FrameItem(R.drawable.ic_rotation_up, b_2.b(new d_2(-25f, 0f, 0f))),
            new FrameItem(R.drawable.ic_rotation_tilted, b_2.b(new d_2(-20f, 25f, -10f))),
            new FrameItem(R.drawable.ic_rotation_back, b_2.b(new d_2(0f, 180f, 0f))),
    };

    private FrameCatalog() {
    }
}
