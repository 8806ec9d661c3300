// Stand-in for Sceneform's math.QuaternionEvaluator: animates a rotation by spherical interpolation.
package com.google.ar.sceneform.math;

import android.animation.TypeEvaluator;

public final class QuaternionEvaluator implements TypeEvaluator<Quaternion> {
    @Override
    public Quaternion evaluate(float fraction, Quaternion start, Quaternion end) {
        return Quaternion.slerp(start, end, fraction);
    }
}
