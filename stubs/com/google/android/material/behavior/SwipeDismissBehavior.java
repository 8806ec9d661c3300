// Stand-in for Material SwipeDismissBehavior: its drag helper, the flag set while it asks the parent not to
// intercept, the swipe direction (0 toward the end, 1 toward the start, 2 any), the share of the width a drag must
// cover to dismiss, and where the fade starts and ends as shares of the width.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SwipeDismissBehavior<V extends View> extends CoordinatorLayout.Behavior {
    public ViewDragHelper viewDragHelper;
    public boolean requestingDisallowInterceptTouchEvent;
    public int swipeDirection = 2;
    public float dragDismissThreshold = 0.5f;
    public float alphaStartSwipeDistance = 0.0f;
    public float alphaEndSwipeDistance = 0.5f;

    /** Whether this view may be swiped away. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
