package com.logicui.screenshotframer.ui.sand.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

/**
 * Shows the 3D model's rotation: the model's x (red), y (green) and z (blue) axes turned by the rotation and
 * seen from the camera, the nearer axes drawn last.
 */
public final class DirectionIndicator extends View {
    private static final int[] AXIS_COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Quaternion direction = new Quaternion();

    public DirectionIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setDirection(Quaternion rotation) {
        direction = new Quaternion(rotation);
        invalidate();
    }

    public Quaternion getDirection() {
        return new Quaternion(direction);
    }

    /** Where an axis of the model ends on the camera's plane (x right, y up, z toward the viewer). */
    public Vector3 axisEnd(int axis) {
        Vector3 unit = new Vector3(axis == 0 ? 1f : 0f, axis == 1 ? 1f : 0f, axis == 2 ? 1f : 0f);
        return Quaternion.rotateVector(direction, unit);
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
            Vector3 end = axisEnd(axis);
            paint.setColor(AXIS_COLORS[axis]);
            canvas.drawLine(cx, cy, cx + end.x * length, cy - end.y * length, paint);
        }
    }
}
