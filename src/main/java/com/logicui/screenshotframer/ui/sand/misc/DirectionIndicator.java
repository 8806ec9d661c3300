package com.logicui.screenshotframer.ui.sand.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import e2.b_2;
import e2.d_2;

/**
 * Shows the 3D model's rotation: the model's x (red), y (green) and z (blue) axes turned by the rotation and
 * seen from the camera, the nearer axes drawn last.
 */
public final class DirectionIndicator extends View {
    private static final int[] AXIS_COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private b_2 direction = new b_2();

    public DirectionIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDirection(b_2 rotation) {
        direction = new b_2(rotation);
        invalidate();
    }

    public b_2 getDirection() {
        return new b_2(direction);
    }

    /** Where an axis of the model ends on the camera's plane (x right, y up, z toward the viewer). */
    public d_2 axisEnd(int axis) {
        d_2 unit = new d_2(axis == 0 ? 1f : 0f, axis == 1 ? 1f : 0f, axis == 2 ? 1f : 0f);
        return b_2.rotateVector(direction, unit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float length = Math.min(cx, cy) * 0.8f;
        paint.setStrokeWidth(Math.max(2f, length / 8f));
        Integer[] order = {0, 1, 2};
        java.util.Arrays.sort(order, (p, q) -> Float.compare(axisEnd(p).z, axisEnd(q).z));
        for (int axis : order) {
            d_2 end = axisEnd(axis);
            paint.setColor(AXIS_COLORS[axis]);
            canvas.drawLine(cx, cy, cx + end.x * length, cy - end.y * length, paint);
        }
    }
}
