/*
 * Turns a resolved Sceneform material into device-frame geometry for an owning ScreenshotFrame.
 * apply casts its argument and hands it to render, whose switch on variant picks one of five part
 * groups. Each group may set the material's reflectance, then builds nodes through
 * DeviceFrameRenderer helpers or ShapeFactory cubes and parents each one to owner.root. Sizes and
 * positions come from the owner's thickness, borderWidth, borderHeight and cornerSize as they
 * stand when the material arrives. The owner's showBorder flag chooses between two layouts inside
 * most groups.
 */
package app.quanevio;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Material;

import app.frame2.DeviceFrameRenderer;
import com.google.ar.sceneform.math.Vector3;
import app.func.ValueMapper;
import kotlin.jvm.internal.Lambda;
import com.google.ar.sceneform.rendering.ShapeFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one group of device parts (selected by {@code variant}) once its material is ready
 * and attaches the resulting nodes to the owner's root node.
 */
public final class PartRenderer extends Lambda implements ValueMapper {
    /**
     * Selects the part group: 0 through 3 match their own cases, and any other value, such as the
     * 4 ScreenshotFrame passes, falls to the default group.
     */
    public final int variant;
    /**
     * Supplies the dimensions, the showBorder flag and the root node. render reads them on each
     * call rather than copying them here, so it sees the values current when the material
     * resolves.
     */
    public final ScreenshotFrame owner;

    public PartRenderer(ScreenshotFrame owner, int variant) {
        // Arity 1 for the Kotlin Lambda base, matching the single material argument that apply
        // takes.
        super(1);
        this.variant = variant;
        this.owner = owner;
    }

    /**
     * Receives the resolved material and returns Unit.INSTANCE. An argument that is not a Material
     * throws ClassCastException at the cast. Every case takes the same path, so the switch only
     * passes the material on to render.
     */
    @Override
    public final Object apply(Object value) {
        Material material = (Material) value;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                render(material);
                return unit;
            case 1:
                render(material);
                return unit;
            case 2:
                render(material);
                return unit;
            case 3:
                render(material);
                return unit;
            default:
                render(material);
                return unit;
        }
    }

    /**
     * Needs a non-null material: every branch but case 2 dereferences it at once through setFloat,
     * and case 2 checks it explicitly. Each call only adds nodes and never removes any, so running
     * it twice for one owner attaches a second copy of the group.
     */
    public final void render(Material material) {
        ScreenshotFrame owner = this.owner;
        switch (this.variant) {
            case 0:
                // Full reflectance. Cases 1 and 3 use 0.2 and the default group uses 0.0, while
                // case 2 leaves the material's reflectance untouched.
                material.setFloat("reflectance", 1.0f);
                // Full borderWidth by borderHeight outline at the origin, with thickness as the
                // third size argument and the owner's cornerSize.
                DeviceFrameRenderer.createRoundedFrameNode(owner, owner.borderWidth, owner.borderHeight, owner.thickness, owner.cornerSize, 3, new Vector3(), material, false, false, false, false, 1920).setParent(owner.root);
                return;
            case 1:
                material.setFloat("reflectance", 0.2f);
                // Same outline as case 0 but with 0.001 in place of thickness, moved along -z by
                // half the thickness plus 0.0005. With thickness 0.0037 that puts it at z =
                // -0.00235.
                DeviceFrameRenderer.createRoundedFrameNode(owner, owner.borderWidth, owner.borderHeight, 0.001f, owner.cornerSize, 3, new Vector3(0.0f, 0.0f, -owner.thickness / 2 - 5.0E-4f), material, false, false, false, false, 1920).setParent(owner.root);
                return;
            case 2: {
                boolean showBorder = owner.showBorder;
                Node root = owner.root;
                // showBorder true is the wide or placeholder layout chosen in setSize. The false
                // branch places the same three pieces rotated a quarter turn, with borderWidth and
                // borderHeight swapping roles: the first piece at (h*0.3, w/2 - h*0.2) becomes
                // (-(h/2 - w*0.2), w*0.3).
                if (showBorder) {
                    Vector3 firstPosition = new Vector3(owner.borderHeight * 0.3f, owner.borderWidth / 2 - owner.borderHeight * 0.2f, -owner.thickness * 0.7f);
                    // Kotlin's null check on the material. Case 2 never calls setFloat, so this is
                    // where a null material is first caught.
                    Intrinsics.checkNotNullExpressionValue(material, "it");
                    // All three pieces share size borderHeight*0.09, the thickness argument and z
                    // = -thickness*0.7; only x and y differ.
                    DeviceFrameRenderer.createFrameNode(owner.borderHeight * 0.09f, owner.thickness, 3, firstPosition, material).setParent(root);
                    DeviceFrameRenderer.createFrameNode(owner.borderHeight * 0.09f, owner.thickness, 3, new Vector3(owner.borderHeight * 0.3f, owner.borderWidth / 2 - owner.borderHeight * 0.4f - owner.thickness * 0.4f, -owner.thickness * 0.7f), material).setParent(root);
                    DeviceFrameRenderer.createFrameNode(0.09f * owner.borderHeight, owner.thickness, 3, new Vector3(0.1f * owner.borderHeight - 0.4f * owner.thickness, owner.borderWidth / 2 - owner.borderHeight * 0.3f - 0.2f * owner.thickness, -owner.thickness * 0.7f), material).setParent(root);
                    return;
                }
                // Sizes here scale by borderWidth instead of borderHeight, the counterpart of the
                // swap described above.
                Vector3 firstPosition = new Vector3(-(owner.borderHeight / 2 - owner.borderWidth * 0.2f), owner.borderWidth * 0.3f, -owner.thickness * 0.7f);
                Intrinsics.checkNotNullExpressionValue(material, "it");
                DeviceFrameRenderer.createFrameNode(owner.borderWidth * 0.09f, owner.thickness, 3, firstPosition, material).setParent(root);
                DeviceFrameRenderer.createFrameNode(owner.borderWidth * 0.09f, owner.thickness, 3, new Vector3(-(owner.borderHeight / 2 - owner.borderWidth * 0.4f - owner.thickness * 0.4f), owner.borderWidth * 0.3f, -owner.thickness * 0.7f), material).setParent(root);
                DeviceFrameRenderer.createFrameNode(0.09f * owner.borderWidth, owner.thickness, 3, new Vector3(-(owner.borderHeight / 2 - 0.3f * owner.borderWidth - 0.2f * owner.thickness), owner.borderWidth * 0.1f - 0.4f * owner.thickness, -owner.thickness * 0.7f), material).setParent(root);
                return;
            }
            case 3: {
                // Four separate showBorder checks follow. The first and third place pieces on the
                // x = ±borderHeight/2 sides when true and on the y = ±borderWidth/2 sides when
                // false. The second builds an inset block at z = -thickness*0.6, and the fourth
                // adds thin slabs near the corners.
                material.setFloat("reflectance", 0.2f);
                boolean showBorder = owner.showBorder;
                Node root = owner.root;
                if (showBorder) {
                    // Three pieces with 1 as the sixth argument. The 2.5*thickness one sits at
                    // +borderHeight/2, and the two 1.7*thickness ones sit at -borderHeight/2, the
                    // second 2*thickness further along y than the first.
                    DeviceFrameRenderer.createRoundedFrameNode(owner, owner.thickness * 2.5f, owner.thickness / 2.5f, owner.thickness * 0.15f, owner.thickness / 5.0f, 1, new Vector3(owner.borderHeight * 0.5f, owner.borderWidth / 6, 0.0f), material, false, false, false, false, 1920).setParent(root);
                    DeviceFrameRenderer.createRoundedFrameNode(owner, owner.thickness * 1.7f, owner.thickness / 2.5f, owner.thickness * 0.15f, owner.thickness / 5.0f, 1, new Vector3(-owner.borderHeight * 0.5f, owner.borderWidth / 10, 0.0f), material, false, false, false, false, 1920).setParent(root);
                    DeviceFrameRenderer.createRoundedFrameNode(owner, 1.7f * owner.thickness, owner.thickness / 2.5f, owner.thickness * 0.15f, owner.thickness / 5.0f, 1, new Vector3(-owner.borderHeight * 0.5f, owner.thickness * 2.0f + owner.borderWidth / 10, 0.0f), material, false, false, false, false, 1920).setParent(root);
                } else {
                    // Rotated counterpart using 2 as the sixth argument, with the pieces at y =
                    // ±borderWidth/2.
                    DeviceFrameRenderer.createRoundedFrameNode(owner, owner.thickness * 2.5f, owner.thickness / 2.5f, owner.thickness * 0.15f, owner.thickness / 5.0f, 2, new Vector3(-owner.borderHeight / 6, owner.borderWidth * 0.5f, 0.0f), material, false, false, false, false, 1920).setParent(root);
                    DeviceFrameRenderer.createRoundedFrameNode(owner, owner.thickness * 1.7f, owner.thickness / 2.5f, owner.thickness * 0.15f, owner.thickness / 5.0f, 2, new Vector3(-owner.borderHeight / 10, -owner.borderWidth * 0.5f, 0.0f), material, false, false, false, false, 1920).setParent(root);
                    DeviceFrameRenderer.createRoundedFrameNode(owner, 1.7f * owner.thickness, owner.thickness / 2.5f, owner.thickness * 0.15f, owner.thickness / 5.0f, 2, new Vector3(-(owner.thickness * 2.0f + owner.borderHeight / 10), -owner.borderWidth * 0.5f, 0.0f), material, false, false, false, false, 1920).setParent(root);
                }
                if (owner.showBorder) {
                    // With borderHeight 0.049, thickness 0.0037 and cornerSize 0.00752, the block
                    // gets sides of about 0.0255 and a corner value of 0.00752 - 0.00222 = 0.0053.
                    float moduleSize = owner.borderHeight * 0.52f;
                    DeviceFrameRenderer.createRoundedFrameNode(owner, moduleSize, moduleSize, owner.thickness * 0.5f, owner.cornerSize - owner.thickness * 0.6f, 3, new Vector3(owner.borderHeight * 0.2f - owner.thickness * 0.2f, owner.borderWidth / 2 - owner.borderHeight * 0.3f - owner.thickness * 0.2f, -owner.thickness * 0.6f), material, false, false, false, false, 1920).setParent(root);
                    // These three reuse the x and y of case 2's pieces, but with size
                    // borderHeight*0.1 instead of 0.09 and z = -thickness*0.6 instead of -0.7.
                    DeviceFrameRenderer.createFrameNode(owner.borderHeight * 0.1f, owner.thickness, 3, new Vector3(owner.borderHeight * 0.3f, owner.borderWidth / 2 - owner.borderHeight * 0.2f, -owner.thickness * 0.6f), material).setParent(root);
                    DeviceFrameRenderer.createFrameNode(owner.borderHeight * 0.1f, owner.thickness, 3, new Vector3(owner.borderHeight * 0.3f, owner.borderWidth / 2 - owner.borderHeight * 0.4f - owner.thickness * 0.4f, -owner.thickness * 0.6f), material).setParent(root);
                    DeviceFrameRenderer.createFrameNode(0.1f * owner.borderHeight, owner.thickness, 3, new Vector3(0.1f * owner.borderHeight - 0.4f * owner.thickness, owner.borderWidth / 2 - owner.borderHeight * 0.3f - owner.thickness * 0.2f, -owner.thickness * 0.6f), material).setParent(root);
                } else {
                    float moduleSize = owner.borderWidth * 0.52f;
                    DeviceFrameRenderer.createRoundedFrameNode(owner, moduleSize, moduleSize, owner.thickness * 0.5f, owner.cornerSize - owner.thickness * 0.6f, 3, new Vector3(-(owner.borderHeight / 2 - owner.borderWidth * 0.3f - owner.thickness * 0.2f), owner.borderWidth * 0.2f - owner.thickness * 0.2f, -owner.thickness * 0.6f), material, false, false, false, false, 1920).setParent(root);
                    DeviceFrameRenderer.createFrameNode(owner.borderWidth * 0.1f, owner.thickness, 3, new Vector3(-(owner.borderHeight / 2 - owner.borderWidth * 0.2f), owner.borderWidth * 0.3f, -owner.thickness * 0.6f), material).setParent(root);
                    DeviceFrameRenderer.createFrameNode(owner.borderWidth * 0.1f, owner.thickness, 3, new Vector3(-(owner.borderHeight / 2 - owner.borderWidth * 0.4f - owner.thickness * 0.4f), owner.borderWidth * 0.3f, -owner.thickness * 0.6f), material).setParent(root);
                    DeviceFrameRenderer.createFrameNode(0.1f * owner.borderWidth, owner.thickness, 3, new Vector3(-(owner.borderHeight / 2 - owner.borderWidth * 0.3f - owner.thickness * 0.2f), 0.1f * owner.borderWidth - 0.4f * owner.thickness, -owner.thickness * 0.6f), material).setParent(root);
                }
                if (owner.showBorder) {
                    // One flat piece with 0.01*thickness as its third size argument, at
                    // -borderHeight/2 and y = -borderWidth/10, mirroring in y the first
                    // 1.7*thickness piece at +borderWidth/10.
                    DeviceFrameRenderer.createRoundedFrameNode(owner, 2.7f * owner.thickness, owner.thickness / 3.0f, 0.01f * owner.thickness, owner.thickness / 6.0f, 1, new Vector3(-owner.borderHeight * 0.5f, -owner.borderWidth / 10, 0.0f), material, false, false, false, false, 1920).setParent(root);
                } else {
                    DeviceFrameRenderer.createRoundedFrameNode(owner, 2.7f * owner.thickness, owner.thickness / 3.0f, 0.01f * owner.thickness, owner.thickness / 6.0f, 2, new Vector3(owner.borderHeight / 10, -owner.borderWidth * 0.5f, 0.0f), material, false, false, false, false, 1920).setParent(root);
                }
                if (owner.showBorder) {
                    // makeCube takes size first and center second. Each slab is 0.15*thickness by
                    // 0.001*thickness by thickness and lies on the outline at x = ±borderHeight/2
                    // or y = ±borderWidth/2, 2.8 or 3 thicknesses from a corner. Its 0.001 axis
                    // runs across the edge it sits on; with thickness 0.0037 those offsets are
                    // 0.01036 and 0.0111.
                    Node node1 = new Node();
                    node1.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.15f, owner.thickness * 0.001f, owner.thickness), new Vector3(owner.borderHeight / 2 - owner.thickness * 2.8f, owner.borderWidth / 2, 0.0f), material));
                    node1.setParent(root);
                    Node node2 = new Node();
                    node2.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.15f, owner.thickness * 0.001f, owner.thickness), new Vector3(owner.thickness * 2.8f + -owner.borderHeight / 2, -owner.borderWidth / 2, 0.0f), material));
                    node2.setParent(root);
                    Node node3 = new Node();
                    node3.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.001f, owner.thickness * 0.15f, owner.thickness), new Vector3(-owner.borderHeight / 2, owner.borderWidth / 2 - owner.thickness * 3.0f, 0.0f), material));
                    node3.setParent(root);
                    Node node4 = new Node();
                    node4.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.001f, owner.thickness * 0.15f, owner.thickness), new Vector3(-owner.borderHeight / 2, owner.thickness * 3.0f + -owner.borderWidth / 2, 0.0f), material));
                    node4.setParent(root);
                    Node node5 = new Node();
                    node5.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.001f, owner.thickness * 0.15f, owner.thickness), new Vector3(owner.borderHeight / 2, owner.borderWidth / 2 - owner.thickness * 3.0f, 0.0f), material));
                    node5.setParent(root);
                    Node node6 = new Node();
                    node6.setRenderable(ShapeFactory.makeCube(new Vector3(0.001f * owner.thickness, owner.thickness * 0.15f, owner.thickness), new Vector3(owner.borderHeight / 2, owner.thickness * 3.0f + -owner.borderWidth / 2, 0.0f), material));
                    node6.setParent(root);
                    return;
                }
                // Rotated counterpart of the six slabs above; each thin axis again runs across the
                // edge its slab sits on.
                Node node1 = new Node();
                node1.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.001f, owner.thickness * 0.15f, owner.thickness), new Vector3(-owner.borderHeight / 2, owner.borderWidth / 2 - owner.thickness * 2.8f, 0.0f), material));
                node1.setParent(root);
                Node node2 = new Node();
                node2.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.001f, owner.thickness * 0.15f, owner.thickness), new Vector3(owner.borderHeight / 2, owner.thickness * 2.8f + -owner.borderWidth / 2, 0.0f), material));
                node2.setParent(root);
                Node node3 = new Node();
                node3.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.15f, owner.thickness * 0.001f, owner.thickness), new Vector3(owner.borderHeight / 2 - owner.thickness * 3.0f, -owner.borderWidth / 2, 0.0f), material));
                node3.setParent(root);
                Node node4 = new Node();
                node4.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.15f, owner.thickness * 0.001f, owner.thickness), new Vector3(owner.thickness * 3.0f + -owner.borderHeight / 2, -owner.borderWidth / 2, 0.0f), material));
                node4.setParent(root);
                Node node5 = new Node();
                node5.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.15f, owner.thickness * 0.001f, owner.thickness), new Vector3(owner.borderHeight / 2 - owner.thickness * 3.0f, owner.borderWidth / 2, 0.0f), material));
                node5.setParent(root);
                Node node6 = new Node();
                node6.setRenderable(ShapeFactory.makeCube(new Vector3(owner.thickness * 0.15f, 0.001f * owner.thickness, owner.thickness), new Vector3(owner.thickness * 3.0f + -owner.borderHeight / 2, owner.borderWidth / 2, 0.0f), material));
                node6.setParent(root);
                return;
            }
            default: {
                // Zero reflectance. The base and the strips use sixth argument 2 at y =
                // -borderWidth/2 when showBorder is true, and 1 at x = +borderHeight/2 when it is
                // false.
                material.setFloat("reflectance", 0.0f);
                Node base;
                if (owner.showBorder) {
                    base = DeviceFrameRenderer.createRoundedFrameNode(owner, 1.15f * owner.thickness, owner.thickness / 3, owner.thickness * 0.01f, owner.thickness / 3.5f, 2, new Vector3(0.0f, -owner.borderWidth * 0.5f, 0.0f), material, false, false, false, false, 1920);
                } else {
                    base = DeviceFrameRenderer.createRoundedFrameNode(owner, 1.5f * owner.thickness, owner.thickness / 2, owner.thickness * 0.01f, owner.thickness / 4, 1, new Vector3(owner.borderHeight * 0.5f, 0.0f, 0.0f), material, false, false, false, false, 1920);
                }
                Node root = owner.root;
                base.setParent(root);
                // i starts at 5 outside the branches and serves whichever second loop runs.
                int i = 5;
                if (owner.showBorder) {
                    // The loops add eight strips: five at +thickness*j/2.5 for j = 5..9 and three
                    // at -thickness*i/2.5 for i = 5..7, so no strip lies within 2*thickness of the
                    // center. With thickness 0.0037 the positive ones sit at 0.0074, 0.00888,
                    // 0.01036, 0.01184 and 0.01332.
                    for (int j = 5; j < 10; j++) {
                        DeviceFrameRenderer.createFrameNode(owner.thickness / 7.0f, owner.thickness * 0.01f, 2, new Vector3(owner.thickness * j / 2.5f, -owner.borderWidth * 0.5f, 0.0f), material).setParent(root);
                    }
                    for (; i < 8; i++) {
                        DeviceFrameRenderer.createFrameNode(owner.thickness / 7.0f, owner.thickness * 0.01f, 2, new Vector3(-owner.thickness * i / 2.5f, -owner.borderWidth * 0.5f, 0.0f), material).setParent(root);
                    }
                } else {
                    // Same spacing, laid along y on the +borderHeight/2 side.
                    for (int j = 5; j < 10; j++) {
                        DeviceFrameRenderer.createFrameNode(owner.thickness / 7.0f, owner.thickness * 0.01f, 1, new Vector3(owner.borderHeight * 0.5f, owner.thickness * j / 2.5f, 0.0f), material).setParent(root);
                    }
                    for (; i < 8; i++) {
                        DeviceFrameRenderer.createFrameNode(owner.thickness / 7.0f, owner.thickness * 0.01f, 1, new Vector3(owner.borderHeight * 0.5f, -owner.thickness * i / 2.5f, 0.0f), material).setParent(root);
                    }
                }
                if (owner.showBorder) {
                    // One last piece on a different side from the strips: at x = -borderHeight/2
                    // when true, and at y = -borderWidth/2 with x = borderHeight/10 -
                    // 1.1*thickness when false.
                    DeviceFrameRenderer.createFrameNode(owner.thickness / 10, 0.015f * owner.thickness, 1, new Vector3(-owner.borderHeight * 0.5f, owner.thickness * 1.1f + -owner.borderWidth / 10, 0.0f), material).setParent(root);
                } else {
                    DeviceFrameRenderer.createFrameNode(owner.thickness / 10, 0.015f * owner.thickness, 2, new Vector3(-(owner.thickness * 1.1f + -owner.borderHeight / 10), -owner.borderWidth * 0.5f, 0.0f), material).setParent(root);
                }
                return;
            }
        }
    }
}
