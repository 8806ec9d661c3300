// Stand-in for androidx ItemTouchHelper, swipes only, with its Callback, RecoverAnimation and
// ItemTouchHelperGestureListener. The app sets its fields when it attaches the helper by hand. A row dragged sideways
// past the slop follows the finger; let go past the callback's threshold (or fast enough), it is swiped away, else it
// goes back.
package androidx.recyclerview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

import androidx.core.view.GestureDetectorCompat;

public final class ItemTouchHelper extends RecyclerView.ItemDecoration {
    public final Callback callback;
    public RecyclerView mRecyclerView;
    public final ArrayList<RecoverAnimation> mRecoverAnimations = new ArrayList<>();
    public ViewHolder mSelected;
    public int mActivePointerId = -1;
    public VelocityTracker mVelocityTracker;
    public ItemTouchHelperGestureListener mItemTouchHelperGestureListener;
    public GestureDetectorCompat mGestureDetector;
    public float mSwipeEscapeVelocity;
    public float mMaxSwipeVelocity;
    public int mSlop;
    private float downX;
    private float downY;
    private ViewHolder candidate;

    public final OnItemTouchListener mOnItemTouchListener = new OnItemTouchListener() {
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
                    if (candidate != null && mSelected == null && swipeable(list, candidate)) {
                        float dx = event.getX() - downX;
                        float dy = event.getY() - downY;
                        if (Math.abs(dx) > mSlop && Math.abs(dx) > Math.abs(dy)) {
                            mSelected = candidate;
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
            if (mSelected == null) return;
            if (mVelocityTracker != null) mVelocityTracker.addMovement(event);
            float dx = event.getX() - downX;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mSelected.itemView.setTranslationX(dx);
                    return;
                case MotionEvent.ACTION_UP: {
                    ViewHolder holder = mSelected;
                    mSelected = null;
                    mActivePointerId = -1;
                    float velocity = 0f;
                    if (mVelocityTracker != null) {
                        mVelocityTracker.computeCurrentVelocity(1000, mMaxSwipeVelocity);
                        velocity = mVelocityTracker.getXVelocity();
                    }
                    boolean far = Math.abs(dx) >= holder.itemView.getWidth() * callback.getSwipeThreshold(holder);
                    boolean fast = Math.abs(velocity) >= mSwipeEscapeVelocity && Math.signum(velocity) == Math.signum(dx);
                    int direction = dx > 0 ? Callback.RIGHT : Callback.LEFT;
                    if ((far || fast) && (swipeFlags(list, holder) & direction) != 0) {
                        // The row snaps back and onSwiped runs at once; androidx first animates
                        // the row off screen with a RecoverAnimation.
                        Callback.clearView(holder);
                        callback.onSwiped(holder, direction);
                    } else {
                        // The row snaps back with no animation, whereas androidx animates it back
                        // to its place.
                        Callback.clearView(holder);
                    }
                    return;
                }
                case MotionEvent.ACTION_CANCEL:
                    Callback.clearView(mSelected);
                    mSelected = null;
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
                // The holder is read from the child's tag; androidx gets it from the child's
                // RecyclerView layout params.
                return (ViewHolder) child.getTag();
            }
        }
        return null;
    }

    /** Which ways a row may be swiped, and what a swipe does; clearView puts the row back. */
    public abstract static class Callback {
        public static final int LEFT = 4;
        public static final int RIGHT = 8;

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            // The drag flags go in the low byte here; androidx puts them in bits 16 to 23 and both
            // kinds in the low byte, so only the swipe byte matches.
            return (swipeFlags << 8) | dragFlags;
        }

        public abstract int getMovementFlags(RecyclerView list, ViewHolder holder);

        public abstract boolean onMove(RecyclerView list, ViewHolder holder, ViewHolder target);

        public abstract void onSwiped(ViewHolder holder, int direction);

        /** The share of the row's width a swipe must cover. */
        public float getSwipeThreshold(ViewHolder holder) {
            return 0.5f;
        }

        public static void clearView(ViewHolder holder) {
            // Resets only translationX; androidx's clearView is an instance method that takes the
            // RecyclerView and resets translation X and Y and the elevation.
            holder.itemView.setTranslationX(0f);
        }
    }

    /** A row going back after a gesture. */
    public static final class RecoverAnimation {
        public final ViewHolder mViewHolder;

        public RecoverAnimation(ViewHolder holder) {
            this.mViewHolder = holder;
        }
    }

    /** mShouldReactToLongPress: whether a long press starts a drag. */
    public static final class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        public final ItemTouchHelper helper;
        /**
         * Nothing reads this here and onLongPress stays empty; in androidx a long press starts a
         * drag when it is true.
         */
        public boolean mShouldReactToLongPress = true;

        public ItemTouchHelperGestureListener(ItemTouchHelper helper) {
            this.helper = helper;
        }
    }
}
