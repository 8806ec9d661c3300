/*
 * Builds and animates a device model in a Sceneform scene around a screenshot: a rigid body plus a
 * panel folded in three segments. setSize picks the outer dimensions and showBorder, which tells
 * whether the folding side runs along x with borderHeight or along y with borderWidth; every later
 * placement reads these values. onPrepare links four nodes into a hinge chain under root and
 * starts the first material builds, and onLayout starts the rest; each material's callback builds
 * one numbered part through FramePartAction. animateHinges rotates the chain from the controller's
 * scale value, and setPlaceholder and applyBitmap build view renderables for the rear image and
 * the screenshot.
 */
package app.quanevio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;

import com.google.ar.sceneform.rendering.MaterialFactory;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ColorViewModel;
import app.frame2.DeviceFrameRenderer;
import app.frame2.SceneController;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.QuaternionEvaluator;
import com.google.ar.sceneform.math.Vector3;
import app.media.MediaTask;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.ViewRenderable.Builder;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.logicui.screenshotframer.R;

import java.util.concurrent.CompletableFuture;

final public class DeviceFrame extends DeviceFrameRenderer {
  /**
   * Hinge tilt in degrees, set by setSize and added to 180 as the base node's full turn in
   * animateHinges.
   */
  public float rotationDeg;
  public final ColorViewModel viewModel;
  public final SceneController controller;
  public final Context context;
  public final Node root;

  /**
   * Start as empty nodes; onPrepare replaces all four with a positioned chain, and part 1's
   * callback parents the panel segments onto whatever these fields hold when its material arrives.
   */
  public Node hingeNode;
  public Node upperNode;
  public Node middleNode;
  public Node lowerNode;

  public DeviceFrame(ColorViewModel viewModel, SceneController controller, Context context, Node root) {
    super(context);
    // Only controller is null-checked here; animateHinges reads scaleData from it.
    Intrinsics.checkNotNullParameter(controller, "controller");
    this.viewModel = viewModel;
    this.controller = controller;
    this.context = context;
    this.root = root;
    this.hingeNode = new Node();
    this.upperNode = new Node();
    this.middleNode = new Node();
    this.lowerNode = new Node();
  }

  // Sizes the frame to the screenshot's aspect ratio and derives the hinge tilt angle.
  @Override
  public final void setSize(int width, int height, boolean isPlaceholder) {
    float margin = 6f;
    // A placeholder uses the landscape layout at 96 by 51 minThicknesses, the same as a 2:1
    // screenshot (90 / 2 + 6 = 51).
    if (isPlaceholder) {
      showBorder = true;
      borderWidth = minThickness * 90f + minThickness * margin;
      borderHeight = minThickness * 45f + minThickness * margin;
    } else {
      float aspectRatio = (float) width / (float) height;
      // Exactly square images take the portrait branch, so showBorder is true only for images
      // strictly wider than tall, or for placeholders.
      if (aspectRatio > 1.0f) {
        showBorder = true;
        borderWidth = minThickness * 90f + minThickness * margin;
        // For a 1920 by 1080 screenshot the aspect is about 1.78, giving a height of about 50.6 + 6
        // = 56.6 minThicknesses.
        borderHeight = minThickness * 90f / aspectRatio + minThickness * margin;
      } else {
        showBorder = false;
        // For a 1080 by 1920 screenshot this gives 90 × 0.5625 + 6 ≈ 56.6 wide by 96 high.
        borderWidth = minThickness * 90f * aspectRatio + minThickness * margin;
        borderHeight = minThickness * 90f + minThickness * margin;
      }
    }

    // The tangent of the tilt is thickness over one third of the folding side, so it depends on
    // thickness already being set. For a placeholder with thickness 2.5 minThicknesses: 2.5 / (51
    // / 3) ≈ 0.147, about 8.4 degrees.
    float tilt = (float) Math.atan(showBorder ?
            (double) (thickness / (borderHeight / 3f))
            : (double) (thickness / (borderWidth / 3f)));
    rotationDeg = (float) (tilt / Math.PI * 180.0);

    // Corner radius scales with the longer side: 96 minThicknesses gives about 3.36.
    cornerSize = Math.max(borderWidth, borderHeight) * 0.035f;
  }

  @Override
  public final void update(Bitmap bitmap) {
    // Set before delegating so anything the base update triggers sees it; the tilt in setSize and
    // every part size scale with thickness.
    thickness = minThickness * 2.5f;
    super.update(bitmap);
  }

  @Override
  public final void onPrepare() {
    // Each call builds a new chain of four nodes under root and points the fields at it.
    Node hingeNode = new Node();
    // Copies the new node's zero position, so only the axes assigned below become non-zero.
    Vector3 hingePosition = new Vector3(hingeNode.localPosition);
    // The hinge sits t/10 beyond half the folding side and 0.6t back in z.
    if (showBorder) {
      hingePosition.x = (-borderHeight / 2f) - (this.thickness / 10f);
    }else{
      hingePosition.y = (-borderWidth / 2f) - (this.thickness / 10f);
    }
    hingePosition.z = (-this.thickness / 2f) - (this.thickness / 10f);
    hingeNode.setLocalPosition(hingePosition);
    hingeNode.setParent(this.root);

    this.hingeNode = hingeNode;
    Node upperNode = new Node();
    Vector3 upperPosition = new Vector3(upperNode.localPosition);
    // 1.2t forward is the far end of the 1.2t-deep strip that part 1 centres at 0.6t on the hinge
    // node, so the upper segment starts where that strip ends.
    upperPosition.z = this.thickness + (this.thickness / 5f);
    upperNode.setLocalPosition(upperPosition);
    upperNode.setParent(this.hingeNode);

    this.upperNode = upperNode;
    Node middleNode = new Node();
    Vector3 middlePosition = new Vector3(middleNode.localPosition);
    // Middle and lower are each offset by one third of the folding side (middle by an extra t/10),
    // so the three segments together span that side.
    if (showBorder) {
      middlePosition.x = (borderHeight / 3f) + (this.thickness / 10f);
    }else{
      middlePosition.y = (borderWidth / 3f) + (this.thickness / 10f);
    }
    middleNode.setLocalPosition(middlePosition);
    middleNode.setParent(this.upperNode);

    this.middleNode = middleNode;
    Node lowerNode = new Node();
    Vector3 lowerPosition = new Vector3(lowerNode.localPosition);
    if (showBorder) lowerPosition.x = borderHeight / 3f;
    else lowerPosition.y = borderWidth / 3f;
    lowerNode.setLocalPosition(lowerPosition);
    lowerNode.setParent(this.middleNode);

    this.lowerNode = lowerNode;
    // Runs after the chain is rebuilt, so the animators target the new nodes, starting from their
    // identity rotations.
    this.animateHinges();
    // Body colour goes to part 4, the full rounded body. The callbacks run when the futures
    // complete, after all four chain fields are already assigned.
    CompletableFuture materialFuture = MaterialFactory.makeOpaqueWithColor(this.context,
      new Color((int) viewModel.colors.bodyColor));
    materialFuture.thenAccept(new NodeConsumer(7, new FramePartAction(this, 4)));
    Color darkAccent = new Color((int) viewModel.colors.accentColor);
    // Darkens only fields r, g and b, by 30%, for the screen-frame material.
    darkAccent.r *= 0.7f;
    darkAccent.g *= 0.7f;
    darkAccent.b *= 0.7f;

    // The darkened accent feeds part 1, the back shell and the three panel segments, the only part
    // that attaches nodes to the hinge chain.
    materialFuture = MaterialFactory.makeOpaqueWithColor(this.context, darkAccent);
    materialFuture.thenAccept(new NodeConsumer(6, new FramePartAction(this, 1)));
  }

  @Override
  public final void onLayout() {
    // Accent goes to part 2, the detail colour resource to part 0, and black to parts 5 and 3.
    // These parts hang on root and read only the sizes from setSize, not the chain.
    CompletableFuture materialFuture = MaterialFactory.makeOpaqueWithColor(this.context, new Color((int) viewModel.colors.accentColor));
    materialFuture.thenAccept(new NodeConsumer(5, new FramePartAction(this, 2)));
    materialFuture = MaterialFactory.makeOpaqueWithColor(this.context, new Color(this.context.getColor(R.color.deviceDetails)));
    materialFuture.thenAccept(new NodeConsumer(12, new FramePartAction(this, 0)));
    materialFuture = MaterialFactory.makeOpaqueWithColor(this.context, new Color(android.graphics.Color.BLACK));
    materialFuture.thenAccept(new NodeConsumer(11, new FramePartAction(this, 5)));
    materialFuture = MaterialFactory.makeOpaqueWithColor(this.context, new Color(android.graphics.Color.BLACK));
    materialFuture.thenAccept(new NodeConsumer(10, new FramePartAction(this, 3)));
  }

  @Override
  public final void setPlaceholder(boolean showText) {
    // Inner sizes drop one minThickness: the 96 by 51 placeholder gives 95 by 50, so ratio ≈ 0.526
    // and size 95. The renderable is sized from the longer side, and ratio goes to FramePainter.
    float innerHeight = borderHeight - minThickness;
    float innerWidth = borderWidth - minThickness;
    float ratio = Math.min(innerHeight, innerWidth) / Math.max(innerHeight, innerWidth);
    float size = Math.max(innerHeight, innerWidth);
    Builder builder = ViewRenderable.builder();
    builder.setView(context, R.layout.view_rear_image);
    builder.sizer = new SquareSizer(6, size);
    CompletableFuture panelView = builder.build();
    panelView.thenAccept(new NodeConsumer(8, new FramePainter(this, ratio, showText, 2)));
  }

  @Override
  public final void applyBitmap(Bitmap bitmap) {
    // A null bitmap builds nothing.
    if (bitmap != null) {
      Builder builder = ViewRenderable.builder();
      builder.setView(context,R.layout.view_screenshot_image);
      builder.sizer = new MediaTask(4,this);
      CompletableFuture screenView = builder.build();
      screenView.thenAccept(new NodeConsumer(9,new ImageDisplayTask(this,2,bitmap)));
    }
  }
  public final void animateHinges() {
    // The value is cast to Float and a null reading counts as 0. With ratio = 0.9 − scale, scale 0
    // gives each segment 120 degrees (0.9 × 133.3) and the base rotationDeg + 180, and scale 0.9
    // gives zero everywhere. Scale above 0.9 makes ratio negative and reverses every turn.
    Number scale = (Float) controller.scaleData.getValue();
    if (scale == null) scale = 0.0f;
    float ratio = 0.9f - scale.floatValue();

    //lower hinge
    Node lower = lowerNode;
    // Landscape turns about negative y and portrait about positive x, matching the axis the chain
    // was laid out along in onPrepare.
    Quaternion lowerRotation = Quaternion.eulerAngles(showBorder ? new Vector3(0f, (-ratio * 100.0f * 4 / 3), 0f) :
      new Vector3((ratio * 100.0f * 4 / 3), 0f, 0f));
    ObjectAnimator lowerAnimator = ObjectAnimator.ofObject(lower, "localRotation", new QuaternionEvaluator(), lower.getLocalRotation(), lowerRotation);
    // Auto-cancel stops any running animator on the same node and property, so repeated calls
    // retarget the rotation instead of competing.
    lowerAnimator.setAutoCancel(true);
    lowerAnimator.start();

    //middle hinge
    Node middle = middleNode;
    Quaternion middleRotation = Quaternion.eulerAngles(showBorder ?
      new Vector3(0f, (-ratio * 100.0f * 4 / 3), 0f) : new Vector3((ratio * 100.0f * 4 / 3), 0f, 0f));
    ObjectAnimator middleAnimator = ObjectAnimator.ofObject(middle, "localRotation", new QuaternionEvaluator(), middle.getLocalRotation(), middleRotation);
    middleAnimator.setAutoCancel(true);
    middleAnimator.start();

    //upper hinge
    Node upper = upperNode;
    Quaternion upperRotation = Quaternion.eulerAngles(showBorder ?
      new Vector3(0f, (-ratio * 100.0f * 4 / 3), 0f) :
      new Vector3((ratio * 100.0f * 4 / 3), 0f, 0f));
    ObjectAnimator upperAnimator = ObjectAnimator.ofObject(upper, "localRotation", new QuaternionEvaluator(), upper.getLocalRotation(), upperRotation);
    upperAnimator.setAutoCancel(true);
    upperAnimator.start();

    //hinge base
    Node base = hingeNode;
    // The base angle is scaled by ratio / 0.9, so it reaches the full rotationDeg + 180 only at
    // scale 0.
    Quaternion baseRotation = Quaternion.eulerAngles(showBorder ?
      new Vector3(0.0f, ((rotationDeg + 180.0f) * (-ratio / 0.9f)), 0f) :
        new Vector3(((rotationDeg + 180.0f) * (ratio / 0.9f)), 0f, 0f));
    ObjectAnimator baseAnimator = ObjectAnimator.ofObject(base, "localRotation", new QuaternionEvaluator(), base.getLocalRotation(), baseRotation);
    baseAnimator.setAutoCancel(true);
    baseAnimator.start();
  }
}
