/*
 * Builds a 3D device frame around a screenshot in a sceneform scene by extending
 * DeviceFrameRenderer. setSize works out the border dimensions from the image's aspect ratio and
 * picks one of three layouts through showBorder and isNarrow: bordered, narrow, or other.
 * onPrepare, onLayout, setPlaceholder and applyBitmap read those flags. Each requests materials or
 * view renderables for the chosen layout and passes the results asynchronously to ModelBuilder,
 * FrameBorderPainter or ScreenshotBackdropPainter callbacks wrapped in ConsumerAdapter. update
 * creates fresh pivot nodes under the anchor, and animateRotation turns the two pivots in opposite
 * directions by an angle taken from the controller's scale value.
 */
package app.quanevio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;

import app.frame2.ConsumerAdapter;
import app.frame2.DeviceFrameRenderer;
import app.frame2.SceneController;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.QuaternionEvaluator;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.MaterialFactory;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ColorViewModel;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.ViewRenderable.Builder;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.logicui.screenshotframer.R;

/**
 * Device frame renderer that hangs its panels and the screenshot on two pivot nodes under an anchor node.
 */
public final class ScreenshotOverlay extends DeviceFrameRenderer {
    /**
     * Replaced on every update; until then it is the parentless node made in the constructor.
     */
    public Node bottomPivot;
    public final SceneController controller;
    public final Context context;
    /**
     * True only for a real image whose width-to-height ratio lies strictly between about 0.588 and
     * 1.7.
     */
    public boolean isNarrow;
    public final Node anchor;
    public final ColorViewModel viewModel;
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread.
     */
    public final Handler handler;
    public final Matrix rotationMatrix;
    /**
     * The CLEAR transfer mode makes anything drawn with this paint erase pixels to transparent
     * instead of painting them.
     */
    public final Paint clearPaint;
    public Bitmap screenshot;
    public Node topPivot;

    public ScreenshotOverlay(ColorViewModel viewModel, SceneController controller, Context context, Node anchor) {
        super(context);
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.viewModel = viewModel;
        this.controller = controller;
        this.context = context;
        this.anchor = anchor;
        // Parentless pivots exist from the start, so animateRotation can run before the first
        // update has attached real ones.
        this.topPivot = new Node();
        this.bottomPivot = new Node();
        this.handler = new Handler(Looper.getMainLooper());
        Matrix matrix = new Matrix();
        matrix.postRotate(90f);
        this.rotationMatrix = matrix;
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }

    @Override
    public final void setSize(int width, int height, boolean isPlaceholder) {
        // Both flags are reset first so each call decides the layout from scratch; a placeholder
        // always ends with showBorder true and isNarrow false.
        super.showBorder = true;
        this.isNarrow = false;
        float panelHeight;
        if (!isPlaceholder) {
            float aspectRatio = width / (float) height;
            // Aspect ratios between 1/1.7 and 1.7 drop the border and count as narrow
            if (aspectRatio < 1.7f) {
                super.showBorder = false;
                if (aspectRatio > 0.58823526f) {
                    this.isNarrow = true;
                }
            }
            // Portrait or square images scale the panel by the ratio: 1080x1920 gives 0.5625, so
            // panelHeight is 50.625 and borderWidth 53.625 times minThickness; neither flag is
            // set, because 0.5625 is below 0.588.
            if (!(aspectRatio > 1.0f)) {
                panelHeight = super.minThickness * 90.0f * aspectRatio;
            } else {
                panelHeight = super.minThickness * 90.0f;
            }
        } else {
            panelHeight = super.minThickness * 90.0f;
        }
        super.borderWidth = (super.minThickness * 3.0f) + panelHeight;
        // Runs after showBorder is settled, because the rotation axis it picks depends on that
        // flag.
        animateRotation();
        if (isPlaceholder) {
            // Placeholders get a fixed height of 48 times minThickness.
            super.borderHeight = super.minThickness * 3.0f + 45.0f * super.minThickness;
        } else {
            float widthRatio = width / (float) height;
            // Landscape shortens the height by the ratio: 1920x1080 gives 3 + 90 / 1.778, about
            // 53.6 times minThickness, while portrait keeps 93 times.
            if (widthRatio > 1.0f) {
                super.borderHeight = (super.minThickness * 3.0f) + ((super.minThickness * 90.0f) / widthRatio);
            } else {
                super.borderHeight = super.minThickness * 3.0f + 90.0f * super.minThickness;
            }
        }
        // The corner size is 3 percent of the longer border side: a 93 times minThickness side
        // gives 2.79 times minThickness.
        super.cornerSize = Math.max(super.borderWidth, super.borderHeight) * 0.03f;
    }

    @Override
    public final void update(Bitmap bitmap) {
        Node top = new Node();
        top.setParent(this.anchor);
        this.topPivot = top;
        Node bottom = new Node();
        bottom.setParent(this.anchor);
        this.bottomPivot = bottom;
        super.update(bitmap);
    }

    @Override
    public final void onPrepare() {
        if (super.showBorder) {
            MaterialFactory.makeOpaqueWithColor(this.context, new Color((int) this.viewModel.colors.bodyColor)).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 2), 15));
            MaterialFactory.makeOpaqueWithColor(this.context, new Color((int) this.viewModel.colors.accentColor)).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 3), 16));
            // Returning here keeps the non-bordered requests below from firing as well.
            return;
        }
        MaterialFactory.makeOpaqueWithColor(this.context, new Color((int) this.viewModel.colors.bodyColor)).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 0), 8));
        MaterialFactory.makeOpaqueWithColor(this.context, new Color((int) this.viewModel.colors.accentColor)).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 1), 9));
    }

    @Override
    public final void onLayout() {
        if (super.showBorder) {
            applyFlashColor();
            MaterialFactory.makeOpaqueWithColor(this.context, new Color(android.graphics.Color.BLACK)).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 11), 20));
            MaterialFactory.makeOpaqueWithColor(this.context, new Color((int) this.viewModel.colors.accentColor)).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 9), 17));
        } else if (this.isNarrow) {
            applyFlashColor();
            MaterialFactory.makeOpaqueWithColor(this.context, new Color(android.graphics.Color.BLACK)).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 8), 18));
            MaterialFactory.makeOpaqueWithColor(this.context, new Color((int) this.viewModel.colors.accentColor)).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 7), 11));
        } else {
            MaterialFactory.makeOpaqueWithColor(this.context, new Color(this.context.getColor(R.color.deviceDetails))).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 5), 25));
            MaterialFactory.makeOpaqueWithColor(this.context, new Color(android.graphics.Color.BLACK)).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 6), 19));
            MaterialFactory.makeOpaqueWithColor(this.context, new Color((int) this.viewModel.colors.accentColor)).thenAccept(new ConsumerAdapter(new ModelBuilder(this, 4), 12));
        }
    }

    @Override
    public final void setPlaceholder(boolean showText) {
        if (super.showBorder) {
            float topMin = Math.min(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            float topRatio = topMin / Math.max(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            float topSize = Math.max(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            Builder topBuilder = ViewRenderable.builder();
            topBuilder.setView(this.context, R.layout.view_rear_image);
            topBuilder.sizer = new SquareSizer(1, topSize);
            topBuilder.build().thenAccept(new ConsumerAdapter(new FrameBorderPainter(this, topRatio, 2), 13));
            float bottomMin = Math.min(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            float bottomRatio = bottomMin / Math.max(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            float bottomSize = Math.max(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            Builder bottomBuilder = ViewRenderable.builder();
            bottomBuilder.setView(this.context, R.layout.view_rear_image);
            bottomBuilder.sizer = new SquareSizer(2, bottomSize);
            bottomBuilder.build().thenAccept(new ConsumerAdapter(new FrameBorderPainter(this, bottomRatio, 3), 14));
        } else {
            float bottomMin = Math.min(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            float bottomRatio = bottomMin / Math.max(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            float bottomSize = Math.max(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            Builder bottomBuilder = ViewRenderable.builder();
            bottomBuilder.setView(this.context, R.layout.view_rear_image);
            bottomBuilder.sizer = new SquareSizer(3, bottomSize);
            bottomBuilder.build().thenAccept(new ConsumerAdapter(new FrameBorderPainter(this, bottomRatio, 0), 23));
            float topMin = Math.min(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            float topRatio = topMin / Math.max(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            float topSize = Math.max(super.borderHeight - super.minThickness, super.borderWidth - super.minThickness);
            Builder topBuilder = ViewRenderable.builder();
            topBuilder.setView(this.context, R.layout.view_rear_image);
            topBuilder.sizer = new SquareSizer(4, topSize);
            topBuilder.build().thenAccept(new ConsumerAdapter(new FrameBorderPainter(this, topRatio, 1), 24));
        }
    }

    @Override
    public final void applyBitmap(Bitmap bitmap) {
        if (!super.showBorder) {
            if (bitmap != null) {
                new Thread(new ScreenshotTask(this, bitmap, 0)).start();
            }
        } else if (bitmap != null) {
            Builder topBuilder = ViewRenderable.builder();
            topBuilder.setView(this.context, R.layout.view_screenshot_image);
            topBuilder.sizer = new ScreenshotSizer(this, 0);
            topBuilder.build().thenAccept(new ConsumerAdapter(new ScreenshotBackdropPainter(this, bitmap, 2), 21));
            Builder bottomBuilder = ViewRenderable.builder();
            bottomBuilder.setView(this.context, R.layout.view_screenshot_image);
            bottomBuilder.sizer = new ScreenshotSizer(this, 1);
            bottomBuilder.build().thenAccept(new ConsumerAdapter(new ScreenshotBackdropPainter(this, bitmap, 3), 22));
        }
    }

    /**
     * Requests an opaque material in the deviceDetails color and hands it to ModelBuilder kind 10.
     */
    public final void applyFlashColor() {
        int color = this.context.getColor(R.color.deviceDetails);
        MaterialFactory.makeOpaqueWithColor(this.context, new Color(color))
                .thenAccept(new ConsumerAdapter(new ModelBuilder(this, 10), 10));
    }

    /**
     * Both animations start from each pivot's current local rotation, so a call made mid-animation
     * continues smoothly.
     */
    public final void animateRotation() {
        Node top = this.topPivot;
        Float topScale = (Float) this.controller.scaleData.getValue();
        // A missing scale counts as 0, which rotates the pivot back to no rotation; a scale of 0.3
        // gives 30 degrees.
        float topAngle = (topScale == null ? 0.0f : topScale.floatValue()) * 100.0f;
        // Bordered frames tilt the top pivot by +angle about X; other layouts turn it by -angle
        // about Y.
        Quaternion topRotation = Quaternion.eulerAngles(super.showBorder ? new Vector3(topAngle, 0.0f, 0.0f) : new Vector3(0.0f, -topAngle, 0.0f));
        ObjectAnimator topPivotRotationAnimator = ObjectAnimator.ofObject(top, "localRotation", new QuaternionEvaluator(), top.getLocalRotation(), topRotation);
        // Auto-cancel stops any animator still running on the same node and property, so repeated
        // setSize calls do not fight each other.
        topPivotRotationAnimator.setAutoCancel(true);
        topPivotRotationAnimator.start();
        Node bottom = this.bottomPivot;
        Float bottomScale = (Float) this.controller.scaleData.getValue();
        float bottomAngle = (bottomScale == null ? 0.0f : bottomScale.floatValue()) * 100.0f;
        // The signs here mirror the top pivot's, so the two pivots open in opposite directions by
        // the same angle.
        Quaternion bottomRotation = Quaternion.eulerAngles(super.showBorder ? new Vector3(-bottomAngle, 0.0f, 0.0f) : new Vector3(0.0f, bottomAngle, 0.0f));
        ObjectAnimator bottomPivotRotationAnimator = ObjectAnimator.ofObject(bottom, "localRotation", new QuaternionEvaluator(), bottom.getLocalRotation(), bottomRotation);
        bottomPivotRotationAnimator.setAutoCancel(true);
        bottomPivotRotationAnimator.start();
    }

    /**
     * Returns the pivot from the latest update, or the parentless constructor node before any
     * update.
     */
    public Node getTopPivot() {
        return topPivot;
    }

    public Node getBottomPivot() {
        return bottomPivot;
    }

    public Node getAnchor() {
        return anchor;
    }
}
