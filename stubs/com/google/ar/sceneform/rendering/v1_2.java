// Stand-in for Sceneform's ViewRenderable (R8 name v1_2): an Android view shown as a plane in the scene, sized by
// its ViewSizer; j is the view; k() and l() centre it vertically and horizontally on its node.
package com.google.ar.sceneform.rendering;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public final class v1_2 extends Renderable {
    public static final int BOTTOM = 0;
    public static final int CENTER = 1;
    public static final int TOP = 2;
    public static final int LEFT = 0;
    public static final int RIGHT = 2;

    public final View j;
    public final x1_2 sizer;
    public int verticalAlignment = BOTTOM;
    public int horizontalAlignment = CENTER;

    v1_2(View view, x1_2 sizer) {
        this.j = view;
        this.sizer = sizer;
    }

    public static u1_2 h() {
        return new u1_2();
    }

    /** setVerticalAlignment(CENTER) */
    public void k() {
        verticalAlignment = CENTER;
    }

    /** setHorizontalAlignment(CENTER) */
    public void l() {
        horizontalAlignment = CENTER;
    }

    /** The plane's size in metres as its sizer gives it for the view. */
    public Vector3 getSize() {
        return sizer.a(j);
    }
}
