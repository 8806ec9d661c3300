// Stand-in for androidx ViewDragHelper: captures a child, settles it to a position with a scroller over animation
// frames (a captured or a given view), and tells its callback the drag state (0 idle, 1 dragging, 2 settling) and the positions.
package app.drag;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

import app.widget.MeshBuilder;

public final class DragHelper {
    private final MeshBuilder callback;
    private final OverScroller scroller;
    private View capturedView;
    private int dragState;

    public DragHelper(Context context, MeshBuilder callback) {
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
}
