package palette;

/**
 * The colour settings' palette: a "Clear" cell, a "Custom" cell, then opaque colours (ARGB as longs).
 */
public final class ColorPalette {
    private ColorPalette() {
    }

    public static final Object[] colors = {
            "Clear", "Custom",
            0xFFFFFFFFL, 0xFF000000L, 0xFF9E9E9EL, 0xFF455A64L, 0xFF795548L,
            0xFFF44336L, 0xFFE91E63L, 0xFF9C27B0L, 0xFF673AB7L, 0xFF3F51B5L,
            0xFF2196F3L, 0xFF03A9F4L, 0xFF00BCD4L, 0xFF009688L, 0xFF4CAF50L,
            0xFF8BC34AL, 0xFFCDDC39L, 0xFFFFEB3BL, 0xFFFFC107L, 0xFFFF9800L,
    };
}
