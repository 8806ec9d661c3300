package app.model;

import com.google.ar.sceneform.math.Quaternion;

/** A preset rotation of the 3D model: its picture and the rotation. */
public final class FrameItem {
    public final int imageRes;
    public final Quaternion value;

    public FrameItem(int imageRes, Quaternion value) {
        this.imageRes = imageRes;
        this.value = value;
    }
}
