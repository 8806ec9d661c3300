// Stand-in for Material SideSheetBehavior: its sheet view, state and drag helper, and setStateInternal.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.Reference;

import app.drag.DragHelper;
import app.layout.LayoutBehavior;

public class SideSheetBehavior<V extends View> extends LayoutBehavior {
    public static final int STATE_SETTLING = 2;

    public Reference viewRef;
    public int state = 5;
    public DragHelper viewDragHelper;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
