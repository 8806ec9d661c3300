// Stand-in for androidx.core WindowInsetsAnimationCompat: impl holds the animated inset types and the fraction run.
package androidx.core.view;

import android.view.animation.Interpolator;

public final class WindowInsetsAnimationCompat {
    public final Impl impl;

    /**
     * Takes no duration, unlike the androidx constructor, which also takes durationMillis.
     */
    public WindowInsetsAnimationCompat(int typeMask, Interpolator interpolator) {
        this.impl = new Impl(typeMask, interpolator);
    }

    public static final class Impl {
        private final int typeMask;
        private final Interpolator interpolator;
        private float fraction;

        Impl(int typeMask, Interpolator interpolator) {
            this.typeMask = typeMask;
            this.interpolator = interpolator;
        }

        public int getTypeMask() {
            return typeMask;
        }

        public void setFraction(float fraction) {
            this.fraction = fraction;
        }

        public float getInterpolatedFraction() {
            return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
        }
    }
}
