// Stand-in for Material ShapeAppearanceModel.Builder (named as ShapeAppearanceModel names its fields): rounded
// corners of size 0 and plain edges until set. compatCornerTreatmentSize tells whether the treatment is one of the
// known kinds (1) or not (-1).
package app.compat;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class ShapeAppearanceBuilder {
    public CornerTreatment topLeftCorner = new RoundedCornerTreatment();
    public CornerTreatment topRightCorner = new RoundedCornerTreatment();
    public CornerTreatment bottomRightCorner = new RoundedCornerTreatment();
    public CornerTreatment bottomLeftCorner = new RoundedCornerTreatment();
    public CornerSize topLeftCornerSize = new AbsoluteCornerSize(0);
    public CornerSize topRightCornerSize = new AbsoluteCornerSize(0);
    public CornerSize bottomRightCornerSize = new AbsoluteCornerSize(0);
    public CornerSize bottomLeftCornerSize = new AbsoluteCornerSize(0);
    public CompatHelper topEdge = CornerTreatment.createDefaultEdgeTreatment();
    public CompatHelper rightEdge = CornerTreatment.createDefaultEdgeTreatment();
    public CompatHelper bottomEdge = CornerTreatment.createDefaultEdgeTreatment();
    public CompatHelper leftEdge = CornerTreatment.createDefaultEdgeTreatment();

    public static float compatCornerTreatmentSize(CornerTreatment treatment) {
        return treatment instanceof RoundedCornerTreatment || treatment instanceof CutCornerTreatment ? 1f : -1f;
    }
}
