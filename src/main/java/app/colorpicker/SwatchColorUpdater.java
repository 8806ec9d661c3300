/*
 * Maps an Integer color onto a swatch's background and returns Unit, so it can serve as a
 * ValueMapper callback. A non-zero color is painted directly, and 0 shows a placeholder drawable
 * chosen by mode.
 */
package app.colorpicker;

import com.google.android.material.imageview.ShapeableImageView;
import com.logicui.screenshotframer.R;

import app.func.ValueMapper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwatchColorUpdater extends Lambda implements ValueMapper {
    // 0 shows a transparent grid for color 0, anything else shows the "none" drawable
    public final int mode;
    public final ShapeableImageView swatch;

    public SwatchColorUpdater(ShapeableImageView swatch, int mode) {
        super(1);
        this.mode = mode;
        this.swatch = swatch;
    }

    public final void onColorChanged(Integer color) {
        switch (this.mode) {
            case 0:
                // Only an exact 0 counts as unset: opaque black, 0xFF000000, is non-zero and
                // paints solid black. A null color takes this branch and fails the null check with
                // NullPointerException.
                if (color == null || color.intValue() != 0) {
                    Intrinsics.checkNotNullExpressionValue(color, "it");
                    this.swatch.setBackgroundColor(color.intValue());
                    return;
                } else {
                    this.swatch.setBackgroundResource(R.drawable.transparent_grid);
                    return;
                }
            default:
                if (color == null || color.intValue() != 0) {
                    Intrinsics.checkNotNullExpressionValue(color, "it");
                    this.swatch.setBackgroundColor(color.intValue());
                    return;
                } else {
                    this.swatch.setBackgroundResource(R.drawable.none);
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object value) {
        Unit result = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                onColorChanged((Integer) value);
                return result;
            default:
                onColorChanged((Integer) value);
                return result;
        }
    }
}
