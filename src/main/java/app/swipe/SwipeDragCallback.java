/*
 * ViewDragHelper callback that drives swipe-to-dismiss for a SwipeDismissBehavior. It captures one
 * pointer at a time and lets the child slide only horizontally, within one width of where it was
 * captured, fading it as it moves. On release it either settles the child back or slides it a full
 * width off. startLeft, recorded at capture, is the reference for the fade, the clamping and the
 * dismiss decision. activePointerId is cleared on release so that a new capture can begin.
 */
package app.swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.customview.widget.ViewDragHelper.Callback;

public final class SwipeDragCallback extends Callback {
    public final SwipeDismissBehavior behavior;
    /**
     * A value of -1 means no pointer owns the drag; otherwise only that pointer may capture the
     * view again.
     */
    public int activePointerId = -1;
    public int startLeft;

    public SwipeDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        return (activePointerId == -1 || activePointerId == pointerId) &&
            behavior.canSwipeDismissView(view);
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // A nonzero range tells ViewDragHelper that horizontal drags are possible; the view width
        // is used.
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.startLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior behavior = this.behavior;
            // requestingDisallowInterceptTouchEvent is true only for the duration of the disallow request.
            behavior.requestingDisallowInterceptTouchEvent = true;
            // Stops ancestors such as a scrolling parent from taking the gesture once the drag has
            // started.
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // No listener is notified; the behavior is only touched.
        behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(
        View child,
        int left,
        int top
    ) {
        float childWidth = child.getWidth();
        float startAlphaSwipeDistance = childWidth * behavior.alphaStartSwipeDistance;
        float endAlphaSwipeDistance = childWidth * behavior.alphaEndSwipeDistance;
        // Example: width 400, alphaStartSwipeDistance 0.1 and alphaEndSwipeDistance 0.6 give a fade band from 40 to 240 px. A distance of
        // 140 then yields 1 - 100/200 = 0.5 alpha.
        float distance = Math.abs(left - startLeft);
        float fraction;
        if (distance <= startAlphaSwipeDistance) {
            fraction = 1.0F;
        } else if (distance >= endAlphaSwipeDistance) {
            fraction = 0.0F;
        } else {
            fraction =
                1.0F -
                ((distance - startAlphaSwipeDistance) /
                    (endAlphaSwipeDistance - startAlphaSwipeDistance));
        }
        // Equal start and end distances never reach the division, because the distance is then
        // either at most the start or at least the end.
        child.setAlpha(Math.min(Math.max(0.0F, fraction), 1.0F));
    }

    @Override
    public final void onViewReleased(
        View child,
        float xVel,
        float yVel
    ) {
        int targetLeft;
        boolean dismiss;
        // Cleared first so the next touch can capture the view whichever pointer it uses.
        activePointerId = -1;
        int childWidth = child.getWidth();
        boolean shouldDismiss;
        // A fling decides by direction alone, while a plain drag decides by distance.
        if (xVel != 0.0F) {
            boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int behaviorSwipeDirection = behavior.swipeDirection;
            // With swipeDirection of 2 any horizontal fling dismisses. With 0 it must point toward the end
            // side, and with 1 toward the start side.
            if (behaviorSwipeDirection == 2) {
                shouldDismiss = true;
            } else if (
                behaviorSwipeDirection == 0 ? !(isRtl ? !(xVel < 0.0F) : !(xVel > 0.0F)) :
                    behaviorSwipeDirection == 1 && (isRtl ? xVel > 0.0F : xVel < 0.0F)
            ) {
                shouldDismiss = true;
            } else {
                shouldDismiss = false;
            }
        } else {
            int dragOffset = child.getLeft() - startLeft;
            // Without a fling, the drag must cover this rounded share in either direction: width
            // 400 and dragDismissThreshold 0.5 need 200 px.
            int dismissDistance = Math.round(child.getWidth() * behavior.dragDismissThreshold);
            // Example: with width 400 and threshold 0.5, an offset of -210 dismisses and -190
            // settles back.
            shouldDismiss = Math.abs(dragOffset) >= dismissDistance;
        }
        if (shouldDismiss) {
            int finalPosition;
            // The slide-off side follows a leftward fling or a leftward offset: startLeft 0 and
            // width 400 settle at -400 when moved left, and at +400 otherwise.
            if (xVel < 0.0F || child.getLeft() < startLeft) {
                finalPosition = startLeft - childWidth;
            } else {
                finalPosition = startLeft + childWidth;
            }
            targetLeft = finalPosition;
            dismiss = true;
        } else {
            targetLeft = startLeft;
            dismiss = false;
        }
        // settleCapturedViewAt returns true while an animation remains, so the settle runnable is
        // posted only then, to step it each frame.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            SwipeSettleRunnable swipeSettleRunnable = new SwipeSettleRunnable(
                behavior,
                child,
                dismiss
            );
            child.postOnAnimation(swipeSettleRunnable);
        }
    }

    @Override
    public final int clampViewPositionHorizontal(
        View child,
        int left
    ) {
        boolean isRtl =
            child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int maxX;
        int minX;
        int behaviorSwipeDirection = behavior.swipeDirection;
        // swipeDirection of 0 allows movement only toward the end side and 1 only toward the start side. Any
        // other value allows both. Each is limited to one width.
        if (behaviorSwipeDirection == 0) {
            if (isRtl) {
                minX = startLeft - child.getWidth();
                maxX = startLeft;
            } else {
                minX = startLeft;
                maxX = startLeft + child.getWidth();
            }
        } else if (behaviorSwipeDirection != 1) {
            minX = startLeft - child.getWidth();
            maxX = startLeft + child.getWidth();
        } else if (isRtl) {
            minX = startLeft;
            maxX = startLeft + child.getWidth();
        } else {
            minX = startLeft - child.getWidth();
            maxX = startLeft;
        }
        // Example: direction 0 in LTR with startLeft 10 and width 300 clamps a proposed left of
        // -50 to 10 and one of 400 to 310.
        return Math.min(Math.max(minX, left), maxX);
    }

    @Override
    public final int clampViewPositionVertical(
        View child,
        int top
    ) {
        // Returning the current top keeps vertical motion at zero.
        return child.getTop();
    }
}
