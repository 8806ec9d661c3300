package app.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.logicui.screenshotframer.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;

/**
 * A shape's model: four corner treatments ({@link CornerTreatment}), four corner sizes ({@link CornerSize}) and four
 * edges ({@link CompatHelper}). Usually made from a builder that {@link #fromAttributes} or {@link #fromStyle} gives.
 */
public final class ShapeAppearanceModel {

    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment bottomLeftCorner;
    public final CornerSize topLeftCornerSize;
    public final CornerSize topRightCornerSize;
    public final CornerSize bottomRightCornerSize;
    public final CornerSize bottomLeftCornerSize;

    public final CompatHelper topEdge;
    public final CompatHelper rightEdge;
    public final CompatHelper bottomEdge;
    public final CompatHelper leftEdge;

    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0);
        this.topRightCornerSize = new AbsoluteCornerSize(0);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0);
        this.topEdge = CornerTreatment.createDefaultEdgeTreatment();
        this.rightEdge = CornerTreatment.createDefaultEdgeTreatment();
        this.bottomEdge = CornerTreatment.createDefaultEdgeTreatment();
        this.leftEdge = CornerTreatment.createDefaultEdgeTreatment();
    }

    public ShapeAppearanceModel(ShapeAppearanceBuilder builder) {
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftCornerSize = builder.topLeftCornerSize;
        this.topRightCornerSize = builder.topRightCornerSize;
        this.bottomRightCornerSize = builder.bottomRightCornerSize;
        this.bottomLeftCornerSize = builder.bottomLeftCornerSize;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
        this.leftEdge = builder.leftEdge;
    }

    /**
     * Reads the corner treatments and sizes from the style {@code defaultStyleResId} and the optional overlay style
     * {@code defaultOverlayResId} into a builder; a size that is not set falls back to {@code originSize}.
     */
    public static ShapeAppearanceBuilder fromStyle(
            Context context,
            int defaultStyleResId,
            int defaultOverlayResId,
            AbsoluteCornerSize originSize) {
        // Wrap the base style first and the overlay on top of it, so overlay attributes take
        // precedence over the base style's values.
        Context styledContext = new ContextThemeWrapper(context, defaultStyleResId);
        // A resource ID of 0 means there is no overlay; fromAttributes passes 0 when the attribute
        // is absent.
        if (defaultOverlayResId != 0) {
            styledContext = new ContextThemeWrapper(styledContext, defaultOverlayResId);
        }

        TypedArray a = styledContext.obtainStyledAttributes(R.styleable.ShapeAppearance);
        try {
            // Each per-corner family falls back to the shared family at index 0, which defaults to
            // 0. The indices follow the R.styleable.ShapeAppearance order: 3 top-left, 4
            // top-right, 2 bottom-right, 1 bottom-left.
            int cornerFamily = a.getInt(0, 0);
            int cornerFamilyTopLeft =
                    a.getInt(3, cornerFamily);
            int cornerFamilyTopRight = a.getInt(4, cornerFamily);
            int cornerFamilyBottomRight = a.getInt(2, cornerFamily);
            int cornerFamilyBottomLeft =
                    a.getInt(1, cornerFamily);
            // Sizes resolve in a chain: per-corner index, then the shared size at index 5, then
            // originSize. If only index 5 holds 8dp, all four sizes become the same absolute pixel
            // value.
            CornerSize cornerSize =
                    readCornerSize(a, 5, originSize);

            CornerSize cornerSizeTopLeft =
                    readCornerSize(a, 8, cornerSize);

            CornerSize cornerSizeTopRight =
                    readCornerSize(a, 9, cornerSize);

            CornerSize cornerSizeBottomRight =
                    readCornerSize(a, 7, cornerSize);

            CornerSize cornerSizeBottomLeft =
                    readCornerSize(a, 6, cornerSize);

            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            // Each assignment yields the created treatment, so the builder field and the value
            // passed to compatCornerTreatmentSize are the same object.
            ShapeAppearanceBuilder.compatCornerTreatmentSize(
                    builder.topLeftCorner = CornerTreatment.createCornerTreatment(cornerFamilyTopLeft));
            builder.topLeftCornerSize = cornerSizeTopLeft;
            ShapeAppearanceBuilder.compatCornerTreatmentSize(
                    builder.topRightCorner = CornerTreatment.createCornerTreatment(cornerFamilyTopRight));
            builder.topRightCornerSize = cornerSizeTopRight;
            ShapeAppearanceBuilder.compatCornerTreatmentSize(
                    builder.bottomRightCorner = CornerTreatment.createCornerTreatment(cornerFamilyBottomRight));
            builder.bottomRightCornerSize = cornerSizeBottomRight;
            ShapeAppearanceBuilder.compatCornerTreatmentSize(
                    builder.bottomLeftCorner = CornerTreatment.createCornerTreatment(cornerFamilyBottomLeft));
            builder.bottomLeftCornerSize = cornerSizeBottomLeft;
            return builder;
        } finally {
            // Recycle in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    /**
     * Reads the shape style and its overlay from {@code attrs}, {@code defStyleAttr} and {@code defStyleRes}, then
     * lets {@link #fromStyle} make the builder.
     */
    public static ShapeAppearanceBuilder fromAttributes(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // A zero origin means that a style with no size attributes produces zero-size corners.
        AbsoluteCornerSize originSize = new AbsoluteCornerSize(0);
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs,
                        R.styleable.MaterialShape,
                        defStyleAttr,
                        defStyleRes);
        // A missing attribute gives resource ID 0.
        int shapeAppearanceResId = a.getResourceId(0, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(1, 0);
        // Recycle before fromStyle, which obtains its own TypedArray from the styled context.
        a.recycle();

        return fromStyle(context, shapeAppearanceResId, shapeAppearanceOverlayResId, originSize);
    }

    /**
     * @return Whether all edges are the default {@link CompatHelper}, all corner sizes are equal
     *     and all corners are {@link RoundedCornerTreatment}s.
     */
    public final boolean isRoundRect(RectF bounds) {
        // Compare exact classes, so a subclass of CompatHelper does not count as a default edge.
        boolean hasDefaultEdges =
                leftEdge.getClass().equals(CompatHelper.class)
                        && rightEdge.getClass().equals(CompatHelper.class)
                        && topEdge.getClass().equals(CompatHelper.class)
                        && bottomEdge.getClass().equals(CompatHelper.class);
        // Sizes are resolved against bounds and compared with exact float equality, so the result
        // can change with the bounds when relative and absolute sizes are mixed.
        float topLeftCornerSize = this.topLeftCornerSize.getCornerSize(bounds);
        boolean hasSameEdgeSize =
                this.topRightCornerSize.getCornerSize(bounds) == topLeftCornerSize
                        && this.bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerSize
                        && this.bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerSize;
        // Unlike the edge check, instanceof also accepts subclasses of RoundedCornerTreatment.
        boolean hasSameCornerTreatment =
                (topRightCorner instanceof RoundedCornerTreatment)
                        && (topLeftCorner instanceof RoundedCornerTreatment)
                        && (bottomRightCorner instanceof RoundedCornerTreatment)
                        && (bottomLeftCorner instanceof RoundedCornerTreatment);

        return hasDefaultEdges && hasSameEdgeSize && hasSameCornerTreatment;
    }

    /** Reads the size at index: a dimension is an absolute size, a fraction a relative one, else {@code size}. */
    public static CornerSize readCornerSize(
            TypedArray a, int index, CornerSize size) {
        // peekValue returns null when the attribute is not set in the style, and the fallback is
        // kept.
        TypedValue value = a.peekValue(index);
        if (value == null) {
            return size;
        }
        if (value.type == TypedValue.TYPE_DIMENSION) {
            // The value is converted to whole pixels with the current display metrics; a non-zero
            // dimension never rounds to 0.
            return new AbsoluteCornerSize(
                    TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        }
        if (value.type == TypedValue.TYPE_FRACTION) {
            // Using a base of 1 returns the raw fraction, so 50% becomes 0.5 for both % and %p.
            return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
        }
        // Any other value type, such as an integer, is ignored and the fallback is used.
        return size;
    }
}
