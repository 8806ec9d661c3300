// Stand-in for Material MaterialShapeDrawable.MaterialShapeDrawableState: the shape and how far its corners are in.
package app.compat;

public final class ShapeDrawableState {
    public ShapeAppearanceModel shapeAppearanceModel;
    public float interpolation = 1f;

    public ShapeDrawableState(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
    }
}
