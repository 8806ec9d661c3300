package androidx.appcompat.widget;

import com.logicui.screenshotframer.R;

/**
 * Helpers for enums held as ints, the enum's ordinal plus one with 0 standing for null: checkNotNullParameter is
 * the non-null check of such a parameter; punchHoleStyleLabel names a punch-hole style (1 none, 2-4 single
 * left/middle/right, 5-6 double left/right).
 */
public final class UnboxedEnums {
    private UnboxedEnums() {
    }

    public static void checkNotNullParameter(int value, String name) {
        if (value == 0) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    public static int punchHoleStyleLabel(int style) {
        switch (style) {
            case 1:
                return R.string.option_none;
            case 2:
                return R.string.option_single_left;
            case 3:
                return R.string.option_single_mid;
            case 4:
                return R.string.option_single_right;
            case 5:
                return R.string.option_double_left;
            case 6:
                return R.string.option_double_right;
            default:
                throw new IllegalArgumentException("punch-hole style " + style);
        }
    }
}
