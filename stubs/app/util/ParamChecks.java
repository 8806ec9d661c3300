// Stand-in for Material CornerTreatment (the shape role of app.util.ParamChecks) and MaterialShapeUtils'
// createCornerTreatment / createDefaultEdgeTreatment: buildCornerPath draws a corner of the given size into a
// shape path, starting on the left side and ending on the top side of a corner at the origin.
package app.util;

import app.compat.CompatHelper;
import app.compat.CornerTreatment;
import app.compat.CutCornerTreatment;
import app.compat.ShapePath;

public abstract class ParamChecks {
    public abstract void buildCornerPath(float interpolation, float size, ShapePath shapePath);

    /** Family 1 cuts the corner; any other family rounds it. */
    public static ParamChecks createCornerTreatment(int cornerFamily) {
        return cornerFamily == 1 ? new CutCornerTreatment() : new CornerTreatment();
    }

    public static CompatHelper createEdgeTreatment() {
        return new CompatHelper();
    }
}
