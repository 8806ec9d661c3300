// Stand-in for Material CornerSize: a corner's size worked out for the shape's bounds.
package app.compat;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
