// Stand-in for Material SwipeDismissBehavior (R8 member names): a its drag helper, c set while it asks the parent
// not to intercept, d the swipe direction (0 toward the end, 1 toward the start, 2 any), e the share of the width
// a drag must cover to dismiss, f_3 and g where the fade starts and ends as shares of the width.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import app.layout.LayoutBehavior;

public class SwipeDismissBehavior<V extends View> extends LayoutBehavior {
    public ViewDragHelper a;
    public boolean c;
    public int d = 2;
    public float e = 0.5f;
    public float f_3 = 0.0f;
    public float g = 0.5f;

    /** Whether this view may be swiped away (canSwipeDismissView). */
    public boolean r(View view) {
        return true;
    }
}
