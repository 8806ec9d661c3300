// Stand-in for Sceneform's math.QuaternionEvaluator (R8 name e2.c_2): animates a rotation by spherical interpolation.
package e2;

import android.animation.TypeEvaluator;

public final class c_2 implements TypeEvaluator<b_2> {
    @Override
    public b_2 evaluate(float fraction, b_2 start, b_2 end) {
        return b_2.slerp(start, end, fraction);
    }
}
