// Stand-in for Material ShapePath: a corner or edge drawn from (0, startY) by lines and arcs, replayed into a
// Path through a matrix; the shadow operations record the angles the outline turns through. ShadowCompatOperation
// stands for the shadow compat operation createShadowCompatOperation makes: a corner's or edge's shadow steps and
// where they go.
package com.google.android.material.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapePath {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float currentShadowAngle;
    public float endShadowAngle;
    public final List<float[]> shadowOperations = new ArrayList<>();
    private final List<float[]> operations = new ArrayList<>();

    /** Starts again at (0, startY), the shadow turning from startAngle through sweepAngle. */
    public void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
        startX = 0;
        this.startY = startY;
        endX = 0;
        endY = startY;
        currentShadowAngle = shadowStartAngle;
        endShadowAngle = (shadowStartAngle + shadowSweepAngle) % 360;
        operations.clear();
        shadowOperations.clear();
    }

    public void lineTo(float x, float y) {
        operations.add(new float[] {x, y});
        float angle = (float) Math.toDegrees(Math.atan2(y - endY, x - endX));
        addShadowOperation((angle + 360) % 360);
        shadowOperations.add(new float[] {endX, endY, x, y});
        currentShadowAngle = (angle + 360) % 360;
        endX = x;
        endY = y;
    }

    public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
        operations.add(new float[] {left, top, right, bottom, startAngle, sweepAngle});
        float cx = (left + right) / 2, cy = (top + bottom) / 2;
        double end = Math.toRadians(startAngle + sweepAngle);
        shadowOperations.add(new float[] {left, top, right, bottom, startAngle, sweepAngle});
        currentShadowAngle = (startAngle + sweepAngle + (sweepAngle > 0 ? 90 : -90) + 360) % 360;
        endX = cx + (right - left) / 2 * (float) Math.cos(end);
        endY = cy + (bottom - top) / 2 * (float) Math.sin(end);
    }

    /** Adds the turn from the current shadow angle to the next one when it is under 180 degrees. */
    public void addShadowOperation(float nextShadowAngle) {
        float sweep = (nextShadowAngle - currentShadowAngle + 360) % 360;
        if (sweep == 0 || sweep > 180) return;
        shadowOperations.add(new float[] {endX, endY, currentShadowAngle, sweep});
        currentShadowAngle = nextShadowAngle;
    }

    public void applyToPath(Matrix transform, Path path) {
        Matrix inverse = new Matrix();
        transform.invert(inverse);
        for (float[] op : operations) {
            path.transform(inverse);
            if (op.length == 2) {
                path.lineTo(op[0], op[1]);
            } else {
                path.arcTo(new RectF(op[0], op[1], op[2], op[3]), op[4], op[5], false);
            }
            path.transform(transform);
        }
    }

    public static final class ShadowCompatOperation {
        public final List<float[]> operations;
        public final Matrix transform;

        public ShadowCompatOperation(List<float[]> operations, Matrix transform) {
            this.operations = operations;
            this.transform = transform;
        }
    }
}
