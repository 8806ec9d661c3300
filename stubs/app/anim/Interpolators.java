// Stand-in for Material AnimationUtils.LINEAR_INTERPOLATOR.
package app.anim;

import android.view.animation.LinearInterpolator;

public final class Interpolators {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();
}
