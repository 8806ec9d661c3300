/*
 * Layout-change listener whose kind selects the work. Kinds 0 and 1 treat target as a
 * CarouselLayoutManager and, when the view's bounds moved, post a PostedRunnable with code 7 for
 * that manager to the view. Any other kind hands the event to target as a LayoutChangeCallback.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    /**
     * Its type must match kind, because each branch casts it without checking.
     */
    public final Object target;

    public CarouselLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                // Only react when the bounds actually changed.
                if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
                    return;
                }
                // Posting runs the work later on the view's message queue instead of inside this
                // layout callback.
                view.post(new androidx.activity.PostedRunnable(7, carouselLayoutManager));
                return;
            }
            case 1: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
                    return;
                }
                view.post(new androidx.activity.PostedRunnable(7, carouselLayoutManager));
                return;
            }
            default:
                ((LayoutChangeCallback) target).onLayoutChange();
                return;
        }
    }
}
