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

/**
 * A folding device model. Its parts hang from root through the chain hinge, upper, middle, lower.
 */
final public class DeviceFrame extends DeviceFrameRenderer {
  public float rotationDeg;
  public final ColorViewModel config;
  public final SceneController controller;
  public final Context context;
  public final Node root;

  public Node hingeNode;
  public Node upperNode;
  public Node middleNode;
  public Node lowerNode;

  /**
   * These nodes have no parent until onPrepare replaces them with nodes attached under root.
   */
  public DeviceFrame(ColorViewModel config, SceneController controller, Context context, Node node2) {
    super(context);
    Intrinsics.checkNotNullParameter(controller, "controller");
    this.config = config;
    this.controller = controller;
    this.context = context;
    this.root = node2;
    this.hingeNode = new Node();
    this.upperNode = new Node();
    this.middleNode = new Node();
    this.lowerNode = new Node();
  }

  // Sizes the frame to the container's aspect ratio and derives the hinge tilt angle.
  @Override
  public final void setSize(int containerWidth, int containerHeight, boolean fillContainer) {
    // Every side gets 6 minThicknesses of margin. Full screen gives 96 by 51 minThicknesses.
    float ratio_diff = 6f;
    if (fillContainer) {
      showBorder = true;
      borderWidth = minThickness * 90f + minThickness * ratio_diff;
      borderHeight = minThickness * 45f + minThickness * ratio_diff;
    } else {
      // A zero height gives Infinity, which takes the landscape branch with borderHeight = 6 *
      // minThickness. Zero by zero gives NaN, which takes the portrait branch and makes
      // borderWidth NaN.
      float containerAspectRatio = (float) containerWidth / (float) containerHeight;
      if (containerAspectRatio > 1.0f) {
        showBorder = true;
        borderWidth = minThickness * 90f + minThickness * ratio_diff;
        // For a 1920 by 1080 container the aspect is about 1.78, giving a height of about 50.6 + 6
        // = 56.6 minThicknesses.
        borderHeight = minThickness * 90f / containerAspectRatio + minThickness * ratio_diff;
      } else {
        showBorder = false;
        borderWidth = minThickness * 90f * containerAspectRatio + minThickness * ratio_diff;
        borderHeight = minThickness * 90f + minThickness * ratio_diff;
      }
    }

    // The tilt for a rise of one thickness over a third of the side. For thickness 2.5 and height
    // 51 that is atan(2.5/17), about 8.4 degrees. It uses whatever thickness is current, so it is
    // stale if update runs afterwards.
    float f2 = (float) Math.atan(showBorder ?
            (double) (thickness / (borderHeight / 3f))
            : (double) (thickness / (borderWidth / 3f)));
    rotationDeg = (float) (f2 / Math.PI * 180.0);

    // 3.5% of the longer side, about 3.36 for a side of 96.
    cornerSize = Math.max(borderWidth, borderHeight) * 0.035f;
  }

  @Override
  public final void update(Bitmap bitmap) {
    // Set before delegating, so anything super.update triggers sees the new value.
    thickness = minThickness * 2.5f;
    super.update(bitmap);
  }

  /**
   * Builds the hinge chain first, because animateHinges and the material callbacks read the hinge
   * fields.
   */
  @Override
  public final void onPrepare() {
    Node hingeNode = new Node();
    Vector3 localPosition = new Vector3(hingeNode.localPosition);
    if (showBorder) {
      // Puts the hinge a tenth of a thickness beyond the edge and below the back face.
      localPosition.x = (-borderHeight / 2f) - (this.thickness / 10f);
    }else{
      localPosition.y = (-borderWidth / 2f) - (this.thickness / 10f);
    }
    localPosition.z = (-this.thickness / 2f) - (this.thickness / 10f);
    hingeNode.setLocalPosition(localPosition);
    hingeNode.setParent(this.root);

    this.hingeNode = hingeNode;
    Node upperNode = new Node();
    Vector3 localPosition2 = new Vector3(upperNode.localPosition);
    // Each child node's position is relative to its parent, so these offsets add up along the
    // chain.
    localPosition2.z = this.thickness + (this.thickness / 5f);
    upperNode.setLocalPosition(localPosition2);
    upperNode.setParent(this.hingeNode);

    this.upperNode = upperNode;
    Node middleNode = new Node();
    Vector3 localPosition3 = new Vector3(middleNode.localPosition);
    if (showBorder) {
      // Each hinge is a third of the side further along. The extra tenth here matches the sensor
      // box length.
      localPosition3.x = (borderHeight / 3f) + (this.thickness / 10f);
    }else{
      localPosition3.y = (borderWidth / 3f) + (this.thickness / 10f);
    }
    middleNode.setLocalPosition(localPosition3);
    middleNode.setParent(this.upperNode);

    this.middleNode = middleNode;
    Node lowerNode = new Node();
    Vector3 localPostion4 = new Vector3(lowerNode.localPosition);
    if (showBorder) localPostion4.x = borderHeight / 3f;
    else localPostion4.y = borderWidth / 3f;
    lowerNode.setLocalPosition(localPostion4);
    lowerNode.setParent(this.middleNode);

    this.lowerNode = lowerNode;
    this.animateHinges();
    CompletableFuture renderableBuilder = MaterialFactory.makeOpaqueWithColor(this.context,
      new Color((int) config.colors.bodyColor));
    renderableBuilder.thenAccept(new NodeConsumer(7, new FramePartAction(this, 4)));
    Color screenRenderableProvider = new Color((int) config.colors.accentColor);
    // Darkens only fields r, g and b, by 30%, for the screen-frame material.
    screenRenderableProvider.r *= 0.7f;
    screenRenderableProvider.g *= 0.7f;
    screenRenderableProvider.b *= 0.7f;

    renderableBuilder = MaterialFactory.makeOpaqueWithColor(this.context, screenRenderableProvider);
    // Each part is built when its own future completes, so parts can appear in any order.
    renderableBuilder.thenAccept(new NodeConsumer(6, new FramePartAction(this, 1)));
  }

  /**
   * Each material is loaded separately, even the two black ones, and each one feeds a different
   * part.
   */
  @Override
  public final void onLayout() {
    CompletableFuture renderableBuilder = MaterialFactory.makeOpaqueWithColor(this.context, new Color((int) config.colors.accentColor));
    renderableBuilder.thenAccept(new NodeConsumer(5, new FramePartAction(this, 2)));
    renderableBuilder = MaterialFactory.makeOpaqueWithColor(this.context, new Color(this.context.getColor(R.color.deviceDetails)));
    renderableBuilder.thenAccept(new NodeConsumer(12, new FramePartAction(this, 0)));
    renderableBuilder = MaterialFactory.makeOpaqueWithColor(this.context, new Color(android.graphics.Color.BLACK));
    renderableBuilder.thenAccept(new NodeConsumer(11, new FramePartAction(this, 5)));
    renderableBuilder = MaterialFactory.makeOpaqueWithColor(this.context, new Color(android.graphics.Color.BLACK));
    renderableBuilder.thenAccept(new NodeConsumer(10, new FramePartAction(this, 3)));
  }

  @Override
  public final void setPlaceholder(boolean fillContainer) {
    float portrait_size_diff = borderHeight - minThickness;
    float landscape_size_diff = borderWidth - minThickness;
    // The ratio of the shorter side to the longer, after taking off one minThickness. For 96 by 51
    // that is 50/95, about 0.53, and the size is 95.
    float ratio_diff = Math.min(portrait_size_diff, landscape_size_diff) / Math.max(portrait_size_diff, landscape_size_diff);
    float size = Math.max(portrait_size_diff, landscape_size_diff);
    Builder renderableBuilder = ViewRenderable.builder();
    renderableBuilder.setView(context, R.layout.view_rear_image);
    renderableBuilder.sizer = new ViewSizer(6, size);
    CompletableFuture viewRenderable2 = renderableBuilder.build();
    viewRenderable2.thenAccept(new NodeConsumer(8, new FramePainter(this, ratio_diff, fillContainer, 2)));
  }

  @Override
  public final void applyBitmap(Bitmap bitmap) {
    // A null bitmap adds nothing.
    if (bitmap != null) {
      Builder renderableBuilder = ViewRenderable.builder();
      renderableBuilder.setView(context,R.layout.view_screenshot_image);
      renderableBuilder.sizer = new MediaTask(4,this);
      CompletableFuture viewRenderable = renderableBuilder.build();
      viewRenderable.thenAccept(new NodeConsumer(9,new ImageDisplayTask(this,2,bitmap)));
    }
  }
  public final void animateHinges() {
    Number scale = (Float) controller.scaleData.getValue();
    // A missing value counts as 0, which gives the widest fold.
    if (scale == null) scale = 0.0f;
    // At a scale of 0 each hinge turns 0.9 * 400/3 = 120 degrees. At 0.9 the device lies flat.
    float ratio = 0.9f - scale.floatValue();

    //lower hinge
    Node action_bar = lowerNode;
    Quaternion end_rot = Quaternion.eulerAngles(showBorder ? new Vector3(0f, (-ratio * 100.0f * 4 / 3), 0f) :
      new Vector3((ratio * 100.0f * 4 / 3), 0f, 0f));
    ObjectAnimator action_bar_rot_animator = ObjectAnimator.ofObject(action_bar, "localRotation", new QuaternionEvaluator(), action_bar.getLocalRotation(), end_rot);
    // Auto-cancel stops a running animator on the same node and property, so calling this again
    // restarts the animation instead of stacking it.
    action_bar_rot_animator.setAutoCancel(true);
    action_bar_rot_animator.start();

    //middle hinge
    Node hinge = middleNode;
    Quaternion end_rot2 = Quaternion.eulerAngles(showBorder ?
      new Vector3(0f, (-ratio * 100.0f * 4 / 3), 0f) : new Vector3((ratio * 100.0f * 4 / 3), 0f, 0f));
    ObjectAnimator hinge_rot_animator = ObjectAnimator.ofObject(hinge, "localRotation", new QuaternionEvaluator(), hinge.getLocalRotation(), end_rot2);
    hinge_rot_animator.setAutoCancel(true);
    hinge_rot_animator.start();

    //up_unit_1
    Node up_unit_1 = upperNode;
    Quaternion end_rot3 = Quaternion.eulerAngles(showBorder ?
      new Vector3(0f, (-ratio * 100.0f * 4 / 3), 0f) :
      new Vector3((ratio * 100.0f * 4 / 3), 0f, 0f));
    ObjectAnimator action_bar_rot_animator1 = ObjectAnimator.ofObject(up_unit_1, "localRotation", new QuaternionEvaluator(), up_unit_1.getLocalRotation(), end_rot3);
    action_bar_rot_animator1.setAutoCancel(true);
    action_bar_rot_animator1.start();

    //up_base_1
    Node up_base_1 = hingeNode;
    // The base turns rotationDeg + 180 degrees when the scale is 0, scaled linearly down to 0 at a
    // scale of 0.9.
    Quaternion end_rot1 = Quaternion.eulerAngles(showBorder ?
      new Vector3(0.0f, ((rotationDeg + 180.0f) * (-ratio / 0.9f)), 0f) :
        new Vector3(((rotationDeg + 180.0f) * (ratio / 0.9f)), 0f, 0f));
    ObjectAnimator up_base_1_rot_animator = ObjectAnimator.ofObject(up_base_1, "localRotation", new QuaternionEvaluator(), up_base_1.getLocalRotation(), end_rot1);
    up_base_1_rot_animator.setAutoCancel(true);
    up_base_1_rot_animator.start();
  }
}
