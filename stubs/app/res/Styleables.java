// Stand-in for Material's R.styleable.ShapeAppearance and R.styleable.MaterialShape, declared in res/values/lib.xml.
package app.res;

import com.logicui.screenshotframer.R;

public final class Styleables {
    public static final int[] SHAPE_APPEARANCE = R.styleable.ShapeAppearance;
    public static final int[] SHAPE_APPEARANCE_REFERENCE = R.styleable.MaterialShape;
}
