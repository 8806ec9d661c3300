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
 * 图形结构模型，定义四个角样式 [CornerTreatment]、四个角尺寸 [CornerSize] 以及四条边 [CompatHelper]。
 * 通常由 [fromAttributes] 或 [fromStyle] 得到的构建器创建。
 */
public final class ShapeAppearanceModel {

    public final CornerTreatment bottomLeftCorner;
    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerSize leftEdge;
    public final CornerSize topEdge;
    public final CornerSize rightEdge;
    public final CornerSize bottomEdge;

    public final CompatHelper leftOffset;
    public final CompatHelper topOffset;
    public final CompatHelper rightOffset;
    public final CompatHelper bottomOffset;

    public ShapeAppearanceModel() {
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.leftEdge = new AbsoluteCornerSize(0);
        this.topEdge = new AbsoluteCornerSize(0);
        this.rightEdge = new AbsoluteCornerSize(0);
        this.bottomEdge = new AbsoluteCornerSize(0);
        this.leftOffset = CornerTreatment.createDefaultEdgeTreatment();
        this.topOffset = CornerTreatment.createDefaultEdgeTreatment();
        this.rightOffset = CornerTreatment.createDefaultEdgeTreatment();
        this.bottomOffset = CornerTreatment.createDefaultEdgeTreatment();
    }

    public ShapeAppearanceModel(ShapeAppearanceBuilder builder) {
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
        this.leftEdge = builder.leftEdge;
        this.topEdge = builder.topEdge;
        this.rightEdge = builder.rightEdge;
        this.bottomEdge = builder.bottomEdge;
        this.leftOffset = builder.leftOffset;
        this.topOffset = builder.topOffset;
        this.rightOffset = builder.rightOffset;
        this.bottomOffset = builder.bottomOffset;
    }

    /**
     * 根据样式 `defaultStyleResId` 及可选的叠加样式 `defaultOverlayResId` 读取角样式与角尺寸，生成构建器；
     * 未设置的尺寸回退到 `originSize`。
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
            // top-right, 2 bottom-right, 1 bottom-left (each field is named one corner round).
            int cornerFamily = a.getInt(0, 0);
            int cornerFamilyBottomLeft =
                    a.getInt(3, cornerFamily);
            int cornerFamilyTopLeft = a.getInt(4, cornerFamily);
            int cornerFamilyTopRight = a.getInt(2, cornerFamily);
            int cornerFamilyBottomRight =
                    a.getInt(1, cornerFamily);
            // Sizes resolve in a chain: per-edge index, then the shared size at index 5, then
            // originSize. If only index 5 holds 8dp, all four sizes become the same absolute pixel
            // value.
            CornerSize cornerSize =
                    readCornerSize(a, 5, originSize);

            CornerSize cornerSizeLeftEdge =
                    readCornerSize(a, 8, cornerSize);

            CornerSize cornerSizeTopEdge =
                    readCornerSize(a, 9, cornerSize);

            CornerSize cornerSizeRightEdge =
                    readCornerSize(a, 7, cornerSize);

            CornerSize cornerSizeBottomEdge =
                    readCornerSize(a, 6, cornerSize);

            ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
            // Each assignment yields the created treatment, so the builder field and the value
            // passed to compatCornerTreatmentSize are the same object.
            ShapeAppearanceBuilder.compatCornerTreatmentSize(
                    builder.bottomLeftCorner = CornerTreatment.createCornerTreatment(cornerFamilyBottomLeft));
            builder.leftEdge = cornerSizeLeftEdge;
            ShapeAppearanceBuilder.compatCornerTreatmentSize(
                    builder.topLeftCorner = CornerTreatment.createCornerTreatment(cornerFamilyTopLeft));
            builder.topEdge = cornerSizeTopEdge;
            ShapeAppearanceBuilder.compatCornerTreatmentSize(
                    builder.topRightCorner = CornerTreatment.createCornerTreatment(cornerFamilyTopRight));
            builder.rightEdge = cornerSizeRightEdge;
            ShapeAppearanceBuilder.compatCornerTreatmentSize(
                    builder.bottomRightCorner = CornerTreatment.createCornerTreatment(cornerFamilyBottomRight));
            builder.bottomEdge = cornerSizeBottomEdge;
            return builder;
        } finally {
            // Recycle in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }
    }

    /**
     * 从参数 `attrs`、`defStyleAttr`、`defStyleRes` 读取形状样式与叠加样式，再交由 [fromStyle] 生成构建器。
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
                bottomOffset.getClass().equals(CompatHelper.class)
                        && topOffset.getClass().equals(CompatHelper.class)
                        && leftOffset.getClass().equals(CompatHelper.class)
                        && rightOffset.getClass().equals(CompatHelper.class);
        // Sizes are resolved against bounds and compared with exact float equality, so the result
        // can change with the bounds when relative and absolute sizes are mixed.
        float leftEdge = this.leftEdge.getCornerSize(bounds);
        boolean hasSameEdgeSize =
                this.topEdge.getCornerSize(bounds) == leftEdge
                        && this.bottomEdge.getCornerSize(bounds) == leftEdge
                        && this.rightEdge.getCornerSize(bounds) == leftEdge;
        // Unlike the edge check, instanceof also accepts subclasses of RoundedCornerTreatment.
        boolean hasSameCornerTreatment =
                (topLeftCorner instanceof RoundedCornerTreatment)
                        && (bottomLeftCorner instanceof RoundedCornerTreatment)
                        && (topRightCorner instanceof RoundedCornerTreatment)
                        && (bottomRightCorner instanceof RoundedCornerTreatment);

        return hasDefaultEdges && hasSameEdgeSize && hasSameCornerTreatment;
    }

    /** 读取指定下标的尺寸：尺寸值为绝对尺寸，分数值为相对尺寸，否则返回 `size`。 */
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
