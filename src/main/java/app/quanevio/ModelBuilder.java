/*
 * Creates Sceneform nodes for one numbered set of shapes, using a Material that arrives through
 * apply. A ModelBuilder is made with an overlay and an id. apply casts its argument to Material
 * and passes it to buildScene, which switches on the id to pick which nodes to create. Every size
 * and offset comes from the overlay's getUnit, getWidth, getHeight, getRadius and getScale, read
 * when apply runs rather than when the builder is made. Each node created is parented to the
 * overlay's top pivot, bottom pivot or anchor, and every node from one call shares the single
 * Material passed in.
 */
package app.quanevio;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Material;
import app.frame2.DeviceFrameRenderer;
import app.func.ValueMapper;
import com.google.ar.sceneform.math.Vector3;
import kotlin.jvm.internal.Lambda;
import com.google.ar.sceneform.rendering.ShapeFactory;
import kotlin.Unit;

/**
 * Builds one part of a device model from a Material, choosing the part by id and attaching the
 * nodes to the pivots or anchor held in overlay.
 */
public final class ModelBuilder extends Lambda implements ValueMapper {

    /**
     * Picks the branch in buildScene. Ids 0 to 10 each have their own branch, and any other value,
     * negatives included, takes the default branch.
     */
    public final int id;
    /**
     * Supplies every dimension and every parent node. Its getters are called again on each build,
     * so a later call sees the overlay's current sizes.
     */
    public final ScreenshotOverlay overlay;

    /**
     * All twelve arms of this switch make the same buildScene call, and buildScene does its own
     * switch on id. A value that is not a Material makes the cast throw ClassCastException before
     * any node is built.
     */
    @Override
    public final Object apply(Object value) {
        // Kotlin's Unit value is what every arm returns, so a caller gets no other result back
        // from apply.
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                buildScene((Material) value);
                return unit;
            case 1:
                buildScene((Material) value);
                return unit;
            case 2:
                buildScene((Material) value);
                return unit;
            case 3:
                buildScene((Material) value);
                return unit;
            case 4:
                buildScene((Material) value);
                return unit;
            case 5:
                buildScene((Material) value);
                return unit;
            case 6:
                buildScene((Material) value);
                return unit;
            case 7:
                buildScene((Material) value);
                return unit;
            case 8:
                buildScene((Material) value);
                return unit;
            case 9:
                buildScene((Material) value);
                return unit;
            case 10:
                buildScene((Material) value);
                return unit;
            default:
                buildScene((Material) value);
                return unit;
        }
    }

    public ModelBuilder(ScreenshotOverlay overlay, int id) {
        // Passes arity 1 to Kotlin's Lambda base class, matching the single argument that apply
        // takes.
        super(1);
        this.id = id;
        this.overlay = overlay;
    }

    /**
     * Each branch reads sizes from overlay, so results scale with getUnit, getWidth and getHeight.
     * Branches that set "reflectance" change the shared mat for every node built from it. Branches
     * that don't set it keep whatever value mat already has.
     */
    public final void buildScene(final Material mat) {
        final ScreenshotOverlay overlay;
        // Each branch copies the field into the local overlay before use. The cases differ in
        // which pivot or anchor they attach to, in the int arguments passed to
        // DeviceFrameRenderer, and in whether they touch reflectance.
        switch (this.id) {
            case 0:
                overlay = this.overlay;
                mat.setFloat("reflectance", 0.7f);
                // Worked example with unit 0.02, height 0.16 and width 0.08: the second size
                // argument is 0.08 - 0.01 = 0.07, and the x offset is 0.005 + 0.04 = 0.045, so
                // this piece sits at x 0.045 on the top pivot, half a unit back on z.
                final Node topFrame = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getWidth(), overlay.getHeight() / 2.0f - overlay.getUnit() / 2.0f, overlay.getUnit(), overlay.getRadius(), 3, new Vector3(overlay.getUnit() / 4.0f + overlay.getHeight() / 4.0f, 0.0f, -overlay.getUnit() / 2.0f), mat, false, false, true, false, 1408);
                topFrame.setParent(overlay.getTopPivot());
                // A half-unit piece placed at x = unit/2 (0.01 in the example), so it lies between
                // the rounded frame and the pivot origin.
                final Node topEdge = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 2.0f, overlay.getWidth(), 2, new Vector3(overlay.getUnit() / 2.0f, 0.0f, -overlay.getUnit() / 2.0f), mat);
                topEdge.setParent(overlay.getTopPivot());
                final Node topFill = new Node();
                // makeCube gets a size and a center. The center stays at the origin and the node
                // is moved instead, so the node's local position alone decides where the cube
                // lies.
                topFill.setRenderable(ShapeFactory.makeCube(new Vector3(overlay.getUnit() / 2.0f, overlay.getWidth(), overlay.getUnit() / 2.0f), new Vector3(), mat));
                // The position is half of the cube's U/2 size on x and z, so the cube spans x 0 to
                // U/2 and z -U/2 to 0 and touches the pivot origin. With unit 0.02 that is x 0 to
                // 0.01 and z -0.01 to 0.
                topFill.setLocalPosition(new Vector3(overlay.getUnit() / 4.0f, 0.0f, -overlay.getUnit() / 4.0f));
                topFill.setParent(overlay.getTopPivot());
                // Same sizes as the top frame but at negated x (-0.045 in the example) on the
                // bottom pivot. The four booleans and the final int differ from the top frame and
                // are passed through unchanged.
                final Node bottomFrame = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getWidth(), overlay.getHeight() / 2.0f - overlay.getUnit() / 2.0f, overlay.getUnit(), overlay.getRadius(), 3, new Vector3(-(overlay.getUnit() / 4.0f + overlay.getHeight() / 4.0f), 0.0f, -overlay.getUnit() / 2.0f), mat, false, false, false, true, 896);
                bottomFrame.setParent(overlay.getBottomPivot());
                // Mirror of the top edge: x is -unit/2, and the node goes on the bottom pivot.
                final Node bottomEdge = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 2.0f, overlay.getWidth(), 2, new Vector3(-overlay.getUnit() / 2.0f, 0.0f, -overlay.getUnit() / 2.0f), mat);
                bottomEdge.setParent(overlay.getBottomPivot());
                final Node bottomFill = new Node();
                bottomFill.setRenderable(ShapeFactory.makeCube(new Vector3(overlay.getUnit() / 2.0f, overlay.getWidth(), overlay.getUnit() / 2.0f), new Vector3(), mat));
                // The negated x mirrors the top fill, so this cube spans x -U/2 to 0 and meets the
                // bottom pivot's origin.
                bottomFill.setLocalPosition(new Vector3(-overlay.getUnit() / 4.0f, 0.0f, -overlay.getUnit() / 4.0f));
                bottomFill.setParent(overlay.getBottomPivot());
                break;
            case 1:
                overlay = this.overlay;
                // The hinge length is the width less half a unit: with width 0.08 and unit 0.02 it
                // is 0.07.
                final float halfUnit = overlay.getUnit() / 2.0f;
                final float hingeLength = overlay.getWidth() - halfUnit;
                // Moved back by a sixth of a unit on z (about -0.0033 with unit 0.02), which is
                // also the corner value passed below.
                final Vector3 hingePosition = new Vector3(0.0f, 0.0f, -overlay.getUnit() / 6.0f);
                final Node hinge = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit(), overlay.getUnit() / 3.0f, hingeLength, overlay.getUnit() / 6.0f, 2, hingePosition, mat, false, false, false, false, 1920);
                // This branch uses the anchor rather than either pivot, so its node does not
                // follow the pivots' own transforms.
                hinge.setParent(overlay.getAnchor());
                break;
            case 2:
                overlay = this.overlay;
                // Same layout as id 0 with width and height swapped and offsets on y instead of x.
                // With width 0.08 and unit 0.02, the halved size is 0.04 - 0.01 = 0.03 and the y
                // offset is 0.005 + 0.02 = 0.025.
                mat.setFloat("reflectance", 0.7f);
                final Node sideTopFrame = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getWidth() / 2.0f - overlay.getUnit() / 2.0f, overlay.getHeight(), overlay.getUnit(), overlay.getRadius(), 3, new Vector3(0.0f, overlay.getUnit() / 4.0f + overlay.getWidth() / 4.0f, -overlay.getUnit() / 2.0f), mat, false, true, false, false, 1664);
                sideTopFrame.setParent(overlay.getTopPivot());
                // The int argument here is 1, where id 0's matching edge passes 2. The piece sits
                // at y = unit/2.
                final Node sideTopEdge = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 2.0f, overlay.getHeight(), 1, new Vector3(0.0f, overlay.getUnit() / 2.0f, -overlay.getUnit() / 2.0f), mat);
                sideTopEdge.setParent(overlay.getTopPivot());
                final Node sideTopFill = new Node();
                // The cube is height long on x and U/2 on y and z. Its position of U/4 on y and
                // -U/4 on z puts one edge on the pivot origin, as in id 0.
                sideTopFill.setRenderable(ShapeFactory.makeCube(new Vector3(overlay.getHeight(), overlay.getUnit() / 2.0f, overlay.getUnit() / 2.0f), new Vector3(), mat));
                sideTopFill.setLocalPosition(new Vector3(0.0f, overlay.getUnit() / 4.0f, -overlay.getUnit() / 4.0f));
                sideTopFill.setParent(overlay.getTopPivot());
                // Mirrored onto the bottom pivot at negated y. The boolean flags and the final int
                // differ from the top frame here.
                final Node sideBottomFrame = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getWidth() / 2.0f - overlay.getUnit() / 2.0f, overlay.getHeight(), overlay.getUnit(), overlay.getRadius(), 3, new Vector3(0.0f, -(overlay.getUnit() / 4.0f + overlay.getWidth() / 4.0f), -overlay.getUnit() / 2.0f), mat, true, false, false, false, 1792);
                sideBottomFrame.setParent(overlay.getBottomPivot());
                final Node sideBottomEdge = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 2.0f, overlay.getHeight(), 1, new Vector3(0.0f, -overlay.getUnit() / 2.0f, -overlay.getUnit() / 2.0f), mat);
                sideBottomEdge.setParent(overlay.getBottomPivot());
                final Node sideBottomFill = new Node();
                sideBottomFill.setRenderable(ShapeFactory.makeCube(new Vector3(overlay.getHeight(), overlay.getUnit() / 2.0f, overlay.getUnit() / 2.0f), new Vector3(), mat));
                // The negated y offset places this cube between y -U/2 and 0.
                sideBottomFill.setLocalPosition(new Vector3(0.0f, -overlay.getUnit() / 4.0f, -overlay.getUnit() / 4.0f));
                sideBottomFill.setParent(overlay.getBottomPivot());
                break;
            case 3:
                overlay = this.overlay;
                final float sideHalfUnit = overlay.getUnit() / 2.0f;
                // Same hinge as id 1 but its length comes from height: 0.16 - 0.01 = 0.15 in the
                // example. The int argument is 1 instead of 2.
                final float sideHingeLength = overlay.getHeight() - sideHalfUnit;
                final Vector3 sideHingePosition = new Vector3(0.0f, 0.0f, -overlay.getUnit() / 6.0f);
                final Node sideHinge = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit(), overlay.getUnit() / 3.0f, sideHingeLength, overlay.getUnit() / 6.0f, 1, sideHingePosition, mat, false, false, false, false, 1920);
                sideHinge.setParent(overlay.getAnchor());
                break;
            case 4:
                overlay = this.overlay;
                // Reflectance 0.2 is written to the shared material before any node is made, so
                // every node in this branch gets that value.
                mat.setFloat("reflectance", 0.2f);
                // Worked example with height 0.16, width 0.08, unit 0.02 and scale 0.005: x =
                // -(0.08 - 0.02 - 0.015) = -0.045, y = 0.04 - 0.02 - 0.015 = 0.005, z = -0.02.
                final Node reversedRing = DeviceFrameRenderer.createFrameNode(overlay.getUnit() * 1.1f, overlay.getScale() * 0.9f, 3, new Vector3(-(overlay.getHeight() / 2 - overlay.getUnit() - overlay.getScale() * 3), overlay.getWidth() / 2 - overlay.getUnit() - overlay.getScale() * 3, -overlay.getUnit()), mat);
                reversedRing.setParent(overlay.getBottomPivot());
                // Only x changes from the first ring: -(0.08 - 0.07 - 0.015) = 0.005. That puts
                // the two ring centers 2.5 units (0.05) apart along x.
                final Node reversedSecondRing = DeviceFrameRenderer.createFrameNode(overlay.getUnit() * 1.1f, overlay.getScale() * 0.9f, 3, new Vector3(-(overlay.getHeight() / 2 - overlay.getUnit() * 3.5f - overlay.getScale() * 3), overlay.getWidth() / 2 - overlay.getUnit() - overlay.getScale() * 3, -overlay.getUnit()), mat);
                reversedSecondRing.setParent(overlay.getBottomPivot());
                // Placed at x -(2.5 * unit + 0.2 * height) = -(0.05 + 0.032) = -0.082 on the
                // -width/2 side, with a depth of a hundredth of a unit.
                final Node reversedSlot = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 3.0f, overlay.getUnit() / 3, overlay.getUnit() * 0.01f, overlay.getUnit() / 6, 2, new Vector3(-(overlay.getUnit() * 2.5f + overlay.getHeight() * 0.2f), -overlay.getWidth() / 2, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                reversedSlot.setParent(overlay.getBottomPivot());
                // The three pieces below share y = width/2 (0.04) and differ in x. Here x = -(0.04
                // - 0.08) = 0.04, and the length is 2.5 units.
                final Node reversedWideButton = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 2.5f, overlay.getUnit() * 0.4f, overlay.getUnit() * 0.15f, overlay.getUnit() / 5, 2, new Vector3(-(overlay.getHeight() / 4.0f - overlay.getUnit() * 4.0f), overlay.getWidth() / 2, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                reversedWideButton.setParent(overlay.getBottomPivot());
                // x = -(0.04 - 0.01) = -0.03, with a two-unit length.
                final Node reversedNarrowButton = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 2.0f, overlay.getUnit() * 0.4f, overlay.getUnit() * 0.15f, overlay.getUnit() / 5, 2, new Vector3(-(overlay.getHeight() / 4.0f - overlay.getUnit() * 0.5f), overlay.getWidth() / 2, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                reversedNarrowButton.setParent(overlay.getBottomPivot());
                // x = -(0.04 + 0.04) = -0.08, with a two-unit length. Together with the two pieces
                // above, this leaves gaps between all three along x.
                final Node reversedFarButton = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 2.0f, overlay.getUnit() * 0.4f, overlay.getUnit() * 0.15f, overlay.getUnit() / 5, 2, new Vector3(-(overlay.getHeight() / 4.0f + overlay.getUnit() * 2.0f), overlay.getWidth() / 2, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                reversedFarButton.setParent(overlay.getBottomPivot());
                break;
            case 5:
                overlay = this.overlay;
                // These are the same two centers as id 4's rings, (-0.045, 0.005) and (0.005,
                // 0.005) in the example. The size is unit and scale here rather than 1.1 * unit
                // and 0.9 * scale.
                final Vector3 reversedLensPosition = new Vector3(-(overlay.getHeight() / 2 - overlay.getUnit() - overlay.getScale() * 3), overlay.getWidth() / 2 - overlay.getUnit() - overlay.getScale() * 3, -overlay.getUnit());
                final Node reversedLens = DeviceFrameRenderer.createFrameNode(overlay.getUnit(), overlay.getScale(), 3, reversedLensPosition, mat);
                // This branch does not set reflectance, so the nodes take whatever value the given
                // material already holds.
                reversedLens.setParent(overlay.getBottomPivot());
                final Node reversedSecondLens = DeviceFrameRenderer.createFrameNode(overlay.getUnit(), overlay.getScale(), 3, new Vector3(-(overlay.getHeight() / 2 - overlay.getUnit() * 3.5f - overlay.getScale() * 3), overlay.getWidth() / 2 - overlay.getUnit() - overlay.getScale() * 3, -overlay.getUnit()), mat);
                reversedSecondLens.setParent(overlay.getBottomPivot());
                break;
            case 6:
                overlay = this.overlay;
                mat.setFloat("reflectance", 0.0f);
                // The slot sits at x = height/2 on the top pivot, 1.5 units long with the int
                // argument 1.
                final Node markSlot = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 1.5f, overlay.getUnit() / 2, overlay.getUnit() * 0.01f, overlay.getUnit() / 4, 1, new Vector3(overlay.getHeight() / 2, 0.0f, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                markSlot.setParent(overlay.getTopPivot());
                // i runs 5 to 8, giving four marks at y = 2.5, 3, 3.5 and 4 units. With unit 0.02
                // that is 0.05, 0.06, 0.07 and 0.08.
                for (int i = 5; i < 9; ++i) {
                    final Node markLine = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 5, overlay.getUnit() * 0.01f, 1, new Vector3(overlay.getHeight() * 0.5f, i * overlay.getUnit() / 2.0f, -overlay.getUnit() / 2.0f), mat);
                    markLine.setParent(overlay.getTopPivot());
                }
                // A third of a unit long, versus a fifth for the loop's marks, and placed on the
                // opposite side at y = -3.5 units (-0.07).
                final Node longMark = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 3, overlay.getUnit() * 0.01f, 1, new Vector3(overlay.getHeight() * 0.5f, -7 * overlay.getUnit() / 2.0f, -overlay.getUnit() / 2.0f), mat);
                longMark.setParent(overlay.getTopPivot());
                // Attached to the bottom pivot at x = -height/2, y = 3.5 units. That is the same y
                // as the loop's third mark, but with negated x.
                final Node upperMark = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 6, overlay.getUnit() * 0.01f, 1, new Vector3(-overlay.getHeight() * 0.5f, overlay.getUnit() * 7.0f / 2.0f, -overlay.getUnit() / 2.0f), mat);
                upperMark.setParent(overlay.getBottomPivot());
                // The int argument 2 and the position at x -0.2 * height, y -width/2 (-0.032,
                // -0.04 in the example) set this piece apart from the other marks.
                final Node lowerMark = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 6, overlay.getUnit() * 0.01f, 2, new Vector3(-overlay.getHeight() * 0.2f, -overlay.getWidth() * 0.5f, -overlay.getUnit() / 2.0f), mat);
                lowerMark.setParent(overlay.getBottomPivot());
                break;
            case 7:
                overlay = this.overlay;
                // Mirrors id 4 onto the top pivot with positive x. The first ring lands at (0.045,
                // 0.005) in the example.
                mat.setFloat("reflectance", 0.2f);
                final Node ring = DeviceFrameRenderer.createFrameNode(overlay.getUnit() * 1.1f, overlay.getScale() * 0.9f, 3, new Vector3(overlay.getHeight() / 2 - overlay.getUnit() - overlay.getScale() * 3, overlay.getWidth() / 2 - overlay.getUnit() - overlay.getScale() * 3, -overlay.getUnit()), mat);
                ring.setParent(overlay.getTopPivot());
                // The second ring is spaced along y instead of x: y = 0.04 - 0.07 - 0.015 =
                // -0.045, which is 2.5 units from the first.
                final Node secondRing = DeviceFrameRenderer.createFrameNode(overlay.getUnit() * 1.1f, overlay.getScale() * 0.9f, 3, new Vector3(overlay.getHeight() / 2 - overlay.getUnit() - overlay.getScale() * 3, overlay.getWidth() / 2 - overlay.getUnit() * 3.5f - overlay.getScale() * 3, -overlay.getUnit()), mat);
                secondRing.setParent(overlay.getTopPivot());
                // This slot goes on the bottom pivot at x = -height/2, y = 2.5 * unit + 0.2 *
                // width (0.05 + 0.016 = 0.066). Id 9 builds the same nodes but puts this one on
                // the top pivot.
                final Node slot = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 3.0f, overlay.getUnit() / 3, overlay.getUnit() * 0.01f, overlay.getUnit() / 6, 1, new Vector3(-overlay.getHeight() / 2, overlay.getUnit() * 2.5f + overlay.getWidth() * 0.2f, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                slot.setParent(overlay.getBottomPivot());
                // The buttons share x = height/2 and step along y. Here y = width/4 - 4 * unit =
                // 0.02 - 0.08 = -0.06.
                final Node wideButton = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 2.5f, overlay.getUnit() * 0.4f, overlay.getUnit() * 0.15f, overlay.getUnit() / 5, 1, new Vector3(overlay.getHeight() / 2, overlay.getWidth() / 4 - overlay.getUnit() * 4.0f, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                wideButton.setParent(overlay.getTopPivot());
                // y = 0.02 - 0.01 = 0.01.
                final Node narrowButton = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 2.0f, overlay.getUnit() * 0.4f, overlay.getUnit() * 0.15f, overlay.getUnit() / 5, 1, new Vector3(overlay.getHeight() / 2, overlay.getWidth() / 4 - overlay.getUnit() * 0.5f, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                narrowButton.setParent(overlay.getTopPivot());
                // y = 0.02 + 0.04 = 0.06.
                final Node farButton = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 2.0f, overlay.getUnit() * 0.4f, overlay.getUnit() * 0.15f, overlay.getUnit() / 5, 1, new Vector3(overlay.getHeight() / 2, overlay.getWidth() / 4 + overlay.getUnit() * 2.0f, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                farButton.setParent(overlay.getTopPivot());
                break;
            case 8:
                overlay = this.overlay;
                mat.setFloat("reflectance", 0.0f);
                // The slot sits at x = height/4 (0.04), y = -width/2 on the top pivot. The marks
                // that follow mostly go on the bottom pivot.
                final Node crossSlot = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 1.5f, overlay.getUnit() / 2, overlay.getUnit() * 0.01f, overlay.getUnit() / 4, 2, new Vector3(overlay.getHeight() / 4.0f, -overlay.getWidth() / 2, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                crossSlot.setParent(overlay.getTopPivot());
                // j*-unit/2 gives x = -2.5, -3, -3.5 and -4 units (-0.05 to -0.08), all on the
                // -width/2 side of the bottom pivot.
                for (int j = 5; j < 9; ++j) {
                    final Node crossLine = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 5, overlay.getUnit() * 0.01f, 2, new Vector3(j * -overlay.getUnit() / 2.0f, -overlay.getWidth() * 0.5f, -overlay.getUnit() / 2.0f), mat);
                    crossLine.setParent(overlay.getBottomPivot());
                }
                // x = 3 * unit - height/2 = 0.06 - 0.08 = -0.02 in the example.
                final Node crossLongMark = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 3, overlay.getUnit() * 0.01f, 2, new Vector3(3 * overlay.getUnit() + -overlay.getHeight() / 2, -overlay.getWidth() * 0.5f, -overlay.getUnit() / 2.0f), mat);
                crossLongMark.setParent(overlay.getBottomPivot());
                // x = height/2 - 7.5 * unit = 0.08 - 0.15 = -0.07, on the +width/2 side of the top
                // pivot.
                final Node crossUpperMark = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 6, overlay.getUnit() * 0.01f, 2, new Vector3(overlay.getHeight() / 2 - 7.5f * overlay.getUnit(), overlay.getWidth() * 0.5f, -overlay.getUnit() / 2.0f), mat);
                crossUpperMark.setParent(overlay.getTopPivot());
                // Uses the int argument 1, unlike the other marks in this branch, and is placed at
                // x = -height/2, y = 0.2 * width (0.016).
                final Node crossLowerMark = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 6, overlay.getUnit() * 0.01f, 1, new Vector3(-overlay.getHeight() * 0.5f, overlay.getWidth() * 0.2f, -overlay.getUnit() / 2.0f), mat);
                crossLowerMark.setParent(overlay.getBottomPivot());
                break;
            case 9:
                overlay = this.overlay;
                mat.setFloat("reflectance", 0.2f);
                // Every node here matches id 7 in size and position. The one difference is the
                // slot below, which attaches to the top pivot.
                final Node frontRing = DeviceFrameRenderer.createFrameNode(overlay.getUnit() * 1.1f, overlay.getScale() * 0.9f, 3, new Vector3(overlay.getHeight() / 2 - overlay.getUnit() - overlay.getScale() * 3, overlay.getWidth() / 2 - overlay.getUnit() - overlay.getScale() * 3, -overlay.getUnit()), mat);
                frontRing.setParent(overlay.getTopPivot());
                final Node frontSecondRing = DeviceFrameRenderer.createFrameNode(overlay.getUnit() * 1.1f, overlay.getScale() * 0.9f, 3, new Vector3(overlay.getHeight() / 2 - overlay.getUnit() - overlay.getScale() * 3, overlay.getWidth() / 2 - overlay.getUnit() * 3.5f - overlay.getScale() * 3, -overlay.getUnit()), mat);
                frontSecondRing.setParent(overlay.getTopPivot());
                // In id 7 the same slot is parented to the bottom pivot.
                final Node frontSlot = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 3.0f, overlay.getUnit() / 3, overlay.getUnit() * 0.01f, overlay.getUnit() / 6, 1, new Vector3(-overlay.getHeight() / 2, overlay.getUnit() * 2.5f + overlay.getWidth() * 0.2f, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                frontSlot.setParent(overlay.getTopPivot());
                final Node frontWideButton = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 2.5f, overlay.getUnit() * 0.4f, overlay.getUnit() * 0.15f, overlay.getUnit() / 5, 1, new Vector3(overlay.getHeight() / 2, overlay.getWidth() / 4 - overlay.getUnit() * 4.0f, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                frontWideButton.setParent(overlay.getTopPivot());
                final Node frontNarrowButton = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 2.0f, overlay.getUnit() * 0.4f, overlay.getUnit() * 0.15f, overlay.getUnit() / 5, 1, new Vector3(overlay.getHeight() / 2, overlay.getWidth() / 4 - overlay.getUnit() * 0.5f, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                frontNarrowButton.setParent(overlay.getTopPivot());
                final Node frontFarButton = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 2.0f, overlay.getUnit() * 0.4f, overlay.getUnit() * 0.15f, overlay.getUnit() / 5, 1, new Vector3(overlay.getHeight() / 2, overlay.getWidth() / 4 + overlay.getUnit() * 2.0f, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                frontFarButton.setParent(overlay.getTopPivot());
                break;
            case 10:
                overlay = this.overlay;
                // Uses the same two centers as the rings of ids 7 and 9, (0.045, 0.005) and
                // (0.045, -0.045) in the example, with size unit and scale. Reflectance is left
                // unchanged.
                final Vector3 frontLensPosition = new Vector3(overlay.getHeight() / 2 - overlay.getUnit() - overlay.getScale() * 3, overlay.getWidth() / 2 - overlay.getUnit() - overlay.getScale() * 3, -overlay.getUnit());
                final Node frontLens = DeviceFrameRenderer.createFrameNode(overlay.getUnit(), overlay.getScale(), 3, frontLensPosition, mat);
                frontLens.setParent(overlay.getTopPivot());
                final Node frontSecondLens = DeviceFrameRenderer.createFrameNode(overlay.getUnit(), overlay.getScale(), 3, new Vector3(overlay.getHeight() / 2 - overlay.getUnit() - overlay.getScale() * 3, overlay.getWidth() / 2 - overlay.getUnit() * 3.5f - overlay.getScale() * 3, -overlay.getUnit()), mat);
                frontSecondLens.setParent(overlay.getTopPivot());
                break;
            default:
                overlay = this.overlay;
                // Reached by id 11 and above as well as by negative ids. It sets reflectance 0 on
                // the shared material, as ids 6 and 8 do.
                mat.setFloat("reflectance", 0.0f);
                // The slot is centered on x 0 at y = -width/2 on the bottom pivot.
                final Node baseSlot = DeviceFrameRenderer.createRoundedFrameNode(overlay, overlay.getUnit() * 1.5f, overlay.getUnit() / 2, overlay.getUnit() * 0.01f, overlay.getUnit() / 4, 2, new Vector3(0.0f, -overlay.getWidth() / 2, -overlay.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                baseSlot.setParent(overlay.getBottomPivot());
                // k*unit/2 gives positive x of 2.5 to 4 units (0.05 to 0.08). These are the
                // negatives of id 8's positions, on the same bottom pivot and same side.
                for (int k = 5; k < 9; ++k) {
                    final Node baseLine = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 5, overlay.getUnit() * 0.01f, 2, new Vector3(k * overlay.getUnit() / 2.0f, -overlay.getWidth() * 0.5f, -overlay.getUnit() / 2.0f), mat);
                    baseLine.setParent(overlay.getBottomPivot());
                }
                // x = -3.5 units (-0.07), opposite the loop's marks on the same edge.
                final Node baseLongMark = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 3, overlay.getUnit() * 0.01f, 2, new Vector3(-7 * overlay.getUnit() / 2.0f, -overlay.getWidth() * 0.5f, -overlay.getUnit() / 2.0f), mat);
                baseLongMark.setParent(overlay.getBottomPivot());
                // This mark and the next attach to the top pivot, while the slot and the lines go
                // on the bottom pivot.
                final Node baseUpperMark = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 6, overlay.getUnit() * 0.01f, 2, new Vector3(overlay.getUnit() * 7.0f / 2.0f, overlay.getWidth() * 0.5f, -overlay.getUnit() / 2.0f), mat);
                baseUpperMark.setParent(overlay.getTopPivot());
                // Placed at x = -height/2, y = 0.2 * width, with the int argument 1. That is the
                // same position and argument as id 8's last mark, but on the top pivot.
                final Node baseLowerMark = DeviceFrameRenderer.createFrameNode(overlay.getUnit() / 6, overlay.getUnit() * 0.01f, 1, new Vector3(-overlay.getHeight() * 0.5f, overlay.getWidth() * 0.2f, -overlay.getUnit() / 2.0f), mat);
                baseLowerMark.setParent(overlay.getTopPivot());
                break;
        }
    }
}
