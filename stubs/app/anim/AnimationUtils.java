// Stand-in for Material AnimationUtils, for its LINEAR_INTERPOLATOR (here LINEAR), kept in package app.anim where its
// callers import it.
package app.anim;

import android.view.animation.LinearInterpolator;

public final class AnimationUtils {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();
}
