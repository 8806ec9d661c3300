package app.ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeDrawable.MaterialShapeDrawableState;

/**
 * Animator update listener that applies the animated value either to a bottom sheet's shape or
 * to a TextInputLayout, depending on kind.
 */
public final class ShapeAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /** Selects which field of target this listener mutates each tick. */
    public final int kind;
    /** Receiver — the BottomSheetBehavior or TextInputLayout owner depending on kind. */
    public final Object target;

    public ShapeAnimationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // kind 0 casts target to BottomSheetBehavior and any other value casts it to
        // TextInputLayout, so a mismatched pair throws ClassCastException on the first tick.
        switch (kind) {
            case 0: {
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) target;
                float fraction = (float) animator.getAnimatedValue();
                MaterialShapeDrawable shape = behavior.materialShapeDrawable;
                // A behavior without a shape drawable ignores ticks.
                if (shape != null) {
                    MaterialShapeDrawableState state = shape.state;
                    // Skipping an unchanged value avoids marking the shape dirty and redrawing on
                    // ticks that did not move it.
                    if (state.interpolation != fraction) {
                        state.interpolation = fraction;
                        shape.dirty = true;
                        shape.invalidateSelf();
                    }
                }
                return;
            }
            default: {
                ((TextInputLayout) target).collapsingTextHelper.setExpansionFraction((float) animator.getAnimatedValue());
                return;
            }
        }
    }
}
