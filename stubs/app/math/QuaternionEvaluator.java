// Stand-in for Sceneform's math.QuaternionEvaluator (R8 name QuaternionEvaluator): animates a rotation by spherical interpolation.
package app.math;

import android.animation.TypeEvaluator;

public final class QuaternionEvaluator implements TypeEvaluator<Quaternion> {
    @Override
    public Quaternion evaluate(float fraction, Quaternion start, Quaternion end) {
        return Quaternion.slerp(start, end, fraction);
    }
}
