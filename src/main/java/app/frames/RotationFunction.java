/*
 * Adapts SceneController.animateRotation to the ValueMapper interface as a one-argument Kotlin
 * function reference, so a FrameAdapter can be built with it in catalog mode.
 */
package app.frames;

import com.google.ar.sceneform.math.Quaternion;
import app.func.ValueMapper;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.frame2.SceneController;

/**
 * Forwards its argument to SceneController.animateRotation. Anything other than an Quaternion throws
 * ClassCastException.
 */
public final class RotationFunction extends FunctionReferenceImpl implements ValueMapper {
    public RotationFunction(SceneController sceneController) {
        // Arity 1, the owner class, the name and the JVM signature describe the referenced method;
        // the receiver is the given controller.
        super(1, sceneController, SceneController.class, "animateRotation", "animateRotation(Lcom/google/ar/sceneform/math/Quaternion;)V", 0);
    }

    @Override
    public final Object apply(Object o) {
        Quaternion rotation = (Quaternion) o;
        ((SceneController) this.receiver).animateRotation(rotation);
        // Returns Unit, as Kotlin functions without a result do.
        return Unit.INSTANCE;
    }
}
