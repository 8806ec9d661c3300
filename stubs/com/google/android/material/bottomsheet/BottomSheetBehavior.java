// Stand-in for Material BottomSheetBehavior: the state, the sheet view and the nested scrolling child, the offsets
// (fit-to-contents, half-expanded, collapsed), peek and parent heights, the shape drawable; setStateInternal,
// dispatchOnSlide (works out the slide offset), shouldHide, getExpandedOffset, and startSettling, which settles
// the released view to the state's offset.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.Reference;

import com.google.android.material.shape.MaterialShapeDrawable;
import androidx.customview.widget.ViewDragHelper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.ui.sheet.SettleScheduler;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    public int state = STATE_COLLAPSED;
    public boolean touchingScrollingChild;
    public int activePointerId = -1;
    public Reference nestedScrollingChildRef;
    public Reference viewRef;
    public boolean draggable = true;
    public boolean fitToContents = true;
    public int halfExpandedOffset;
    public boolean hideable;
    public int significantVelocityThreshold;
    public int parentHeight;
    public int fitToContentsOffset;
    public int collapsedOffset;
    public int peekHeight;
    public boolean skipCollapsed;
    public MaterialShapeDrawable materialShapeDrawable;
    public int expandedOffset;
    public ViewDragHelper viewDragHelper;
    public final SettleScheduler stateSettlingTracker = new SettleScheduler(this);
    public float slideOffset;

    /**
     * Only the field changes here; the real behaviour also tells its registered callbacks of the
     * new state.
     */
    public void setStateInternal(int state) {
        this.state = state;
    }

    /**
     * Only slideOffset is worked out and kept; the real behaviour hands the offset to its
     * callbacks' onSlide.
     */
    public void dispatchOnSlide(int top) {
        View sheet = viewRef == null ? null : (View) viewRef.get();
        if (sheet != null) {
            slideOffset = top > collapsedOffset || collapsedOffset == getExpandedOffset()
                    ? (float) (collapsedOffset - top) / (parentHeight - collapsedOffset)
                    : (float) (collapsedOffset - top) / (collapsedOffset - getExpandedOffset());
        }
    }

    public boolean shouldHide(View child, float yVelocity) {
        if (skipCollapsed) return true;
        if (child.getTop() < collapsedOffset) return false;
        float newTop = child.getTop() + yVelocity * 0.1f;
        return Math.abs(newTop - collapsedOffset) / (float) peekHeight > 0.5f;
    }

    public int getExpandedOffset() {
        return fitToContents ? fitToContentsOffset : expandedOffset;
    }

    /** Settles the released child to the offset of the state (releasing: the drag helper has it captured). */
    public void startSettling(View child, int state, boolean releasing) {
        int top;
        switch (state) {
            case STATE_COLLAPSED: top = collapsedOffset; break;
            case STATE_EXPANDED: top = getExpandedOffset(); break;
            case STATE_HALF_EXPANDED: top = halfExpandedOffset; break;
            case STATE_HIDDEN: top = parentHeight; break;
            default: throw new IllegalArgumentException("Invalid state to get top offset: " + state);
        }
        if (viewDragHelper != null && releasing && viewDragHelper.settleCapturedViewAt(child.getLeft(), top)) {
            setStateInternal(STATE_SETTLING);
            stateSettlingTracker.postSettle(state);
        } else {
            setStateInternal(state);
        }
    }
}
