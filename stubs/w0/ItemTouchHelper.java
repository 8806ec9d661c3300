// Stand-in for androidx ItemTouchHelper, swipes only, kept in package w0 where its callers import it. The app sets its
// fields when it attaches the helper by hand; some keep one-letter names: A the item touch listener (mOnItemTouchListener),
// p the recover animations (mRecoverAnimations), w the row being swiped (mSelected), f and g the escape and maximum swipe
// velocities (mSwipeEscapeVelocity, mMaxSwipeVelocity), q the touch slop (mSlop). A row dragged sideways past the slop follows
// the finger; let go past the callback's threshold (or fast enough), it is swiped away, else it goes back.
package w0;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.core.view.GestureDetectorCompat;

public final class ItemTouchHelper extends RecyclerView.ItemDecoration {
    public final Callback callback;
    public RecyclerView mRecyclerView;
    public final ArrayList<RecoverAnimation> p = new ArrayList<>();
    public ViewHolder w;
    public int mActivePointerId = -1;
    public VelocityTracker mVelocityTracker;
    public ItemTouchHelperGestureListener mItemTouchHelperGestureListener;
    public GestureDetectorCompat mGestureDetector;
    public float f;
    public float g;
    public int q;
    private float downX;
    private float downY;
    private ViewHolder candidate;

    public final OnItemTouchListener A = new OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event) {
            if (mGestureDetector != null) mGestureDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mActivePointerId = event.getPointerId(0);
                    downX = event.getX();
                    downY = event.getY();
                    candidate = holderAt(list, downX, downY);
                    if (mVelocityTracker != null) mVelocityTracker.recycle();
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(event);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (mVelocityTracker != null) mVelocityTracker.addMovement(event);
                    if (candidate != null && w == null && swipeable(list, candidate)) {
                        float dx = event.getX() - downX;
                        float dy = event.getY() - downY;
                        if (Math.abs(dx) > q && Math.abs(dx) > Math.abs(dy)) {
                            w = candidate;
                            return true;
                        }
                    }
                    return false;
                default:
                    candidate = null;
                    return false;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView list, MotionEvent event) {
            if (w == null) return;
            if (mVelocityTracker != null) mVelocityTracker.addMovement(event);
            float dx = event.getX() - downX;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    w.itemView.setTranslationX(dx);
                    return;
                case MotionEvent.ACTION_UP: {
                    ViewHolder holder = w;
                    w = null;
                    mActivePointerId = -1;
                    float velocity = 0f;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.computeCurrentVelocity(1000, g);
                        velocity = mVelocityTracker.getXVelocity();
                    }
                    boolean far = Math.abs(dx) >= holder.itemView.getWidth() * callback.getSwipeThreshold(holder);
                    boolean fast = Math.abs(velocity) >= f && Math.signum(velocity) == Math.signum(dx);
                    int direction = dx > 0 ? Callback.RIGHT : Callback.LEFT;
                    if ((far || fast) && (swipeFlags(list, holder) & direction) != 0) {
                        Callback.clearView(holder);
                        callback.onSwiped(holder, direction);
                    } else {
                        Callback.clearView(holder);
                    }
                    return;
                }
                case MotionEvent.ACTION_CANCEL:
                    Callback.clearView(w);
                    w = null;
                    mActivePointerId = -1;
                    return;
                default:
            }
        }
    };

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    private int swipeFlags(RecyclerView list, ViewHolder holder) {
        return (callback.getMovementFlags(list, holder) >> 8) & 0xFF;
    }

    private boolean swipeable(RecyclerView list, ViewHolder holder) {
        return swipeFlags(list, holder) != 0;
    }

    private static ViewHolder holderAt(RecyclerView list, float px, float py) {
        for (int i = list.getChildCount() - 1; i >= 0; i--) {
            View child = list.getChildAt(i);
            if (px >= child.getLeft() && px < child.getRight() && py >= child.getTop() && py < child.getBottom()) {
                return (ViewHolder) child.getTag();
            }
        }
        return null;
    }
}
