/*
 * Turns a ShapeAppearanceModel and a bounds rectangle into one closed Path, visiting corners
 * clockwise from top-right (index 0) through bottom-right, bottom-left and top-left. A first pass
 * builds each corner's local path and the matrices that place it and the edge after it. A second
 * pass joins corner starts, corner paths and straight edges into the output. Edges that overlap a
 * corner go into a separate shapePath that is unioned in at the end. Every buildPath call reuses
 * the same paths, matrices and float pairs, so overlapping calls on one instance would overwrite
 * each other's data.
 */
package app.compat;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearancePathProvider.PathListener;
import com.google.android.material.shape.ShapePath;
import com.google.android.material.shape.ShapePath.ShadowCompatOperation;

import java.util.ArrayList;

/**
 * Builds the final {@code Path} of a shape from the four corners ({@link ShapePath}) and four edges of a
 * {@link ShapeAppearanceModel}.
 *
 * <p>It keeps the four corners' {@link ShapePath}s and their transforms, to reuse them when it builds again.
 */
public final class ShapePathBuilder {

    /**
     * Indexed 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left; the same index picks the
     * corner size, the treatment, the corner point and the edge that follows that corner.
     */
    public final ShapePath[] cornerPaths = new ShapePath[4];
    public final Matrix[] cornerTransforms = new Matrix[4];
    /**
     * Places each edge's local path, which runs along +x from the origin, at the end of the
     * preceding corner and turns it in the direction the outline travels.
     */
    public final Matrix[] edgeTransforms = new Matrix[4];
    public final PointF tempPoint = new PointF();
    /**
     * Collects edges that overlap a corner; it is unioned into the output only when non-empty.
     */
    public final Path shapePath = new Path();
    public final Path rectPath = new Path();
    public final ShapePath edgeShape = new ShapePath();
    /**
     * tempFloats and tempFloatsOut are point buffers for Matrix.mapPoints, which maps in place;
     * two are needed to hold one corner's end and the next corner's start at once.
     */
    public final float[] tempFloats = new float[2];
    public final float[] tempFloatsOut = new float[2];
    public final Path cornerScratch = new Path();
    public final Path interiorScratch = new Path();
    /**
     * Set only in the constructor, where it is always true, so buildPath always runs the overlap
     * check.
     */
    public final boolean edgeIntersectionEnabled;

    public ShapePathBuilder() {
        edgeIntersectionEnabled = true;
        for (int i = 0; i < 4; i++) {
            cornerPaths[i] = new ShapePath();
            cornerTransforms[i] = new Matrix();
            edgeTransforms[i] = new Matrix();
        }
    }

	/** Builds the path from the model and the bounds; with a listener it also records each corner's and edge's shadow operations. */
	public final void buildPath(
            ShapeAppearanceModel shapeAppearanceModel,
            float interpolation,
            RectF bounds,
            PathListener pathListener,
            Path path) {
        // rewind empties the paths but keeps their allocated storage for the next build.
        path.rewind();
        shapePath.rewind();
        rectPath.rewind();
        rectPath.addRect(bounds, Path.Direction.CW);

        // All corner paths and transforms are built before any drawing, because the second pass
        // needs the next corner's start point to size each edge.
        for (int index = 0; index < 4; index++) {
            CornerSize cornerSize;
            switch (index) {
                case 1:
                    cornerSize = shapeAppearanceModel.bottomRightCornerSize;
                    break;
                case 2:
                    cornerSize = shapeAppearanceModel.bottomLeftCornerSize;
                    break;
                case 3:
                    cornerSize = shapeAppearanceModel.topLeftCornerSize;
                    break;
                case 0:
                default:
                    cornerSize = shapeAppearanceModel.topRightCornerSize;
                    break;
            }

            CornerTreatment corner;
            switch (index) {
                case 1:
                    corner = shapeAppearanceModel.bottomRightCorner;
                    break;
                case 2:
                    corner = shapeAppearanceModel.bottomLeftCorner;
                    break;
                case 3:
                    corner = shapeAppearanceModel.topLeftCorner;
                    break;
                case 0:
                default:
                    corner = shapeAppearanceModel.topRightCorner;
                    break;
            }

            ShapePath cornerShape = cornerPaths[index];
            // Fails with NullPointerException here when the model holds a null treatment for this
            // corner.
            corner.getClass();
            float size = cornerSize.getCornerSize(bounds);
            corner.buildCornerPath(interpolation, size, cornerShape);

            // Gives top-right 90°, bottom-right 180°, bottom-left 270° and top-left 0°; for index
            // 2, (2 + 1) % 4 = 3 quarter turns, which is 270°.
            int quarterTurns = (index + 1) % 4;
            float angle = quarterTurns * 90;
            cornerTransforms[index].reset();
            PointF cornerPoint = tempPoint;
            switch (index) {
                case 1:
                    cornerPoint.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    cornerPoint.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    cornerPoint.set(bounds.left, bounds.top);
                    break;
                case 0:
                default:
                    cornerPoint.set(bounds.right, bounds.top);
            }

            // setTranslate followed by preRotate makes each local point rotate first and then move
            // to the corner point; for top-right with bounds (0,0,100,50), local (0,0) lands on
            // (100,0).
            cornerTransforms[index].setTranslate(tempPoint.x, tempPoint.y);
            cornerTransforms[index].preRotate(angle);
            float[] matrixData = tempFloats;
            matrixData[0] = cornerShape.endX;
            matrixData[1] = cornerShape.endY;
            // The corner's end in canvas coordinates becomes the origin of the edge that follows
            // it.
            cornerTransforms[index].mapPoints(matrixData);

            edgeTransforms[index].reset();
            edgeTransforms[index].setTranslate(matrixData[0], matrixData[1]);
            edgeTransforms[index].preRotate(angle);
            }

        // Starts the outline at the first corner's start and lines to each later corner's start,
        // so every corner path begins where the previous edge ended.
        for (int index = 0; index < 4; index++) {
            ShapePath cornerShape = cornerPaths[index];
            float[] matrixData = tempFloats;
            matrixData[0] = cornerShape.startX;
            matrixData[1] = cornerShape.startY;
            cornerTransforms[index].mapPoints(matrixData);

            if (index == 0) {
                path.moveTo(matrixData[0], matrixData[1]);
            } else {
                path.lineTo(matrixData[0], matrixData[1]);
            }

            cornerPaths[index].applyToPath(cornerTransforms[index], path);
            if (pathListener != null) {
                // pathListener.target must be a MaterialShapeDrawable, or the cast throws. Flags
                // 0 to 3 are corners and flags 4 to 7 are edges.
                MaterialShapeDrawable drawable = (MaterialShapeDrawable) pathListener.target;
                drawable.shadowFlags.set(index, false);
                cornerShape.addShadowOperation(cornerShape.currentShadowAngle);
                // The matrix is copied because cornerTransforms are reset and reused on the next
                // build while the drawable keeps this operation; the operations go into a new
                // ArrayList so the drawable's list is separate from the reused ShapePath.
                Matrix transform = new Matrix(cornerTransforms[index]);
                drawable.cornerShadowOperations[index] =
                        new ShadowCompatOperation(new ArrayList<>(cornerShape.shadowOperations), transform);
            }

            // Edge length is the distance from this corner's end to the next corner's start in
            // canvas coordinates; index 3 wraps to 0, so the top edge closes the loop.
            int nextIndex = (index + 1) % 4;
            cornerShape = cornerPaths[index];
            matrixData = tempFloats;
            matrixData[0] = cornerShape.endX;
            matrixData[1] = cornerShape.endY;
            cornerTransforms[index].mapPoints(matrixData);

            matrixData = tempFloatsOut;
            cornerShape = cornerPaths[nextIndex];
            matrixData[0] = cornerShape.startX;
            matrixData[1] = cornerShape.startY;
            cornerTransforms[nextIndex].mapPoints(matrixData);

            float gapX = tempFloats[0] - matrixData[0];
            float gapY = tempFloats[1] - matrixData[1];
            // Subtracting 0.001 stops the edge just short of the next corner, and the clamp keeps
            // the length from going negative when corners meet or overlap. If the corners end at
            // (100,0) and start at (100,50), the right edge is 49.999 long.
            float edgeLength = (float) Math.hypot(gapX, gapY) - 0.001f;
            edgeLength = Math.max(edgeLength, 0.0f);

            matrixData = tempFloats;
            cornerShape = cornerPaths[index];
            matrixData[0] = cornerShape.endX;
            matrixData[1] = cornerShape.endY;
            cornerTransforms[index].mapPoints(matrixData);

            boolean isEdgeHorizontal = index == 1 || index == 3;
            float edgeCenter = isEdgeHorizontal ? bounds.centerX() : bounds.centerY();
            float cornerCenter = isEdgeHorizontal ? matrixData[0] : matrixData[1];
            float center = Math.abs(edgeCenter - cornerCenter);

            ShapePath edgeShape = this.edgeShape;
            // Reset before every edge because all four edges share the single edgeShape field.
            edgeShape.reset(0.0F, 270.0F, 0.0F);

            CompatHelper edgeOffset;
            switch (index) {
                case 1:
                    edgeOffset = shapeAppearanceModel.bottomEdge;
                    break;
                case 2:
                    edgeOffset = shapeAppearanceModel.leftEdge;
                    break;
                case 3:
                    edgeOffset = shapeAppearanceModel.topEdge;
                    break;
                case 0:
                default:
                    edgeOffset = shapeAppearanceModel.rightEdge;
                    break;
            }

            // Fails with NullPointerException when the model's edge for this side is null.
            edgeOffset.getClass();
            // A straight line along local +x; at the top-right corner's 90° turn, edgeTransforms
            // make it run downward along the right side.
            edgeShape.lineTo(edgeLength, 0F);

            Path scratchPath = cornerScratch;
            scratchPath.reset();
            edgeShape.applyToPath(edgeTransforms[index], scratchPath);

            // hasVisibleIntersection replaces scratchPath with its intersection, so the check
            // against nextIndex runs on what is left after the check against index.
            if (edgeIntersectionEnabled
                    && (hasVisibleIntersection(scratchPath, index)
                            || hasVisibleIntersection(scratchPath, nextIndex))) {
                scratchPath.op(scratchPath, rectPath, Path.Op.DIFFERENCE);
                matrixData = tempFloats;
                matrixData[0] = edgeShape.startX;
                matrixData[1] = edgeShape.startY;
                edgeTransforms[index].mapPoints(matrixData);

                // moveTo starts a fresh contour, so the overlapping edge is kept as its own piece
                // in shapePath instead of being joined to the outline.
                shapePath.moveTo(matrixData[0], matrixData[1]);
                edgeShape.applyToPath(edgeTransforms[index], shapePath);
            } else {
                // Without an overlap, the edge continues the outline directly from the corner just
                // drawn.
                edgeShape.applyToPath(edgeTransforms[index], path);
            }

            if (pathListener != null) {
                MaterialShapeDrawable drawable = (MaterialShapeDrawable) pathListener.target;
                drawable.shadowFlags.set(index + 4, false);
                edgeShape.addShadowOperation(edgeShape.currentShadowAngle);
                Matrix transform = new Matrix(edgeTransforms[index]);
                drawable.edgeShadowOperations[index] =
                        new ShadowCompatOperation(new ArrayList<>(edgeShape.shadowOperations), transform);
            }
        }

        // Both paths are closed before the union, so the outline and any overlapping edges combine
        // as closed shapes.
        path.close();
        shapePath.close();
        // An empty shapePath means no edge overlapped a corner, and the Path.op call is skipped.
        if (!shapePath.isEmpty()) {
            path.op(shapePath, Path.Op.UNION);
        }
    }

    /**
     * Whether the path still has a visible area once intersected with the given corner's path; the path passed in
     * becomes the intersection.
     */
    public final boolean hasVisibleIntersection(Path path, int cornerIndex) {
        Path cornerPath = interiorScratch;
        cornerPath.reset();

        // Builds the corner in canvas coordinates inside the shared interiorScratch path,
        // replacing whatever it held.
        cornerPaths[cornerIndex].applyToPath(cornerTransforms[cornerIndex], cornerPath);
        RectF pathBounds = new RectF();
        RectF cornerBounds = new RectF();

        path.computeBounds(pathBounds, true);
        cornerPath.computeBounds(cornerBounds, true);

        // INTERSECT stores the result in path itself, so the caller's path is changed whatever
        // this method returns.
        path.op(cornerPath, Path.Op.INTERSECT);
        path.computeBounds(pathBounds, true);

        // RectF.isEmpty is true when the width or height is zero or less, so the result is true
        // only when the intersection's bounds have positive width and height; bounds with zero
        // height, as a horizontal line has, count as empty.
        return !pathBounds.isEmpty() || (pathBounds.width() > 1.0F && pathBounds.height() > 1.0F);
    }
}
