// Stand-in for Material CornerSize: a corner's size worked out for the shape's bounds.
package com.google.android.material.shape;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
