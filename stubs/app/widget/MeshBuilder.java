// Stand-in for androidx ViewDragHelper.Callback: what a drag helper asks while a view is captured, dragged and
// released, and MathUtils.clamp.
package app.widget;

import android.view.View;

public abstract class MeshBuilder {
    public abstract boolean tryCaptureView(View child, int pointerId);

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract void onViewDragStateChanged(int state);

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xVelocity, float yVelocity);

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    /** Zero unless the callback lets the view move vertically. */
    public int getViewVerticalDragRange() {
        return 0;
    }

    /** Zero unless the callback lets the view move horizontally. */
    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
