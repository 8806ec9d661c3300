// Stand-in for Material RoundedCornerTreatment: a quarter circle of the corner's size.
package app.compat;

import app.util.ParamChecks;

public class CornerTreatment extends ParamChecks {
    @Override
    public void buildCornerPath(float interpolation, float size, ShapePath shapePath) {
        float radius = size * interpolation;
        shapePath.reset(radius, 180, 90);
        shapePath.addArc(0, 0, 2 * radius, 2 * radius, 180, 90);
    }
}
