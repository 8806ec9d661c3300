// Stand-in for Material BottomSheetBehavior with the R8 member names its copies use: L state, a0 touching a
// scrolling child, Y active pointer, V nested scrolling child, U sheet view, K draggable, b fit to contents,
// E half-expanded offset, I hideable, d significant velocity, T parent height, D fit-to-contents offset,
// G collapsed offset, e peek height, J skip collapsed, i the shape drawable; E(state) sets the state,
// u(top) works out the slide offset, F(view, yvel) whether to hide, x() the expanded offset,
// G(view, state, releasing) settles the released view to the state's offset.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.Reference;

import app.compat.AppCompatShapeDrawable;
import androidx.customview.widget.ViewDragHelper;
import app.layout.LayoutBehavior;
import app.ui.sheet.SettleScheduler;

public class BottomSheetBehavior<V extends View> extends LayoutBehavior {
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;
    public static final int STATE_HALF_EXPANDED = 6;

    public int L = STATE_COLLAPSED;
    public boolean a0;
    public int Y = -1;
    public Reference V;
    public Reference U;
    public boolean K = true;
    public boolean b = true;
    public int E;
    public boolean I;
    public int d;
    public int T;
    public int D;
    public int G;
    public int e;
    public boolean J;
    public AppCompatShapeDrawable i;
    public int expandedOffset;
    public ViewDragHelper viewDragHelper;
    public final SettleScheduler stateSettlingTracker = new SettleScheduler(this);
    public float slideOffset;

    public void E(int state) {
        L = state;
    }

    public void u(int top) {
        View sheet = U == null ? null : (View) U.get();
        if (sheet != null) {
            slideOffset = top > G || G == x()
                    ? (float) (G - top) / (T - G)
                    : (float) (G - top) / (G - x());
        }
    }

    public boolean F(View child, float yVelocity) {
        if (J) return true;
        if (child.getTop() < G) return false;
        float newTop = child.getTop() + yVelocity * 0.1f;
        return Math.abs(newTop - G) / (float) e > 0.5f;
    }

    public int x() {
        return b ? D : expandedOffset;
    }

    /** Settles the released child to the offset of the state (releasing: the drag helper has it captured). */
    public void G(View child, int state, boolean releasing) {
        int top;
        switch (state) {
            case STATE_COLLAPSED: top = G; break;
            case STATE_EXPANDED: top = x(); break;
            case STATE_HALF_EXPANDED: top = E; break;
            case STATE_HIDDEN: top = T; break;
            default: throw new IllegalArgumentException("Invalid state to get top offset: " + state);
        }
        if (viewDragHelper != null && releasing && viewDragHelper.settleCapturedViewAt(child.getLeft(), top)) {
            E(STATE_SETTLING);
            stateSettlingTracker.postSettle(state);
        } else {
            E(state);
        }
    }
}
