// Stand-in for Material CutCornerTreatment: a straight cut across the corner.
package com.google.android.material.shape;

public class CutCornerTreatment extends CornerTreatment {
    @Override
    public void buildCornerPath(float interpolation, float size, ShapePath shapePath) {
        float cut = size * interpolation;
        shapePath.reset(cut, 180, 90);
        shapePath.lineTo(cut, 0);
    }
}
