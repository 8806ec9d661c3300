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
 * nodes to the pivots or anchor held in params.
 */
public final class ModelBuilder extends Lambda implements ValueMapper {

    public final int id;
    public final ScreenshotOverlay params;

    @Override
    public final Object apply(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                buildScene((Material) obj);
                return unit;
            case 1:
                buildScene((Material) obj);
                return unit;
            case 2:
                buildScene((Material) obj);
                return unit;
            case 3:
                buildScene((Material) obj);
                return unit;
            case 4:
                buildScene((Material) obj);
                return unit;
            case 5:
                buildScene((Material) obj);
                return unit;
            case 6:
                buildScene((Material) obj);
                return unit;
            case 7:
                buildScene((Material) obj);
                return unit;
            case 8:
                buildScene((Material) obj);
                return unit;
            case 9:
                buildScene((Material) obj);
                return unit;
            case 10:
                buildScene((Material) obj);
                return unit;
            default:
                buildScene((Material) obj);
                return unit;
        }
    }

    /**
     * id selects the branch in buildScene. Values 0 to 10 have their own layout, and anything else
     * falls to the default branch.
     */
    public ModelBuilder(ScreenshotOverlay screenshotOverlay, int i) {
        super(1);
        this.id = i;
        this.params = screenshotOverlay;
    }

    /**
     * Each branch reads sizes from params, so results scale with getUnit, getWidth and getHeight.
     * Branches that set "reflectance" change the shared mat for every node built from it. Branches
     * that don't set it keep whatever value mat already has.
     */
    public final void buildScene(final Material mat) {
        final ScreenshotOverlay params;
        switch (this.id) {
            case 0:
                params = this.params;
                // Branches 0 and 2 mirror each other: 0 splits along x, and 2 splits along y with
                // width and height swapped.
                mat.setFloat("reflectance", 0.7f);
                // Length is height/2 - unit/2, and the centre is the midpoint of unit/2 and
                // height/2, so the piece runs from unit/2 to height/2. With height 16 and unit 2,
                // the length is 7, centred at 4.5, spanning 1 to 8.
                final Node topFrame = DeviceFrameRenderer.createRoundedFrameNode(params, params.getWidth(), params.getHeight() / 2.0f - params.getUnit() / 2.0f, params.getUnit(), params.getRadius(), 3, new Vector3(params.getUnit() / 4.0f + params.getHeight() / 4.0f, 0.0f, -params.getUnit() / 2.0f), mat, false, false, true, false, 1408);
                topFrame.setParent(params.getTopPivot());
                final Node topEdge = DeviceFrameRenderer.createFrameNode(params.getUnit() / 2.0f, params.getWidth(), 2, new Vector3(params.getUnit() / 2.0f, 0.0f, -params.getUnit() / 2.0f), mat);
                topEdge.setParent(params.getTopPivot());
                final Node node = new Node();
                // A half-unit cube placed at unit/4 fills the gap between the pivot centre and the
                // edge piece at unit/2.
                node.setRenderable(ShapeFactory.makeCube(new Vector3(params.getUnit() / 2.0f, params.getWidth(), params.getUnit() / 2.0f), new Vector3(), mat));
                node.setLocalPosition(new Vector3(params.getUnit() / 4.0f, 0.0f, -params.getUnit() / 4.0f));
                node.setParent(params.getTopPivot());
                // The bottom half uses the same sizes as the top with every x negated, and it is
                // attached to the bottom pivot instead.
                final Node bottomFrame = DeviceFrameRenderer.createRoundedFrameNode(params, params.getWidth(), params.getHeight() / 2.0f - params.getUnit() / 2.0f, params.getUnit(), params.getRadius(), 3, new Vector3(-(params.getUnit() / 4.0f + params.getHeight() / 4.0f), 0.0f, -params.getUnit() / 2.0f), mat, false, false, false, true, 896);
                bottomFrame.setParent(params.getBottomPivot());
                final Node bottomEdge = DeviceFrameRenderer.createFrameNode(params.getUnit() / 2.0f, params.getWidth(), 2, new Vector3(-params.getUnit() / 2.0f, 0.0f, -params.getUnit() / 2.0f), mat);
                bottomEdge.setParent(params.getBottomPivot());
                final Node node2 = new Node();
                node2.setRenderable(ShapeFactory.makeCube(new Vector3(params.getUnit() / 2.0f, params.getWidth(), params.getUnit() / 2.0f), new Vector3(), mat));
                node2.setLocalPosition(new Vector3(-params.getUnit() / 4.0f, 0.0f, -params.getUnit() / 4.0f));
                node2.setParent(params.getBottomPivot());
                break;
            case 1:
                params = this.params;
                final float halfUnit = params.getUnit() / 2.0f;
                // Shortened by half a unit. With width 10 and unit 2, the length is 9.
                final float frameLength = params.getWidth() - halfUnit;
                final Vector3 vector3 = new Vector3(0.0f, 0.0f, -params.getUnit() / 6.0f);
                // Branches 1 and 3 differ only in the length source (width or height) and the int
                // argument (2 or 1). Both attach to the anchor, not to a pivot.
                final Node frame = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit(), params.getUnit() / 3.0f, frameLength, params.getUnit() / 6.0f, 2, vector3, mat, false, false, false, false, 1920);
                frame.setParent(params.getAnchor());
                break;
            case 2:
                params = this.params;
                mat.setFloat("reflectance", 0.7f);
                final Node sideTopFrame = DeviceFrameRenderer.createRoundedFrameNode(params, params.getWidth() / 2.0f - params.getUnit() / 2.0f, params.getHeight(), params.getUnit(), params.getRadius(), 3, new Vector3(0.0f, params.getUnit() / 4.0f + params.getWidth() / 4.0f, -params.getUnit() / 2.0f), mat, false, true, false, false, 1664);
                sideTopFrame.setParent(params.getTopPivot());
                final Node sideTopEdge = DeviceFrameRenderer.createFrameNode(params.getUnit() / 2.0f, params.getHeight(), 1, new Vector3(0.0f, params.getUnit() / 2.0f, -params.getUnit() / 2.0f), mat);
                sideTopEdge.setParent(params.getTopPivot());
                final Node node3 = new Node();
                node3.setRenderable(ShapeFactory.makeCube(new Vector3(params.getHeight(), params.getUnit() / 2.0f, params.getUnit() / 2.0f), new Vector3(), mat));
                node3.setLocalPosition(new Vector3(0.0f, params.getUnit() / 4.0f, -params.getUnit() / 4.0f));
                node3.setParent(params.getTopPivot());
                final Node sideBottomFrame = DeviceFrameRenderer.createRoundedFrameNode(params, params.getWidth() / 2.0f - params.getUnit() / 2.0f, params.getHeight(), params.getUnit(), params.getRadius(), 3, new Vector3(0.0f, -(params.getUnit() / 4.0f + params.getWidth() / 4.0f), -params.getUnit() / 2.0f), mat, true, false, false, false, 1792);
                sideBottomFrame.setParent(params.getBottomPivot());
                final Node sideBottomEdge = DeviceFrameRenderer.createFrameNode(params.getUnit() / 2.0f, params.getHeight(), 1, new Vector3(0.0f, -params.getUnit() / 2.0f, -params.getUnit() / 2.0f), mat);
                sideBottomEdge.setParent(params.getBottomPivot());
                final Node node4 = new Node();
                node4.setRenderable(ShapeFactory.makeCube(new Vector3(params.getHeight(), params.getUnit() / 2.0f, params.getUnit() / 2.0f), new Vector3(), mat));
                node4.setLocalPosition(new Vector3(0.0f, -params.getUnit() / 4.0f, -params.getUnit() / 4.0f));
                node4.setParent(params.getBottomPivot());
                break;
            case 3:
                params = this.params;
                final float sideHalfUnit = params.getUnit() / 2.0f;
                final float sideFrameLength = params.getHeight() - sideHalfUnit;
                final Vector3 vector4 = new Vector3(0.0f, 0.0f, -params.getUnit() / 6.0f);
                final Node sideFrame = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit(), params.getUnit() / 3.0f, sideFrameLength, params.getUnit() / 6.0f, 1, vector4, mat, false, false, false, false, 1920);
                sideFrame.setParent(params.getAnchor());
                break;
            case 4:
                params = this.params;
                // Branches 4 and 7 place the same parts. Here x is negated and everything hangs
                // from the bottom pivot.
                mat.setFloat("reflectance", 0.2f);
                // The ring is 1.1 units and 0.9 scale, wrapped around the lens of branch 5 at the
                // same position. Moving one without the other separates them.
                final Node reversedRing = DeviceFrameRenderer.createFrameNode(params.getUnit() * 1.1f, params.getScale() * 0.9f, 3, new Vector3(-(params.getHeight() / 2 - params.getUnit() - params.getScale() * 3), params.getWidth() / 2 - params.getUnit() - params.getScale() * 3, -params.getUnit()), mat);
                reversedRing.setParent(params.getBottomPivot());
                // The second ring sits 2.5 units further along x than the first, a gap that branch
                // 5 repeats for its second lens.
                final Node reversedSecondRing = DeviceFrameRenderer.createFrameNode(params.getUnit() * 1.1f, params.getScale() * 0.9f, 3, new Vector3(-(params.getHeight() / 2 - params.getUnit() * 3.5f - params.getScale() * 3), params.getWidth() / 2 - params.getUnit() - params.getScale() * 3, -params.getUnit()), mat);
                reversedSecondRing.setParent(params.getBottomPivot());
                final Node reversedSlot = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 3.0f, params.getUnit() / 3, params.getUnit() * 0.01f, params.getUnit() / 6, 2, new Vector3(-(params.getUnit() * 2.5f + params.getHeight() * 0.2f), -params.getWidth() / 2, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                reversedSlot.setParent(params.getBottomPivot());
                final Node reversedWideButton = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 2.5f, params.getUnit() * 0.4f, params.getUnit() * 0.15f, params.getUnit() / 5, 2, new Vector3(-(params.getHeight() / 4.0f - params.getUnit() * 4.0f), params.getWidth() / 2, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                reversedWideButton.setParent(params.getBottomPivot());
                // The three buttons sit at height/4 offset by -4, -0.5 and +2 units. With unit 2,
                // the gaps between them are 7 and 5.
                final Node reversedNarrowButton = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 2.0f, params.getUnit() * 0.4f, params.getUnit() * 0.15f, params.getUnit() / 5, 2, new Vector3(-(params.getHeight() / 4.0f - params.getUnit() * 0.5f), params.getWidth() / 2, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                reversedNarrowButton.setParent(params.getBottomPivot());
                final Node reversedFarButton = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 2.0f, params.getUnit() * 0.4f, params.getUnit() * 0.15f, params.getUnit() / 5, 2, new Vector3(-(params.getHeight() / 4.0f + params.getUnit() * 2.0f), params.getWidth() / 2, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                reversedFarButton.setParent(params.getBottomPivot());
                break;
            case 5:
                params = this.params;
                final Vector3 vector5 = new Vector3(-(params.getHeight() / 2 - params.getUnit() - params.getScale() * 3), params.getWidth() / 2 - params.getUnit() - params.getScale() * 3, -params.getUnit());
                // Branches 5 and 10 place only the lenses. They are the unmirrored size (unit by
                // scale) of the rings in 4, 7 and 9.
                final Node reversedLens = DeviceFrameRenderer.createFrameNode(params.getUnit(), params.getScale(), 3, vector5, mat);
                reversedLens.setParent(params.getBottomPivot());
                final Node reversedSecondLens = DeviceFrameRenderer.createFrameNode(params.getUnit(), params.getScale(), 3, new Vector3(-(params.getHeight() / 2 - params.getUnit() * 3.5f - params.getScale() * 3), params.getWidth() / 2 - params.getUnit() - params.getScale() * 3, -params.getUnit()), mat);
                reversedSecondLens.setParent(params.getBottomPivot());
                break;
            case 6:
                params = this.params;
                // Branches 6, 8 and the default draw thin marks 0.01 unit deep with reflectance 0.
                mat.setFloat("reflectance", 0.0f);
                final Node markSlot = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 1.5f, params.getUnit() / 2, params.getUnit() * 0.01f, params.getUnit() / 4, 1, new Vector3(params.getHeight() / 2, 0.0f, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                markSlot.setParent(params.getTopPivot());
                // Four marks at i*unit/2 for i = 5..8, that is 2.5, 3, 3.5 and 4 units. With unit
                // 2, they fall at 5, 6, 7 and 8.
                for (int i = 5; i < 9; ++i) {
                    final Node markLine = DeviceFrameRenderer.createFrameNode(params.getUnit() / 5, params.getUnit() * 0.01f, 1, new Vector3(params.getHeight() * 0.5f, i * params.getUnit() / 2.0f, -params.getUnit() / 2.0f), mat);
                    markLine.setParent(params.getTopPivot());
                }
                // The longer mark sits at -3.5 units, on the opposite side from the four short
                // marks.
                final Node longMark = DeviceFrameRenderer.createFrameNode(params.getUnit() / 3, params.getUnit() * 0.01f, 1, new Vector3(params.getHeight() * 0.5f, -7 * params.getUnit() / 2.0f, -params.getUnit() / 2.0f), mat);
                longMark.setParent(params.getTopPivot());
                // This mark uses the bottom pivot, while the rest of this branch uses the top
                // pivot.
                final Node upperMark = DeviceFrameRenderer.createFrameNode(params.getUnit() / 6, params.getUnit() * 0.01f, 1, new Vector3(-params.getHeight() * 0.5f, params.getUnit() * 7.0f / 2.0f, -params.getUnit() / 2.0f), mat);
                upperMark.setParent(params.getBottomPivot());
                final Node lowerMark = DeviceFrameRenderer.createFrameNode(params.getUnit() / 6, params.getUnit() * 0.01f, 2, new Vector3(-params.getHeight() * 0.2f, -params.getWidth() * 0.5f, -params.getUnit() / 2.0f), mat);
                lowerMark.setParent(params.getBottomPivot());
                break;
            case 7:
                params = this.params;
                mat.setFloat("reflectance", 0.2f);
                // Same layout as branch 9 except for the slot pivot. The rings here offset the
                // second one along y, not x.
                final Node ring = DeviceFrameRenderer.createFrameNode(params.getUnit() * 1.1f, params.getScale() * 0.9f, 3, new Vector3(params.getHeight() / 2 - params.getUnit() - params.getScale() * 3, params.getWidth() / 2 - params.getUnit() - params.getScale() * 3, -params.getUnit()), mat);
                ring.setParent(params.getTopPivot());
                final Node secondRing = DeviceFrameRenderer.createFrameNode(params.getUnit() * 1.1f, params.getScale() * 0.9f, 3, new Vector3(params.getHeight() / 2 - params.getUnit() - params.getScale() * 3, params.getWidth() / 2 - params.getUnit() * 3.5f - params.getScale() * 3, -params.getUnit()), mat);
                secondRing.setParent(params.getTopPivot());
                // Here the slot hangs from the bottom pivot. Branch 9 attaches the same slot to
                // the top pivot.
                final Node slot = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 3.0f, params.getUnit() / 3, params.getUnit() * 0.01f, params.getUnit() / 6, 1, new Vector3(-params.getHeight() / 2, params.getUnit() * 2.5f + params.getWidth() * 0.2f, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                slot.setParent(params.getBottomPivot());
                final Node wideButton = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 2.5f, params.getUnit() * 0.4f, params.getUnit() * 0.15f, params.getUnit() / 5, 1, new Vector3(params.getHeight() / 2, params.getWidth() / 4 - params.getUnit() * 4.0f, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                wideButton.setParent(params.getTopPivot());
                final Node narrowButton = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 2.0f, params.getUnit() * 0.4f, params.getUnit() * 0.15f, params.getUnit() / 5, 1, new Vector3(params.getHeight() / 2, params.getWidth() / 4 - params.getUnit() * 0.5f, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                narrowButton.setParent(params.getTopPivot());
                final Node farButton = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 2.0f, params.getUnit() * 0.4f, params.getUnit() * 0.15f, params.getUnit() / 5, 1, new Vector3(params.getHeight() / 2, params.getWidth() / 4 + params.getUnit() * 2.0f, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                farButton.setParent(params.getTopPivot());
                break;
            case 8:
                params = this.params;
                mat.setFloat("reflectance", 0.0f);
                final Node crossSlot = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 1.5f, params.getUnit() / 2, params.getUnit() * 0.01f, params.getUnit() / 4, 2, new Vector3(params.getHeight() / 4.0f, -params.getWidth() / 2, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                crossSlot.setParent(params.getTopPivot());
                for (int j = 5; j < 9; ++j) {
                    // j * -unit/2 puts the four marks at -2.5 to -4 units. This is the negated
                    // form of the default branch's loop.
                    final Node crossLine = DeviceFrameRenderer.createFrameNode(params.getUnit() / 5, params.getUnit() * 0.01f, 2, new Vector3(j * -params.getUnit() / 2.0f, -params.getWidth() * 0.5f, -params.getUnit() / 2.0f), mat);
                    crossLine.setParent(params.getBottomPivot());
                }
                // 3*unit - height/2 measures from the negative end. With height 20 and unit 2,
                // this gives -4.
                final Node crossLongMark = DeviceFrameRenderer.createFrameNode(params.getUnit() / 3, params.getUnit() * 0.01f, 2, new Vector3(3 * params.getUnit() + -params.getHeight() / 2, -params.getWidth() * 0.5f, -params.getUnit() / 2.0f), mat);
                crossLongMark.setParent(params.getBottomPivot());
                // height/2 - 7.5 units measures back from the positive end. With height 20 and
                // unit 2, this gives -5.
                final Node crossUpperMark = DeviceFrameRenderer.createFrameNode(params.getUnit() / 6, params.getUnit() * 0.01f, 2, new Vector3(params.getHeight() / 2 - 7.5f * params.getUnit(), params.getWidth() * 0.5f, -params.getUnit() / 2.0f), mat);
                crossUpperMark.setParent(params.getTopPivot());
                final Node crossLowerMark = DeviceFrameRenderer.createFrameNode(params.getUnit() / 6, params.getUnit() * 0.01f, 1, new Vector3(-params.getHeight() * 0.5f, params.getWidth() * 0.2f, -params.getUnit() / 2.0f), mat);
                crossLowerMark.setParent(params.getBottomPivot());
                break;
            case 9:
                params = this.params;
                mat.setFloat("reflectance", 0.2f);
                final Node frontRing = DeviceFrameRenderer.createFrameNode(params.getUnit() * 1.1f, params.getScale() * 0.9f, 3, new Vector3(params.getHeight() / 2 - params.getUnit() - params.getScale() * 3, params.getWidth() / 2 - params.getUnit() - params.getScale() * 3, -params.getUnit()), mat);
                frontRing.setParent(params.getTopPivot());
                final Node frontSecondRing = DeviceFrameRenderer.createFrameNode(params.getUnit() * 1.1f, params.getScale() * 0.9f, 3, new Vector3(params.getHeight() / 2 - params.getUnit() - params.getScale() * 3, params.getWidth() / 2 - params.getUnit() * 3.5f - params.getScale() * 3, -params.getUnit()), mat);
                frontSecondRing.setParent(params.getTopPivot());
                // This is the only difference from branch 7: the slot is attached to the top
                // pivot, not the bottom one.
                final Node frontSlot = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 3.0f, params.getUnit() / 3, params.getUnit() * 0.01f, params.getUnit() / 6, 1, new Vector3(-params.getHeight() / 2, params.getUnit() * 2.5f + params.getWidth() * 0.2f, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                frontSlot.setParent(params.getTopPivot());
                final Node frontWideButton = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 2.5f, params.getUnit() * 0.4f, params.getUnit() * 0.15f, params.getUnit() / 5, 1, new Vector3(params.getHeight() / 2, params.getWidth() / 4 - params.getUnit() * 4.0f, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                frontWideButton.setParent(params.getTopPivot());
                final Node frontNarrowButton = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 2.0f, params.getUnit() * 0.4f, params.getUnit() * 0.15f, params.getUnit() / 5, 1, new Vector3(params.getHeight() / 2, params.getWidth() / 4 - params.getUnit() * 0.5f, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                frontNarrowButton.setParent(params.getTopPivot());
                final Node frontFarButton = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 2.0f, params.getUnit() * 0.4f, params.getUnit() * 0.15f, params.getUnit() / 5, 1, new Vector3(params.getHeight() / 2, params.getWidth() / 4 + params.getUnit() * 2.0f, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                frontFarButton.setParent(params.getTopPivot());
                break;
            case 10:
                params = this.params;
                // Same position as branch 10's mirror in branch 5, but with x positive and
                // attached to the top pivot.
                final Vector3 vector6 = new Vector3(params.getHeight() / 2 - params.getUnit() - params.getScale() * 3, params.getWidth() / 2 - params.getUnit() - params.getScale() * 3, -params.getUnit());
                final Node frontLens = DeviceFrameRenderer.createFrameNode(params.getUnit(), params.getScale(), 3, vector6, mat);
                frontLens.setParent(params.getTopPivot());
                final Node frontSecondLens = DeviceFrameRenderer.createFrameNode(params.getUnit(), params.getScale(), 3, new Vector3(params.getHeight() / 2 - params.getUnit() - params.getScale() * 3, params.getWidth() / 2 - params.getUnit() * 3.5f - params.getScale() * 3, -params.getUnit()), mat);
                frontSecondLens.setParent(params.getTopPivot());
                break;
            default:
                params = this.params;
                mat.setFloat("reflectance", 0.0f);
                // The slot is centred at x = 0 on the -width/2 side.
                final Node baseSlot = DeviceFrameRenderer.createRoundedFrameNode(params, params.getUnit() * 1.5f, params.getUnit() / 2, params.getUnit() * 0.01f, params.getUnit() / 4, 2, new Vector3(0.0f, -params.getWidth() / 2, -params.getUnit() / 2.0f), mat, false, false, false, false, 1920);
                baseSlot.setParent(params.getBottomPivot());
                // Same spacing as branch 6's loop (2.5 to 4 units), but laid along x on the
                // -width/2 side.
                for (int k = 5; k < 9; ++k) {
                    final Node baseLine = DeviceFrameRenderer.createFrameNode(params.getUnit() / 5, params.getUnit() * 0.01f, 2, new Vector3(k * params.getUnit() / 2.0f, -params.getWidth() * 0.5f, -params.getUnit() / 2.0f), mat);
                    baseLine.setParent(params.getBottomPivot());
                }
                final Node baseLongMark = DeviceFrameRenderer.createFrameNode(params.getUnit() / 3, params.getUnit() * 0.01f, 2, new Vector3(-7 * params.getUnit() / 2.0f, -params.getWidth() * 0.5f, -params.getUnit() / 2.0f), mat);
                baseLongMark.setParent(params.getBottomPivot());
                // This mark and the one below attach to the top pivot. The slot and the marks
                // above use the bottom pivot.
                final Node baseUpperMark = DeviceFrameRenderer.createFrameNode(params.getUnit() / 6, params.getUnit() * 0.01f, 2, new Vector3(params.getUnit() * 7.0f / 2.0f, params.getWidth() * 0.5f, -params.getUnit() / 2.0f), mat);
                baseUpperMark.setParent(params.getTopPivot());
                final Node baseLowerMark = DeviceFrameRenderer.createFrameNode(params.getUnit() / 6, params.getUnit() * 0.01f, 1, new Vector3(-params.getHeight() * 0.5f, params.getWidth() * 0.2f, -params.getUnit() / 2.0f), mat);
                baseLowerMark.setParent(params.getTopPivot());
                break;
        }
    }
}
