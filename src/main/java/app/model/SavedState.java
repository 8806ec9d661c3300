package app.model;

import com.google.ar.sceneform.math.Quaternion;

/** A saved pose of the 3D model: the pivot's rotation and the fold amount. */
public final class SavedState {
    public final Quaternion rotation;
    public final float scale;

    public SavedState(Quaternion rotation, float scale) {
        this.rotation = rotation;
        this.scale = scale;
    }
}
