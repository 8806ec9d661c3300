// Stand-in for Material SideSheetBehavior (a sheet on the right of its parent, no margins): its sheet view, state,
// drag helper and drag callback, setStateInternal, and startSettling, which slides the view to the edge of a state
// and lets its settling tracker (app.ui.sheet.SettleScheduler) finish in that state.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.ui.sheet.SettleScheduler;
import androidx.customview.widget.ViewDragHelper.Callback;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public Reference viewRef;
    public int state = 5;
    public ViewDragHelper viewDragHelper;
    public final SettleScheduler stateSettlingTracker = new SettleScheduler(this);

    private final Callback dragCallback = new Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return state != STATE_DRAGGING && viewRef != null && viewRef.get() == child;
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top) {
            // The library moves a coplanar sibling and tells slide callbacks here; this sheet has neither.
        }

        @Override
        public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
            throw new UnsupportedOperationException("side sheet missing: settling a released drag");
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left) {
            return MathUtils.clamp(left, getOuterEdgeOffsetForState(child, STATE_EXPANDED), getOuterEdgeOffsetForState(child, STATE_HIDDEN));
        }

        @Override
        public int clampViewPositionVertical(View child, int top) {
            return child.getTop();
        }
    };

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Slides child to the edge of state; the tracker sets the state once it stops (at once if it is there). */
    public void startSettling(View child, int state) {
        if (viewDragHelper == null) {
            // The library makes its drag helper when it lays the sheet out; here the first settle makes it.
            viewDragHelper = new ViewDragHelper(child.getContext(), dragCallback);
        }
        if (viewDragHelper.smoothSlideViewTo(child, getOuterEdgeOffsetForState(child, state), child.getTop())) {
            setStateInternal(STATE_SETTLING);
            stateSettlingTracker.postSettle(state);
        } else {
            setStateInternal(state);
        }
    }

    int getOuterEdgeOffsetForState(View child, int state) {
        int parentWidth = ((View) child.getParent()).getWidth();
        switch (state) {
            case STATE_EXPANDED:
                return Math.max(0, parentWidth - child.getWidth());
            case STATE_HIDDEN:
                return parentWidth;
            default:
                throw new IllegalArgumentException("Invalid state to get outer edge offset: " + state);
        }
    }
}
