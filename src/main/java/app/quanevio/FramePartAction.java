/*
 * Builds the geometry for one numbered part of a DeviceFrame once that part's material has loaded.
 * Each instance holds the owner and a part index. apply receives the material from the future
 * callback, and renderPart switches on the index to size and place rounded boxes, cubes and frame
 * nodes from the owner's borderWidth, borderHeight, thickness, minThickness and cornerSize. Every
 * part except 4 has a landscape and a portrait form chosen by showBorder, the portrait one trading
 * x for y. Only part 1 attaches nodes to the hinge chain, so only its segments move with
 * animateHinges; all the other nodes hang on root.
 */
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

public final class FramePartAction extends Lambda implements ValueMapper {

  /**
   * Part selector set by DeviceFrame: 4 body, 1 shell and panel segments, 2 accent details, 0
   * detail colour, 3 and 5 black. Any value outside 0 to 4 falls to the default branch.
   */
  public final int index;

  public final DeviceFrame owner;

  public FramePartAction(DeviceFrame owner, final int index) {
    // Declares arity one, matching apply's single material argument.
    super(1);
    this.index = index;
    this.owner = owner;
  }

  // Builds the frame part selected by index once its material is ready.
  public final void renderPart(Material material) {

    // Both fields are final, so every call uses the owner and index given at construction.
    int index = this.index;
    DeviceFrame owner = this.owner;
    switch (index) {
      case 0: {
        // A null material throws here; the other branches throw at their first setFloat call
        // instead.
        Intrinsics.checkNotNullExpressionValue(material, "it");
        // The centre sits thickness plus 3 minThickness in from both half-sizes and t/2 +
        // minThickness/2 back; portrait negates x. With t = 2.5m on the 96 by 51 placeholder this
        // is (20m, 42.5m, −1.75m).
        if (owner.showBorder) {
          final float thickness = owner.thickness;
          final float minThickness = owner.minThickness;
          DeviceFrameRenderer.createFrameNode(
            thickness,
            minThickness,
            3,
            new Vector3(owner.borderHeight / 2 - thickness - 3 *
              minThickness, owner.borderWidth / 2 - thickness - 3 *
              minThickness,
              -thickness / 2 - minThickness / 2),
            material).setParent(owner.root);
        } else {
          final float thickness = owner.thickness;
          final float minThickness = owner.minThickness;
          DeviceFrameRenderer.createFrameNode(
            thickness,
            minThickness,
            3,
            new Vector3(-(owner.borderHeight / 2 -
              thickness -
              3 * minThickness),
              owner.borderWidth / 2 - thickness - 3 *
                minThickness,
              -thickness / 2 -
                minThickness / 2),
            material).setParent(owner.root);
        }

        break;
      }
      case 1: {

        material.setFloat("reflectance", 0.0F);
        final float halves = 2;
        final float shellLength = owner.borderWidth;
        final float shellWidth = owner.borderHeight;
        // The shell uses the body's full borderWidth by borderHeight and cornerSize but is only
        // t/5 deep, centred 0.6t back.
        final float shellDepth = owner.thickness / 5;
        final float fifths = 5;
        final float cornerRadius = owner.cornerSize;
        final float thirds = 3;
        final Vector3 shellPosition = new Vector3(0f, 0f, -owner.thickness *
          thirds / fifths);
        final boolean squareStart = false;
        // The third and fourth boolean flags swap with showBorder, so the shell's treatment
        // follows the folding axis.
        boolean squareEnd = !owner.showBorder;
        boolean squareLeft = owner.showBorder;
        boolean squareRight = false;
        final int defaultMask = 1152;
        DeviceFrameRenderer.createRoundedFrameNode(
          owner,
          shellLength,
          shellWidth,
          shellDepth,
          cornerRadius,
          3,
          shellPosition,
          material,
          squareStart,
          squareEnd,
          squareLeft,
          squareRight,
          defaultMask
        ).setParent(owner.root);
        // In landscape each panel piece is borderWidth across and about a third of borderHeight
        // along x, starting at its node's origin, so the chain from DeviceFrame.onPrepare lines
        // them up end to end.
        if (owner.showBorder) {
          Node camViewFrame = new Node();
          final float camViewFrameX = owner.thickness / 10;
          final float camViewFrameY = owner.borderWidth;
          final float camViewFrameZ = owner.thickness /
            fifths + owner.thickness;
          // makeCube centres the box at the second vector, so a 1.2t depth centred at z = 0.6t
          // runs from the hinge node up to the upper node, which onPrepare places 1.2t forward.
          camViewFrame.setRenderable(ShapeFactory.makeCube(new Vector3(
            camViewFrameX,
            camViewFrameY,
            camViewFrameZ),
            new Vector3(0f, 0f, owner.thickness / halves +
              owner.thickness / 10), material));
          camViewFrame.setParent(owner.hingeNode);
          Node sensor = new Node();

          // Width borderHeight/3 + t/5 centred at borderHeight/6 + t/10 spans x from 0 to
          // borderHeight/3 + t/5, t/10 past the middle node at borderHeight/3 + t/10. For
          // borderHeight 51 and t 2.5 (minThickness units) that is 0 to 17.5, against a middle
          // node at 17.25.
          final float sensorX = owner.borderHeight / thirds +
            owner.thickness / fifths;
          final float sensorY = owner.borderWidth;

          final float sensorZ = owner.thickness / fifths;
          sensor.setRenderable(ShapeFactory.makeCube(new Vector3(
            sensorX,
            sensorY,
            sensorZ),
            new Vector3(
              owner.borderHeight / 6 + owner.thickness / 10,
              0f,
              0f), material));
          sensor.setParent(owner.upperNode);
          Node screenFrame = new Node();
          // Exactly one third wide and centred at borderHeight/6, so it ends at the lower node's
          // origin, borderHeight/3 along.
          final float screenFrameX = owner.borderHeight /
            thirds;
          final float screenFrameY = owner.borderWidth;
          final float screenFrameZ = owner.thickness / fifths;
          screenFrame.setRenderable(ShapeFactory.makeCube(new Vector3(
            screenFrameX,
            screenFrameY,
            screenFrameZ),
            new Vector3(
              owner.borderHeight / 6,
              0f,
              0f), material));
          screenFrame.setParent(owner.middleNode);
          // The last third is a rounded box with cornerSize corners. Hung on lowerNode, it
          // inherits the rotations of all four chain nodes.
          final float screenHoleLength = owner.borderWidth;
          final float screenHoleWidth = owner.borderHeight /
            thirds;
          final float screenHoleDepth = owner.thickness / fifths;
          final float screenHoleRadius = owner.cornerSize;
          final float screenHoleX = owner.borderHeight / 6;
          final float screenHoleY = 0f;
          final float screenHoleZ = 0f;
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            screenHoleLength,
            screenHoleWidth,
            screenHoleDepth,
            screenHoleRadius,
            3,
            new Vector3(screenHoleX, screenHoleY, screenHoleZ), material, false,
            false, true, false, 1408
          ).setParent(owner.lowerNode);
        } else {
          // Portrait mirrors the landscape layout onto y: borderWidth and borderHeight trade
          // places in the sizes, and the offsets move from x to y.
          Node camViewFrame = new Node();
          final float camViewFrameX = owner.borderHeight;
          final float camViewFrameY = owner.thickness / 10;
          final float camViewFrameZ = owner.thickness / 5 +
            owner.thickness;
          camViewFrame.setRenderable(ShapeFactory.makeCube(new Vector3(
            camViewFrameX,
            camViewFrameY,
            camViewFrameZ),
            new Vector3(0f,
              0f, owner.thickness / halves + owner.thickness /
                10), material));
          camViewFrame.setParent(owner.hingeNode);
          Node sensor = new Node();
          final float sensorX = owner.borderHeight;
          // Spans y from 0 to borderWidth/3 + t/5, overlapping the middle node's origin by t/10 as
          // in landscape.
          final float sensorY = owner.borderWidth /
            thirds + owner.thickness / fifths;
          final float sensorZ = owner.thickness / fifths;
          sensor.setRenderable(ShapeFactory.makeCube(new Vector3(
            sensorX,
            sensorY,
            sensorZ),
            new Vector3(
              0f,
              owner.borderWidth / 6 + owner.thickness / 10,
              0f), material));
          sensor.setParent(owner.upperNode);
          Node screenFrame = new Node();
          final float screenFrameX = owner.borderHeight;
          // Exactly borderWidth/3 long and centred at borderWidth/6, ending at the lower node's
          // origin.
          final float screenFrameY = owner.borderWidth /
            thirds;
          final float screenFrameZ = owner.thickness / fifths;
          screenFrame.setRenderable(ShapeFactory.makeCube(new Vector3(
            screenFrameX,
            screenFrameY,
            screenFrameZ),
            new Vector3(
              0f,
              owner.borderWidth / 6,
              0f), material));
          screenFrame.setParent(owner.middleNode);
          // The rounded last third trades length and width compared with landscape, and its true
          // flag sits in the second position rather than the third.
          final float screenHoleLength = owner.borderWidth /
            thirds;
          final float screenHoleWidth = owner.borderHeight;
          final float screenHoleDepth = owner.thickness / fifths;
          final float screenHoleX = 0f;
          final float screenHoleY = owner.borderWidth / 6;
          final float screenHoleZ = 0f;
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            screenHoleLength,
            screenHoleWidth,
            screenHoleDepth,
            owner.cornerSize,
            3,
            new Vector3(screenHoleX, screenHoleY, screenHoleZ), material, false,
            true, false, false, 1664
          ).setParent(owner.lowerNode);
        }
        break;
      }
      case 2: {

        // Slightly reflective accent parts: two 1.7t long, centred at x = borderHeight/2 and 2t
        // apart in y, plus one 2t long at y = borderWidth/2 with the other direction value. With t
        // = 2.5m and width 96m the pair sits at y = 30.75m and 35.75m.
        material.setFloat("reflectance", 0.2F);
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
            material, false,
            false, false, false, 1920
          ).setParent(owner.root);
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
            material, false,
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
            material, false,
            false, false, false, 1920
          ).setParent(owner.root);
        } else {
          // Portrait trades the direction values: the pair moves to y = borderWidth/2 at negated x
          // offsets, and the 2t part to x = −borderHeight/2.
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
            material, false,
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
            material, false,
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
            material, false,
            false, false, false, 1920
          ).setParent(owner.root);
        }

        // Same x and y as part 0's frame node, but with first argument 1.1t instead of t and only
        // minThickness/3 back instead of /2, so the two are layered at one spot.
        if (owner.showBorder) {
          final float radius = owner.thickness * 1.1F;
          final float height = owner.minThickness;
          final int direction = 3;
          final float x = owner.borderHeight /
            2 - owner.thickness - 3 * owner.minThickness;
          final float y = owner.borderWidth /
            2 - owner.thickness - 3 * owner.minThickness;
          final float z = -owner.thickness /
            2 - owner.minThickness / 3;
          DeviceFrameRenderer.createFrameNode(
            radius,
            height,
            direction,
            new Vector3(x,
              y,
              z),
            material).setParent(owner.root);
        } else {
          final float radius = owner.thickness * 1.1F;
          final float height = owner.minThickness;
          final int direction = 3;
          final float x = -(owner.borderHeight /
            2 - owner.thickness - 3 * owner.minThickness);
          final float y = owner.borderWidth /
            2 - owner.thickness - 3 * owner.minThickness;
          final float z = -owner.thickness /
            2 - owner.minThickness / 3;
          DeviceFrameRenderer.createFrameNode(
            radius,
            height,
            direction,
            new Vector3(
              x,
              y,
              z), material).setParent(owner.root);
        }
        // A very thin 3t by t/3 strip at x = −borderHeight/2 and y = 0.2 borderWidth − 2t; for
        // width 96m and t = 2.5m that is y = 14.2m.
        if (owner.showBorder) {
          final float length = owner.thickness * 3.0F;
          final float depth = owner.thickness * 0.01F;
          final float direction = 1;
          final float x = -owner.borderHeight /
            2;
          final float y = owner.borderWidth *
            0.2F - owner.thickness * 2.0F;
          final float z = 0F;
          DeviceFrameRenderer.createRoundedFrameNode(
            owner,
            length,
            owner.thickness / 3,
            depth,
            owner.thickness / 6,
            (int) direction,
            new Vector3(x,
              y,
              z), material, false,
            false, false, false, 1920
          ).setParent(owner.root);
        } else {
          // Portrait moves the strip to y = −borderWidth/2 and x = −(0.2 borderHeight − 2t), with
          // direction 2.
          final float length = owner.thickness * 3.0F;
          final float depth = owner.thickness * 0.01F;
          final float direction = 2;
          final float x = -(owner.borderHeight *
            0.2F - owner.thickness * 2.0F);
          final float y = -owner.borderWidth / 2;
          final float z = 0F;
          DeviceFrameRenderer.createRoundedFrameNode(owner, length,
            owner.thickness / 3,
            depth,
            owner.thickness / 6,
            (int) direction,
            new Vector3(
              x,
              y,
              z),
            material, false,
            false, false, false, 1920).setParent(owner.root);
        }
        break;
      }
      case 3:

        // Matte black parts: a 1.5t by t/2 rounded strip centred at y = −borderWidth/2, followed
        // by small frame nodes.
        material.setFloat("reflectance", 0.0F);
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
            material, false,
            false, false, false, 1920
          ).setParent(owner.root);
          // i runs from 5 to 8, placing four nodes in from each end of x at 2.5t, 3t, 3.5t and 4t,
          // t/2 apart, eight nodes in all.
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
              material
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
              material
            ).setParent(owner.root);
          }
          // Two single nodes follow: one at (−3.5t, borderWidth/2) and one at (−borderHeight/2,
          // 0.2 borderWidth), 2t from part 2's thin strip in y.
          DeviceFrameRenderer.createFrameNode(
            owner.thickness / 6,
            owner.thickness * 0.01F,
            2,
            new Vector3(
              -owner.thickness * 7 / 2.0F,
              owner.borderWidth * 0.5F,
              0f),
            material
          ).setParent(owner.root);
          DeviceFrameRenderer.createFrameNode(
            owner.thickness / 6,
            owner.thickness * 0.01F,
            1,
            new Vector3(
              -owner.borderHeight * 0.5F,
              owner.borderWidth * 0.2F,
              0f),
            material
          ).setParent(owner.root);
        } else {
          // Portrait places the strip at x = borderHeight/2 and steps the loop along y instead of
          // x.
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
            material, false,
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
              material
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
              material
            ).setParent(owner.root);
          }
          // The portrait single nodes sit at (−borderHeight/2, −3.5t) and (−0.2 borderHeight,
          // −borderWidth/2).
          DeviceFrameRenderer.createFrameNode(
            owner.thickness / 6,
            owner.thickness * 0.01F,
            1,
            new Vector3(
              -owner.borderHeight * 0.5F,
              -owner.thickness * 7 / 2.0F,
              0f),
            material
          ).setParent(owner.root);
          DeviceFrameRenderer.createFrameNode(
            owner.thickness / 6,
            owner.thickness * 0.01F,
            2,
            new Vector3(
              -owner.borderHeight * 0.2F,
              -owner.borderWidth * 0.5F,
              0f),
            material
          ).setParent(owner.root);
        }

        break;
      case 4:

        // The body is a rounded box of the full borderWidth by borderHeight, thickness deep, at
        // the root origin, and with 0.7 it is the most reflective part.
        material.setFloat("reflectance", 0.7F);
        DeviceFrameRenderer.createRoundedFrameNode(owner, owner.borderWidth,
          owner.borderHeight,
          owner.thickness,
          owner.cornerSize,
          3,
          new Vector3(),
          material, false,
          false, false, false, 1920
        ).setParent(owner.root);
        break;
      // Reached for index 5 from DeviceFrame.onLayout and for any index outside 0 to 4. It places
      // one small node t/6 by 0.01t, raised t − minThickness in z (1.5m when t = 2.5m).
      default: {
        material.setFloat("reflectance", 0.2F);
        final float zeroX = 0;
        final float zeroY = 0;
        // These zero starts are overwritten in both branches, which differ only in position.
        float radius = 0f;
        float height = 0f;
        float direction = 0f;
        // Landscape puts the node at x = 0, 2 minThickness in from borderWidth/2 in y.
        if (owner.showBorder) {
          radius = owner.thickness / 6;
          height = 0.01F * owner.thickness;
          direction = 3;
          final float edgeY = owner.borderWidth / 2 - 2
            * owner.minThickness;
          final float raiseZ = owner.thickness - owner.minThickness;
          float x = zeroX;
          float y = edgeY;
          float z = raiseZ;
          DeviceFrameRenderer.createFrameNode(
            radius,
            height,
            (int) direction,
            new Vector3(x,
              y,
              z),
            material).setParent(owner.root);
        } else {
          // Portrait puts it at y = 0, 2 minThickness in from −borderHeight/2 in x.
          radius = owner.thickness / 6;
          height = 0.01F * owner.thickness;
          direction = 3;
          final float edgeX = -(owner.borderHeight / 2
            - 2 * owner.minThickness);
          final float centreY = zeroY;
          final float raiseZ = owner.thickness - owner.minThickness;
          float x = edgeX;
          float y = centreY;
          float z = raiseZ;
          DeviceFrameRenderer.createFrameNode(
            radius,
            height,
            (int) direction,
            new Vector3(x,
              y,
              z),
            material).setParent(owner.root);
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
    Material material = (Material) value;
    // The function produces nothing of its own, so every path returns Kotlin's Unit singleton.
    Unit result = Unit.INSTANCE;
    switch (index) {
      case 0:
        renderPart(material);
        return result;
      case 1:
        renderPart(material);
        return result;
      case 2:
        renderPart(material);
        return result;
      case 3:
        renderPart(material);
        return result;
      case 4:
        renderPart(material);
        return result;
      default:
        renderPart(material);
        return result;
    }
  }
}
