package app.model;

import e2.b_2;

/** A preset rotation of the 3D model: its picture and the rotation. */
public final class FrameItem {
    public final int imageRes;
    public final b_2 value;

    public FrameItem(int imageRes, b_2 value) {
        this.imageRes = imageRes;
        this.value = value;
    }
}
