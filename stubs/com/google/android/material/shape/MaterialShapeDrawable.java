// Stand-in for Material MaterialShapeDrawable: fills its shape's path (rebuilt when dirty) and keeps the shadow
// operations of its corners and edges; shadowFlags marks those a compat shadow cannot draw. Its state holds the
// shape and how far its corners are in.
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.BitSet;

import app.compat.ShapeAppearanceModel;
import app.compat.ShapePathBuilder;
import com.google.android.material.shape.ShapeAppearancePathProvider.PathListener;
import com.google.android.material.shape.ShapePath.ShadowCompatOperation;

public class MaterialShapeDrawable extends Drawable {
    public MaterialShapeDrawableState state;
    public boolean dirty = true;
    public final BitSet shadowFlags = new BitSet(8);
    public final ShadowCompatOperation[] cornerShadowOperations = new ShadowCompatOperation[4];
    public final ShadowCompatOperation[] edgeShadowOperations = new ShadowCompatOperation[4];
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final ShapePathBuilder pathBuilder = new ShapePathBuilder();

    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        state = new MaterialShapeDrawableState(model);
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
        // Only fills the path with fillPaint, drawing no shadow and no stroke, unlike Material's
        // MaterialShapeDrawable, which also draws those when they are set.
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

    public static final class MaterialShapeDrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
        public float interpolation = 1f;

        public MaterialShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
            this.shapeAppearanceModel = shapeAppearanceModel;
        }
    }
}
