// Stand-in for Material MaterialShapeDrawable: fills its shape's path (rebuilt when dirty) and keeps the shadow
// operations of its corners and edges; shadowFlags marks those a compat shadow cannot draw.
package app.compat;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.BitSet;

import app.ui.PathListener;

public class AppCompatShapeDrawable extends Drawable {
    public ShapeDrawableState state;
    public boolean dirty = true;
    public final BitSet shadowFlags = new BitSet(8);
    public final ShadowOperations[] cornerShadowOperations = new ShadowOperations[4];
    public final ShadowOperations[] edgeShadowOperations = new ShadowOperations[4];
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ShapePathBuilder pathBuilder = new ShapePathBuilder();

    public AppCompatShapeDrawable(ShapeAppearanceModel model) {
        state = new ShapeDrawableState(model);
    }

    public Path getPath() {
        if (dirty) {
            pathBuilder.buildPath(state.shapeAppearanceModel, state.interpolation, new RectF(getBounds()),
                    new PathListener(this), path);
            dirty = false;
        }
        return path;
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        dirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(getPath(), fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
