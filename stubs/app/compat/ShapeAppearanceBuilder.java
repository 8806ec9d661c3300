// Stand-in for Material ShapeAppearanceModel.Builder (named as ShapeAppearanceModel names its fields): rounded
// corners of size 0 and plain edges until set. checkCornerTreatment is compatCornerTreatmentSize: whether the
// treatment is one of the known kinds (1) or not (-1).
package app.compat;

import app.util.ParamChecks;

public final class ShapeAppearanceBuilder {
    public ParamChecks bottomLeftCorner = new CornerTreatment();
    public ParamChecks topLeftCorner = new CornerTreatment();
    public ParamChecks topRightCorner = new CornerTreatment();
    public ParamChecks bottomRightCorner = new CornerTreatment();
    public CornerSize leftEdge = new AbsoluteCornerSize(0);
    public CornerSize topEdge = new AbsoluteCornerSize(0);
    public CornerSize rightEdge = new AbsoluteCornerSize(0);
    public CornerSize bottomEdge = new AbsoluteCornerSize(0);
    public CompatHelper leftOffset = ParamChecks.createEdgeTreatment();
    public CompatHelper topOffset = ParamChecks.createEdgeTreatment();
    public CompatHelper rightOffset = ParamChecks.createEdgeTreatment();
    public CompatHelper bottomOffset = ParamChecks.createEdgeTreatment();

    public static float checkCornerTreatment(ParamChecks treatment) {
        return treatment instanceof CornerTreatment || treatment instanceof CutCornerTreatment ? 1f : -1f;
    }
}
