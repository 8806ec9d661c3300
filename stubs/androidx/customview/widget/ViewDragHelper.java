// Stand-in for androidx ViewDragHelper: captures a child, settles it to a position with a scroller over animation
// frames (a captured or a given view), and tells its callback the drag state (0 idle, 1 dragging, 2 settling) and the positions.
package androidx.customview.widget;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

public final class ViewDragHelper {
    private final Callback callback;
    private final OverScroller scroller;
    private View capturedView;
    private int dragState;

    public ViewDragHelper(Context context, Callback callback) {
        this.callback = callback;
        this.scroller = new OverScroller(context);
    }

    public void captureChildView(View child, int activePointerId) {
        capturedView = child;
        callback.onViewCaptured(child, activePointerId);
        setDragState(1);
    }

    public boolean settleCapturedViewAt(int finalLeft, int finalTop) {
        int startLeft = capturedView.getLeft();
        int startTop = capturedView.getTop();
        int dx = finalLeft - startLeft;
        int dy = finalTop - startTop;
        if (dx == 0 && dy == 0) {
            scroller.abortAnimation();
            setDragState(0);
            return false;
        }
        scroller.startScroll(startLeft, startTop, dx, dy, 256);
        setDragState(2);
        return true;
    }

    /** Captures child and slides it to the position; true while it is still moving. */
    public boolean smoothSlideViewTo(View child, int finalLeft, int finalTop) {
        capturedView = child;
        boolean continueSliding = settleCapturedViewAt(finalLeft, finalTop);
        if (!continueSliding && dragState == 0) capturedView = null;
        return continueSliding;
    }

    public boolean continueSettling() {
        if (dragState == 2) {
            boolean keepGoing = scroller.computeScrollOffset();
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            int dx = x - capturedView.getLeft();
            int dy = y - capturedView.getTop();
            if (dx != 0) capturedView.offsetLeftAndRight(dx);
            if (dy != 0) capturedView.offsetTopAndBottom(dy);
            if (dx != 0 || dy != 0) callback.onViewPositionChanged(capturedView, x, y);
            if (keepGoing && x == scroller.getFinalX() && y == scroller.getFinalY()) {
                scroller.abortAnimation();
                keepGoing = false;
            }
            if (!keepGoing) setDragState(0);
        }
        return dragState == 2;
    }

    public int getViewDragState() {
        return dragState;
    }

    private void setDragState(int state) {
        if (dragState != state) {
            dragState = state;
            callback.onViewDragStateChanged(state);
            if (state == 0) capturedView = null;
        }
    }

    // Stand-in for ViewDragHelper.Callback: what a drag helper asks while a view is captured, dragged and released.
    public abstract static class Callback {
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
    }
}
