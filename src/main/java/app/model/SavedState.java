package app.model;

import e2.b_2;

/** A saved pose of the 3D model: the pivot's rotation and the fold amount. */
public final class SavedState {
    public final b_2 rotation;
    public final float scale;

    public SavedState(b_2 rotation, float scale) {
        this.rotation = rotation;
        this.scale = scale;
    }
}
