// Stand-in for Material RoundedCornerTreatment: a quarter circle of the corner's size.
package com.google.android.material.shape;

public class RoundedCornerTreatment extends CornerTreatment {
    @Override
    public void buildCornerPath(float interpolation, float size, ShapePath shapePath) {
        float radius = size * interpolation;
        shapePath.reset(radius, 180, 90);
        shapePath.addArc(0, 0, 2 * radius, 2 * radius, 180, 90);
    }
}
