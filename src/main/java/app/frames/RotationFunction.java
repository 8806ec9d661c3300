package app.frames;

import app.func.l_2;

import app.frame2.SceneController;

/**
 * Forwards its argument to SceneController.setRotation. Anything other than an e2.b_2 throws
 * ClassCastException.
 */
public final class RotationFunction extends i4.g_2 implements l_2 {
    public RotationFunction(SceneController sceneController) {
        super(1, sceneController, SceneController.class, "setRotation", "setRotation(Lcom/google/ar/sceneform/math/Quaternion;)V");
    }

    @Override
    public final Object d(Object o) {
        e2.b_2 rotation = (e2.b_2) o;
        ((SceneController) this.b).setRotation(rotation);
        return z3.f_2.a;
    }
}
