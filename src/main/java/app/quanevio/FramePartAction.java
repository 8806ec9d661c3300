package app.quanevio;

import kotlin.jvm.internal.Intrinsics;
import app.frame2.DeviceFrameRenderer;
import app.func.ValueMapper;
import kotlin.jvm.internal.Lambda;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ShapeFactory;
import kotlin.Unit;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Material;

/**
 * Builds one part of a DeviceFrame once that part's material has loaded. The index picks the part,
 * and every part is attached under the owner's nodes.
 */
public final class FramePartAction extends Lambda implements ValueMapper {

  public final int index;

  public final DeviceFrame owner;

  /**
   * The index is fixed per instance. DeviceFrame creates one action for each of 0 to 5, and any
   * index above 4 builds the default part.
   */
  public FramePartAction(DeviceFrame owner, final int index) {
    super(1);
    this.index = index;
    this.owner = owner;
  }

  // Builds the frame part selected by index once its material is ready.
  public final void renderPart(Material it) {

    int index = this.index;
    DeviceFrame owner = this.owner;
    // Every branch reads owner fields when it runs, not when the action is created. Both setSize
    // and update must therefore have run before the material finishes loading.
    switch (index) {
      // Only this part checks its material for null. With minThickness 1 (thickness 2.5, border 96
      // by 51), the shadow sits at (20, 42.5, -1.75).
      case 0: {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (owner.showBorder) {
          final float borderThickness = owner.thickness;
          final float shadow_space = owner.minThickness;
          DeviceFrameRenderer.createFrameNode(
            borderThickness,
            shadow_space,
            3,
            new Vector3(owner.borderHeight / 2 - borderThickness - 3 *
              shadow_space, owner.borderWidth / 2 - borderThickness - 3 *
              shadow_space,
              -borderThickness / 2 - shadow_space / 2),
            it).setParent(owner.root);
        } else {
          // The portrait layout mirrors the landscape one by negating x. It does not swap x and y.
          final float borderThickness = owner.thickness;
          final float shadow_space = owner.minThickness;
          DeviceFrameRenderer.createFrameNode(
            borderThickness,
            shadow_space,
            3,
            new Vector3(-(owner.borderHeight / 2 -
              borderThickness -
              3 * shadow_space),
              owner.borderWidth / 2 - borderThickness - 3 *
                shadow_space,
              -borderThickness / 2 -
                shadow_space / 2),
            it).setParent(owner.root);
        }

        break;
      }
      // The shell of the body at z = -3/5 of the thickness, which is -1.5 for a thickness of 2.5.
      // The pieces below hang off the hinge chain, so the hinge animations move them.
      case 1: {

        it.setFloat("reflectance", 0.0F);
        final float mainOffset = 2;
        final float p0 = owner.borderWidth;
        final float p1 = owner.borderHeight;
        final float frameInset = owner.thickness / 5;
        final float cornerRadiusfactor = 5;
        final float cornerRadius = owner.cornerSize;
        final float sceneOffset = 3;
        final Vector3 centre_pos = new Vector3(0f, 0f, -owner.thickness *
          sceneOffset / cornerRadiusfactor);
        final boolean backFacing = false;
        boolean left = !owner.showBorder;
        boolean top = owner.showBorder;
        boolean bottom = false;
        // Passed to createRoundedFrameNode unchanged.
        final int cornerRadious = 1152;
        DeviceFrameRenderer.createRoundedFrameNode(
          owner,
          p0,
          p1,
          frameInset,
          cornerRadius,
          3,
          centre_pos,
          it,
          backFacing,
          left,
          top,
          bottom,
          cornerRadious
        ).setParent(owner.root);
        // This branch lays the pieces along x using borderHeight, and the other branch lays them
        // along y using borderWidth. The two branches must be kept in step.
        if (owner.showBorder) {
          Node camViewFrame = new Node();
          final float showborder_camViewFrame_p0 = owner.thickness / 10;
          final float showborder_camViewFrame_p1 = owner.borderWidth;
          final float showborder_camViewFrame_p2 = owner.thickness /
            cornerRadiusfactor + owner.thickness;
          camViewFrame.setRenderable(ShapeFactory.makeCube(new Vector3(
            showborder_camViewFrame_p0,
            showborder_camViewFrame_p1,
            showborder_camViewFrame_p2),
            new Vector3(0f, 0f, owner.thickness / mainOffset +
              owner.thickness / 10), it));
          // The hinge nodes must be the ones from onPrepare. The constructor's nodes have no
          // parent, so a part attached to them would not be under root.
          camViewFrame.setParent(owner.hingeNode);
          Node sensor = new Node();

          final float showBorder_sensors_p0 = owner.borderHeight / sceneOffset +
            owner.thickness / cornerRadiusfactor;
          final float showBorder_sensors_p1 = owner.borderWidth;

          final float showBorder_sensors_p2 = owner.thickness / cornerRadiusfactor;
          sensor.setRenderable(ShapeFactory.makeCube(new Vector3(
            showBorder_sensors_p0,
            showBorder_sensors_p1,
            showBorder_sensors_p2),
            new Vector3(
              owner.borderHeight / 6 + owner.thickness / 10,
              0f,
              0f), it));
          sensor.setParent(owner.upperNode);
          Node screenFrame = new Node();
          final float showBorder_screenFrame_p0 = owner.borderHeight /
            sceneOffset;
          final float showBorder_screenFrame_p1 = owner.borderWidth;
          final float showBorder_screenFrame_p2 = owner.thickness / cornerRadiusfactor;
          screenFrame.setRenderable(ShapeFactory.makeCube(new Vector3(
            showBorder_screenFrame_p0,
            showBorder_screenFrame_p1,
            showBorder_screenFrame_p2),
            new Vector3(
              owner.borderHeight / 6,
              0f,
              0f), it));
          screenFrame.setParent(owner.middleNode);
          // Width and height are given in the same order as the body call in case 4, so they are
          // swapped relative to the boxes above.
          final float showBorder_screenhole_p0 = owner.borderWidth;
          final float showBorder_screenhole_p1 = owner.borderHeight /
            sceneOffset;
          final float sh_frameInset = owner.thickness / cornerRadiusfactor;
          final float sh_cornerRadius = owner.cornerSize;
          final float sh_p0 = owner.borderHeight / 6;
          final float sh_p1 = 0f;
          final float sh_p2 = 0f;
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            showBorder_screenhole_p0,
            showBorder_screenhole_p1,
            sh_frameInset,
            sh_cornerRadius,
            3,
            new Vector3(sh_p0, sh_p1, sh_p2), it, false,
            false, true, false, 1408
          ).setParent(owner.lowerNode);
        } else {
          Node camViewFrame = new Node();
          final float showborder_camViewFrame_p0 = owner.borderHeight;
          final float showborder_camViewFrame_p1 = owner.thickness / 10;
          final float showborder_camViewFrame_p2 = owner.thickness / 5 +
            owner.thickness;
          camViewFrame.setRenderable(ShapeFactory.makeCube(new Vector3(
            showborder_camViewFrame_p0,
            showborder_camViewFrame_p1,
            showborder_camViewFrame_p2),
            new Vector3(0f,
              0f, owner.thickness / mainOffset + owner.thickness /
                10), it));
          camViewFrame.setParent(owner.hingeNode);
          Node sensor = new Node();
          final float showBorder_sensors_p0 = owner.borderHeight;
          final float showBorder_sensors_p1 = owner.borderWidth /
            sceneOffset + owner.thickness / cornerRadiusfactor;
          final float showBorder_sensors_p2 = owner.thickness / cornerRadiusfactor;
          sensor.setRenderable(ShapeFactory.makeCube(new Vector3(
            showBorder_sensors_p0,
            showBorder_sensors_p1,
            showBorder_sensors_p2),
            new Vector3(
              0f,
              owner.borderWidth / 6 + owner.thickness / 10,
              0f), it));
          sensor.setParent(owner.upperNode);
          Node screenFrame = new Node();
          final float showBorder_screenFrame_p0 = owner.borderHeight;
          final float showBorder_screenFrame_p1 = owner.borderWidth /
            sceneOffset;
          final float showBorder_screenFrame_p2 = owner.thickness / cornerRadiusfactor;
          screenFrame.setRenderable(ShapeFactory.makeCube(new Vector3(
            showBorder_screenFrame_p0,
            showBorder_screenFrame_p1,
            showBorder_screenFrame_p2),
            new Vector3(
              0f,
              owner.borderWidth / 6,
              0f), it));
          screenFrame.setParent(owner.middleNode);
          final float showBorder_screenhole_p0 = owner.borderWidth /
            sceneOffset;
          final float showBorder_screenhole_p1 = owner.borderHeight;
          final float sh_frameInset = owner.thickness / cornerRadiusfactor;
          final float sh_p0 = 0f;
          final float sh_p1 = owner.borderWidth / 6;
          final float sh_p2 = 0f;
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            showBorder_screenhole_p0,
            showBorder_screenhole_p1,
            sh_frameInset,
            owner.cornerSize,
            3,
            new Vector3(sh_p0, sh_p1, sh_p2), it, false,
            true, false, false, 1664
          ).setParent(owner.lowerNode);
        }
        break;
      }
      case 2: {

        // The small raised parts and their shadow. With showBorder they sit on the +x edge,
        // otherwise on the -x side.
        it.setFloat("reflectance", 0.2F);
        if (owner.showBorder) {
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            owner.thickness * 1.7F,
            owner.thickness * 0.4F,
            owner.thickness * 0.15F,
            owner.thickness / 5,
            1,
            new Vector3(
              owner.borderHeight * 0.5F,
              owner.borderWidth / 3 - owner.thickness * 0.5F,
              0.0F),
            it, false,
            false, false, false, 1920
          ).setParent(owner.root);
          // Centred 2 thicknesses from the previous part. Each part is 1.7 thicknesses long, which
          // leaves a 0.3 thickness gap between them.
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            owner.thickness * 1.7F,
            owner.thickness * 0.4F,
            owner.thickness * 0.15F,
            owner.thickness / 5,
            1,
            new Vector3(
              owner.borderHeight * 0.5F,
              owner.borderWidth / 3 + owner.thickness * 1.5F,
              0.0F),
            it, false,
            false, false, false, 1920
          ).setParent(owner.root);
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            owner.thickness * 2.0F,
            owner.thickness * 0.4F,
            owner.thickness * 0.15F,
            owner.thickness / 5,
            2,
            new Vector3(
              owner.borderHeight / 2 - owner.thickness * 3,
              owner.borderWidth * 0.5F,
              0.0F),
            it, false,
            false, false, false, 1920
          ).setParent(owner.root);
        } else {
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            owner.thickness * 1.7F,
            owner.thickness * 0.4F,
            owner.thickness * 0.15F,
            owner.thickness / 5,
            2,
            new Vector3(
              -(owner.borderHeight / 3 - owner.thickness * 0.5F),
              owner.borderWidth * 0.5F,
              0.0F),
            it, false,
            false, false, false, 1920
          ).setParent(owner.root);
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            owner.thickness * 1.7F,
            owner.thickness * 0.4F,
            owner.thickness * 0.15F,
            owner.thickness / 5,
            2,
            new Vector3(
              -(owner.borderHeight / 3 + owner.thickness * 1.5F),
              owner.borderWidth * 0.5F,
              0.0F),
            it, false,
            false, false, false, 1920
          ).setParent(owner.root);
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            owner.thickness * 2.0F,
            owner.thickness * 0.4F,
            owner.thickness * 0.15F,
            owner.thickness / 5,
            1,
            new Vector3(
              -owner.borderHeight * 0.5F,
              owner.borderWidth / 2 - owner.thickness * 3,
              0.0F),
            it, false,
            false, false, false, 1920
          ).setParent(owner.root);
        }

        // Same placement as part 0's shadow, but 1.1 times as wide and only a third of
        // minThickness deep instead of half.
        if (owner.showBorder) {
          final float showBorder_p0 = owner.thickness * 1.1F;
          final float showBorder_p1 = owner.minThickness;
          final int showBorder_p2 = 3;
          final float showBorder_centre_pos_p0 = owner.borderHeight /
            2 - owner.thickness - 3 * owner.minThickness;
          final float showBorder_centre_pos_p1 = owner.borderWidth /
            2 - owner.thickness - 3 * owner.minThickness;
          final float showBorder_centre_pos_p2 = -owner.thickness /
            2 - owner.minThickness / 3;
          DeviceFrameRenderer.createFrameNode(
            showBorder_p0,
            showBorder_p1,
            showBorder_p2,
            new Vector3(showBorder_centre_pos_p0,
              showBorder_centre_pos_p1,
              showBorder_centre_pos_p2),
            it).setParent(owner.root);
        } else {
          final float notShowBorder_p0 = owner.thickness * 1.1F;
          final float notShowBorder_p1 = owner.minThickness;
          final int notShowBorder_p2 = 3;
          final float notShowBorder_centre_pos_p0 = -(owner.borderHeight /
            2 - owner.thickness - 3 * owner.minThickness);
          final float notShowBorder_centre_pos_p1 = owner.borderWidth /
            2 - owner.thickness - 3 * owner.minThickness;
          final float notShowBorder_centre_pos_p2 = -owner.thickness /
            2 - owner.minThickness / 3;
          DeviceFrameRenderer.createFrameNode(
            notShowBorder_p0,
            notShowBorder_p1,
            notShowBorder_p2,
            new Vector3(
              notShowBorder_centre_pos_p0,
              notShowBorder_centre_pos_p1,
              notShowBorder_centre_pos_p2), it).setParent(owner.root);
        }
        // A wide, shallow part on the edge opposite the parts above, placed at a fifth of the
        // side.
        if (owner.showBorder) {
          final float showBorder_p0 = owner.thickness * 3.0F;
          final float showBorder_p1 = owner.thickness * 0.01F;
          final float showBorder_p2 = 1;
          final float showBorder_centre_pos_p0 = -owner.borderHeight /
            2;
          final float showBorder_centre_pos_p1 = owner.borderWidth *
            0.2F - owner.thickness * 2.0F;
          final float showBorder_centre_pos_p2 = 0F;
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            showBorder_p0,
            owner.thickness / 3,
            showBorder_p1,
            owner.thickness / 6,
            (int) showBorder_p2,
            new Vector3(showBorder_centre_pos_p0,
              showBorder_centre_pos_p1,
              showBorder_centre_pos_p2), it, false,
            false, false, false, 1920
          ).setParent(owner.root);
        } else {
          final float notShowBorder_p0 = owner.thickness * 3.0F;
          final float notShowBorder_p1 = owner.thickness * 0.01F;
          final float notShowBorder_p2 = 2;
          final float notShowBorder_centre_pos_p0 = -(owner.borderHeight *
            0.2F - owner.thickness * 2.0F);
          final float notShowBorder_centre_pos_p1 = -owner.borderWidth / 2;
          final float notShowBorder_centre_pos_p2 = 0F;
          DeviceFrameRenderer.createRoundedFrameNode(owner, notShowBorder_p0,
            owner.thickness / 3,
            notShowBorder_p1,
            owner.thickness / 6,
            (int) notShowBorder_p2,
            new Vector3(
              notShowBorder_centre_pos_p0,
              notShowBorder_centre_pos_p1,
              notShowBorder_centre_pos_p2),
            it, false,
            false, false, false, 1920).setParent(owner.root);
        }
        break;
      }
      // Both layouts place four pairs of small marks mirrored about the centre.
      case 3:

        it.setFloat("reflectance", 0.0F);
        if (owner.showBorder) {
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            owner.thickness * 1.5F,
            owner.thickness / 2,
            owner.thickness * 0.01F,
            owner.thickness / 4,
            2,
            new Vector3(
              0f,
              -owner.borderWidth * 0.5F,
              0f),
            it, false,
            false, false, false, 1920
          ).setParent(owner.root);
          // For i = 5 to 8 the marks sit 2.5, 3, 3.5 and 4 thicknesses in from each end. With a
          // thickness of 2.5 that is 6.25 to 10.
          for (int i = 5; i < 9; i++) {
            DeviceFrameRenderer.createFrameNode(
              owner.thickness / 5,
              owner.thickness * 0.01F,
              2,
              new Vector3(
                owner.thickness * (float) i / 2.0F
                  + -owner.borderHeight / 2.0F,
                -owner.borderWidth * 0.5F,
                0f),
              it
            ).setParent(owner.root);
            DeviceFrameRenderer.createFrameNode(
              owner.thickness / 5,
              owner.thickness * 0.01F,
              2,
              new Vector3(
                owner.borderHeight / 2.0F
                  - owner.thickness * (float) i / 2.0F,
                -owner.borderWidth * 0.5F,
                0f),
              it
            ).setParent(owner.root);
          }
          DeviceFrameRenderer.createFrameNode(
            owner.thickness / 6,
            owner.thickness * 0.01F,
            2,
            new Vector3(
              -owner.thickness * 7 / 2.0F,
              owner.borderWidth * 0.5F,
              0f),
            it
          ).setParent(owner.root);
          DeviceFrameRenderer.createFrameNode(
            owner.thickness / 6,
            owner.thickness * 0.01F,
            1,
            new Vector3(
              -owner.borderHeight * 0.5F,
              owner.borderWidth * 0.2F,
              0f),
            it
          ).setParent(owner.root);
        } else {
          // In portrait the marks move to the +x edge and run along y.
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            owner.thickness * 1.5F,
            owner.thickness / 2,
            owner.thickness * 0.01F,
            owner.thickness / 4,
            1,
            new Vector3(
              owner.borderHeight * 0.5F,
              0f,
              0f),
            it, false,
            false, false, false, 1920
          ).setParent(owner.root);
          for (int i = 5; i < 9; i++) {
            DeviceFrameRenderer.createFrameNode(
              owner.thickness / 5,
              owner.thickness * 0.01F,
              1,
              new Vector3(
                owner.borderHeight * 0.5F,
                owner.thickness * (float) i / 2.0F
                  + -owner.borderWidth / 2.0F,
                0f),
              it
            ).setParent(owner.root);
            DeviceFrameRenderer.createFrameNode(
              owner.thickness / 5,
              owner.thickness * 0.01F,
              1,
              new Vector3(
                owner.borderHeight * 0.5F,
                owner.borderWidth / 2.0F
                  - owner.thickness * (float) i / 2.0F,
                0f),
              it
            ).setParent(owner.root);
          }
          DeviceFrameRenderer.createFrameNode(
            owner.thickness / 6,
            owner.thickness * 0.01F,
            1,
            new Vector3(
              -owner.borderHeight * 0.5F,
              -owner.thickness * 7 / 2.0F,
              0f),
            it
          ).setParent(owner.root);
          DeviceFrameRenderer.createFrameNode(
            owner.thickness / 6,
            owner.thickness * 0.01F,
            2,
            new Vector3(
              -owner.borderHeight * 0.2F,
              -owner.borderWidth * 0.5F,
              0f),
            it
          ).setParent(owner.root);
        }

        break;
      // The body covers the full border size and is the most reflective part, at 0.7.
      case 4:

        it.setFloat("reflectance", 0.7F);
        DeviceFrameRenderer.createRoundedFrameNode(owner, owner.borderWidth,
          owner.borderHeight,
          owner.thickness,
          owner.cornerSize,
          3,
          new Vector3(),
          it, false,
          false, false, false, 1920
        ).setParent(owner.root);
        break;
      // Reached for index 5. A black strip near one edge, raised by thickness - minThickness (1.5
      // when minThickness is 1).
      default: {
        it.setFloat("reflectance", 0.2F);
        final float v0 = 0;
        final float v1 = 0;
        float p0 = 0f;
        float p1 = 0f;
        float p2 = 0f;
        if (owner.showBorder) {
          p0 = owner.thickness / 6;
          p1 = 0.01F * owner.thickness;
          p2 = 3;
          final float t1 = owner.borderWidth / 2 - 2
            * owner.minThickness;
          // Unlike the other shadows, this one sits above the face instead of behind it.
          final float t2 = owner.thickness - owner.minThickness;
          float centre_pos_p0 = v0;
          float centre_pos_p1 = t1;
          float centre_pos_p2 = t2;
          DeviceFrameRenderer.createFrameNode(
            p0,
            p1,
            (int) p2,
            new Vector3(centre_pos_p0,
              centre_pos_p1,
              centre_pos_p2),
            it).setParent(owner.root);
        } else {
          p0 = owner.thickness / 6;
          p1 = 0.01F * owner.thickness;
          p2 = 3;
          final float t1 = -(owner.borderHeight / 2
            - 2 * owner.minThickness);
          final float t2 = v1;
          final float t3 = owner.thickness - owner.minThickness;
          float centre_pos_p0 = t1;
          float centre_pos_p1 = t2;
          float centre_pos_p2 = t3;
          DeviceFrameRenderer.createFrameNode(
            p0,
            p1,
            (int) p2,
            new Vector3(centre_pos_p0,
              centre_pos_p1,
              centre_pos_p2),
            it).setParent(owner.root);
        }

        break;
      }
    }
  }

  /**
   * Every index takes the same path, because renderPart does the selecting. The value must be a
   * Material, or the cast throws.
   */
  @Override
  public final Object apply(Object value) {
    Material target = (Material) value;
    Unit result = Unit.INSTANCE;
    switch (index) {
      case 0:
        renderPart(target);
        return result;
      case 1:
        renderPart(target);
        return result;
      case 2:
        renderPart(target);
        return result;
      case 3:
        renderPart(target);
        return result;
      case 4:
        renderPart(target);
        return result;
      default:
        renderPart(target);
        return result;
    }
  }
}
