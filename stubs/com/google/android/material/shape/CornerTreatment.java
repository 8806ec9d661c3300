// Stand-in for Material CornerTreatment, with MaterialShapeUtils' createCornerTreatment and
// createDefaultEdgeTreatment (the default edge treatment is app.compat.CompatHelper): buildCornerPath draws a corner
// of the given size into a shape path, starting on the left side and ending on the top side of a corner at the origin.
package com.google.android.material.shape;

import app.compat.CompatHelper;

public abstract class CornerTreatment {
    public abstract void buildCornerPath(float interpolation, float size, ShapePath shapePath);

    /** Family 1 cuts the corner; any other family rounds it. */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        return cornerFamily == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    public static CompatHelper createDefaultEdgeTreatment() {
        return new CompatHelper();
    }
}
