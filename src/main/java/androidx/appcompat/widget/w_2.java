package androidx.appcompat.widget;

import com.logicui.screenshotframer.R;

/**
 * The app's static helpers filed under androidx.appcompat.widget (R8 name w_2).
 */
public final class w_2 {
    private w_2() {
    }

    /** The label of a punch-hole style: 1 none, 2-4 single left/middle/right, 5-6 double left/right. */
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
                throw new IllegalArgumentException("No punch-hole style " + style);
        }
    }
}
