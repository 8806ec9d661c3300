package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper.Callback;

/**
 * A {@link Callback} callback that handles the user's drag inputs when interacting with the
 * BottomSheet.
 */
public final class SheetDragCallback extends Callback {

  public final BottomSheetBehavior<?> behavior;

  public SheetDragCallback(BottomSheetBehavior<?> behavior) {
    this.behavior = behavior;
  }

  @Override
  public boolean tryCaptureView(View child, int pointerId) {
        if (behavior.state == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }

        if (behavior.touchingScrollingChild) {
            return false;
        }

        // When expanded and the pointer is the one recorded in activePointerId, a scroll view in nestedScrollingChildRef that can
        // still scroll up keeps the gesture, so the sheet does not start moving.
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED && behavior.activePointerId == pointerId) {
            View scroll = behavior.nestedScrollingChildRef != null ? (View) behavior.nestedScrollingChildRef.get() : null;
            if (scroll != null && scroll.canScrollVertically(-1)) {
                // Let the content scroll up
                return false;
            }
        }

        long millis = System.currentTimeMillis();

        // Only the view held by viewRef can be captured; a missing or cleared reference refuses capture.
        return behavior.viewRef != null && behavior.viewRef.get() == child;
    }

  @Override
  public void onViewDragStateChanged(int state) {
        // 1 is the drag helper's dragging state
        if (state == 1) {
            if (behavior.draggable) {
                behavior.setStateInternal(BottomSheetBehavior.STATE_DRAGGING);
            }
        }
    }

  @Override
  public void onViewPositionChanged(View changedView, int left, int top) {
        behavior.dispatchOnSlide(top);
    }

  @Override
  public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        // Upward flings expand or half-expand, downward flings may hide when hiding is allowed,
        // still or sideways releases snap to the nearest stop, and other downward flings
        // half-expand or collapse.
        int targetState;
        if (yVelocity < 0.0F) {
            if (behavior.fitToContents) {
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            } else {
                int currentTop = releasedChild.getTop();
                long millis = System.currentTimeMillis();

                // Larger top means lower on screen: an upward fling from below halfExpandedOffset stops at
                // half-expanded first, and from above halfExpandedOffset it expands fully.
                if (currentTop > behavior.halfExpandedOffset) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                }
            }
        } else if (behavior.hideable && behavior.shouldHide(releasedChild, yVelocity)) {
            // Hides on a mostly vertical downward fling faster than significantVelocityThreshold, or when released past the
            // midpoint of getExpandedOffset() and parentHeight; e.g. getExpandedOffset() 0 and parentHeight 1000 hide any release below top 500.
            if ((Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > behavior.significantVelocityThreshold)
                || releasedChild.getTop() > (behavior.getExpandedOffset() + behavior.parentHeight) / 2) {
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else {
                // Settle to the expanded state if fitToContents is true or if the sheet is released above the half
                // expanded
                // anchor.
                if (behavior.fitToContents
                    || Math.abs(releasedChild.getTop() - behavior.getExpandedOffset())
                    < Math.abs(releasedChild.getTop() - behavior.halfExpandedOffset)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    // Settle to the half expanded state.
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                }
            }
        } else if (yVelocity == 0.f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
            // If the Y velocity is 0 or the swipe was mostly horizontal indicated by the X velocity
            // being greater than the Y velocity, settle to the nearest correct height.
            int currentTop = releasedChild.getTop();
            if (behavior.fitToContents) {
                // With fitToContents there is no half-expanded stop, so the nearer of fitToContentsOffset and collapsedOffset
                // decides.
                if (Math.abs(currentTop - behavior.fitToContentsOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else {
                if (currentTop < behavior.halfExpandedOffset) {
                    if (currentTop < Math.abs(currentTop - behavior.collapsedOffset)) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    }
                } else {
                    // Below halfExpandedOffset, the nearer of halfExpandedOffset and collapsedOffset decides.
                    if (Math.abs(currentTop - behavior.halfExpandedOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                }
            }
        } else if (!behavior.fitToContents && Math.abs(releasedChild.getTop() - behavior.halfExpandedOffset)
                < Math.abs(releasedChild.getTop() - behavior.collapsedOffset)) {
            targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
        } else {
            targetState = BottomSheetBehavior.STATE_COLLAPSED;
        }

        behavior.getClass();
        behavior.startSettling(releasedChild, targetState, true);
    }

  @Override
  public int clampViewPositionHorizontal(View child, int left) {
        // Returning the current left pins the sheet horizontally.
        return child.getLeft();
    }

  @Override
  public int clampViewPositionVertical(View child, int top) {
        // getExpandedOffset() is passed as the lower bound for top, so the sheet cannot be dragged above its
        // expanded offset.
        return MathUtils.clamp(top, behavior.getExpandedOffset(), getViewVerticalDragRange());
    }

  @Override
  public int getViewVerticalDragRange() {
        // A hideable sheet can be dragged down to parentHeight; otherwise collapsedOffset is the lowest reachable top.
        return behavior.hideable ? behavior.parentHeight : behavior.collapsedOffset;
    }
}
