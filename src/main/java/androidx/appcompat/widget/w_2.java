package androidx.appcompat.widget;

import com.logicui.screenshotframer.R;

/**
 * The app's R8-merged class. m is the non-null check R8 leaves for an enum it unboxed to its ordinal plus one,
 * where 0 stands for null; e names a punch-hole style (unboxed: 1 none, 2-4 single left/middle/right, 5-6 double
 * left/right).
 */
public final class w_2 {
    private w_2() {
    }

    public static void m(int value, String name) {
        if (value == 0) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    public static int e(int style) {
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
