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
        if (behavior.L == BottomSheetBehavior.STATE_DRAGGING) {
            return false;
        }

        if (behavior.a0) {
            return false;
        }

        // When expanded and the pointer is the one recorded in Y, a scroll view in V that can
        // still scroll up keeps the gesture, so the sheet does not start moving.
        if (behavior.L == BottomSheetBehavior.STATE_EXPANDED && behavior.Y == pointerId) {
            View scroll = behavior.V != null ? (View) behavior.V.get() : null;
            if (scroll != null && scroll.canScrollVertically(-1)) {
                // Let the content scroll up
                return false;
            }
        }

        long millis = System.currentTimeMillis();

        // Only the view held by U can be captured; a missing or cleared reference refuses capture.
        return behavior.U != null && behavior.U.get() == child;
    }

  @Override
  public void onViewDragStateChanged(int state) {
        // 1 is the drag helper's dragging state
        if (state == 1) {
            if (behavior.K) {
                behavior.E(BottomSheetBehavior.STATE_DRAGGING);
            }
        }
    }

  @Override
  public void onViewPositionChanged(View changedView, int left, int top) {
        behavior.u(top);
    }

  @Override
  public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        // Upward flings expand or half-expand, downward flings may hide when hiding is allowed,
        // still or sideways releases snap to the nearest stop, and other downward flings
        // half-expand or collapse.
        int targetState;
        if (yVelocity < 0.0F) {
            if (behavior.b) {
                targetState = BottomSheetBehavior.STATE_EXPANDED;
            } else {
                int currentTop = releasedChild.getTop();
                long millis = System.currentTimeMillis();

                // Larger top means lower on screen: an upward fling from below E stops at
                // half-expanded first, and from above E it expands fully.
                if (currentTop > behavior.E) {
                    targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                }
            }
        } else if (behavior.I && behavior.F(releasedChild, yVelocity)) {
            // Hides on a mostly vertical downward fling faster than d, or when released past the
            // midpoint of x() and T; e.g. x() 0 and T 1000 hide any release below top 500.
            if ((Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > behavior.d)
                || releasedChild.getTop() > (behavior.x() + behavior.T) / 2) {
                targetState = BottomSheetBehavior.STATE_HIDDEN;
            } else {
                // Settle to the expanded state if fitToContents is true or if the sheet is released above the half
                // expanded
                // anchor.
                if (behavior.b
                    || Math.abs(releasedChild.getTop() - behavior.x())
                    < Math.abs(releasedChild.getTop() - behavior.E)) {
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
            if (behavior.b) {
                // With fitToContents there is no half-expanded stop, so the nearer of D and G
                // decides.
                if (Math.abs(currentTop - behavior.D) < Math.abs(currentTop - behavior.G)) {
                    targetState = BottomSheetBehavior.STATE_EXPANDED;
                } else {
                    targetState = BottomSheetBehavior.STATE_COLLAPSED;
                }
            } else {
                if (currentTop < behavior.E) {
                    if (currentTop < Math.abs(currentTop - behavior.G)) {
                        targetState = BottomSheetBehavior.STATE_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    }
                } else {
                    // Below E, the nearer of E and G decides.
                    if (Math.abs(currentTop - behavior.E) < Math.abs(currentTop - behavior.G)) {
                        targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
                    } else {
                        targetState = BottomSheetBehavior.STATE_COLLAPSED;
                    }
                }
            }
        } else if (!behavior.b && Math.abs(releasedChild.getTop() - behavior.E)
                < Math.abs(releasedChild.getTop() - behavior.G)) {
            targetState = BottomSheetBehavior.STATE_HALF_EXPANDED;
        } else {
            targetState = BottomSheetBehavior.STATE_COLLAPSED;
        }

        behavior.getClass();
        behavior.G(releasedChild, targetState, true);
    }

  @Override
  public int clampViewPositionHorizontal(View child, int left) {
        // Returning the current left pins the sheet horizontally.
        return child.getLeft();
    }

  @Override
  public int clampViewPositionVertical(View child, int top) {
        // x() is passed as the lower bound for top, so the sheet cannot be dragged above its
        // expanded offset.
        return MathUtils.clamp(top, behavior.x(), getViewVerticalDragRange());
    }

  @Override
  public int getViewVerticalDragRange() {
        // A hideable sheet can be dragged down to T; otherwise G is the lowest reachable top.
        return behavior.I ? behavior.T : behavior.G;
    }
}
