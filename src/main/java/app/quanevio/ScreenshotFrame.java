/*
 * Sizes a device frame to fit an image and assembles its parts from colored materials and view
 * renderables. setSize writes thickness, showBorder, borderWidth, borderHeight and cornerSize,
 * which PartRenderer reads when each material future completes. onPrepare and onLayout request one
 * opaque material per part group and attach a PartRenderer variant to each future. setPlaceholder
 * and applyBitmap build view renderables for the panel and the image. Nothing here orders the
 * completion of these futures, so each part attaches whenever its material is ready.
 */
package app.quanevio;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.logicui.screenshotframer.R;

import app.frame2.ConsumerAdapter;
import app.frame2.DeviceFrameRenderer;
import app.media.MediaTask;
import com.google.ar.sceneform.rendering.MaterialFactory;
import viewmodel.ColorViewModel;

import java.util.concurrent.CompletableFuture;

public final class ScreenshotFrame extends DeviceFrameRenderer {
    public final Context context;
    public final ColorViewModel viewModel;
    public final Node root;

    public ScreenshotFrame(ColorViewModel viewModel, Context context, Node root) {
        super(context);
        this.viewModel = viewModel;
        this.context = context;
        this.root = root;
    }

    @Override
    public final void setSize(int width, int height, boolean isPlaceholder) {
        // Example with minThickness 0.001 for a placeholder: thickness 0.0037, padding 0.004,
        // borderWidth 0.094, borderHeight 0.049, cornerSize 0.00752.
        float minDim = minThickness;
        // Thickness, padding and every later dimension are multiples of minThickness.
        this.thickness = 3.7f * minDim;
        this.showBorder = true;
        float padding = 4.0f * minDim;
        float frameWidth;
        float ratio;
        // ratio is only computed when isPlaceholder is false. A height of 0 gives Infinity, which
        // counts as wide. If width and height are both 0, the result is NaN, which takes this
        // narrow branch and makes frameWidth NaN.
        if (!isPlaceholder && !((ratio = (float) width / height) > 1.0f)) {
            this.showBorder = false;
            // A tall 1080 by 1920 image gives ratio 0.5625, so with minThickness 0.001 frameWidth
            // is 0.0506 + 0.004 = 0.0546, while frameHeight below stays at 0.09 before padding.
            frameWidth = 90 * minDim * ratio + padding;
        } else {
            frameWidth = 90 * minDim + padding;
        }
        this.borderWidth = frameWidth;
        float frameHeight;
        // A placeholder ignores width and height and uses a fixed 45 * minThickness before padding.
        if (isPlaceholder) {
            frameHeight = minDim * 45;
        } else {
            float aspect = (float) width / height;
            if (aspect > 1.0f) {
                // A wide 1920 by 1080 image gives aspect 1.778 and frameHeight 0.09 / 1.778 =
                // 0.0506 for minThickness 0.001, so the longer side keeps 90 * minThickness.
                frameHeight = minDim * 90 / aspect;
            } else {
                frameHeight = minDim * 90;
            }
        }
        // borderHeight is assigned inside the max call, and cornerSize is 8% of the larger padded
        // side.
        this.cornerSize = Math.max(frameWidth, this.borderHeight = frameHeight + padding) * 0.08f;
    }

    @Override
    public final void onPrepare() {
        ColorViewModel viewModel = this.viewModel;
        Color bodyColor = new Color((int) viewModel.colors.bodyColor);
        Context context = this.context;
        // Both materials use colors.bodyColor; they differ only in the variant that receives them,
        // 0 for the full body and 1 for the thin offset layer.
        CompletableFuture bodyMaterial = MaterialFactory.makeOpaqueWithColor(context, bodyColor);
        PartRenderer bodyRenderer = new PartRenderer(this, 0);
        bodyMaterial.thenAccept(new NodeConsumer(1, bodyRenderer));
        CompletableFuture backMaterial = MaterialFactory.makeOpaqueWithColor(context, new Color((int) viewModel.colors.bodyColor));
        PartRenderer backRenderer = new PartRenderer(this, 1);
        backMaterial.thenAccept(new NodeConsumer(2, backRenderer));
    }

    @Override
    public final void onLayout() {
        Color accentColor = new Color((int) viewModel.colors.accentColor);
        Context context = this.context;
        CompletableFuture accentMaterial = MaterialFactory.makeOpaqueWithColor(context, accentColor);
        PartRenderer accentRenderer = new PartRenderer(this, 3);
        accentMaterial.thenAccept(new ConsumerAdapter(accentRenderer, 29));
        // This color comes from the deviceDetails resource, not from the view model.
        CompletableFuture detailsMaterial = MaterialFactory.makeOpaqueWithColor(context, new Color(context.getColor(R.color.deviceDetails)));
        PartRenderer lensRenderer = new PartRenderer(this, 2);
        detailsMaterial.thenAccept(new NodeConsumer(4, lensRenderer));
        // opaque black
        CompletableFuture blackMaterial = MaterialFactory.makeOpaqueWithColor(context, new Color(android.graphics.Color.BLACK));
        PartRenderer slotRenderer = new PartRenderer(this, 4);
        blackMaterial.thenAccept(new NodeConsumer(0, slotRenderer));
    }

    @Override
    public final void setPlaceholder(boolean showText) {
        float minDim = minThickness;
        // Both inner sizes shrink by minThickness. With 0.048 and 0.093, ratio becomes
        // 0.516 and size becomes 0.093. If both are 0, ratio is NaN.
        float innerHeight = this.borderHeight - minDim;
        float innerWidth = this.borderWidth - minDim;
        float ratio = Math.min(innerHeight, innerWidth) / Math.max(innerHeight, innerWidth);
        float size = Math.max(innerHeight, innerWidth);
        ViewRenderable.Builder builder = ViewRenderable.builder();
        builder.setView(this.context, R.layout.view_rear_image);
        // The larger inner size goes to the sizer, and the smaller-to-larger ratio goes to
        // FramePainter along with showText.
        builder.sizer = new SquareSizer(5, size);
        CompletableFuture panelView = builder.build();
        FramePainter painter = new FramePainter(this, ratio, showText, 1);
        panelView.thenAccept(new NodeConsumer(3, painter));
    }

    @Override
    public final void applyBitmap(Bitmap bitmap) {
        // A null bitmap builds nothing.
        if (bitmap != null) {
            ViewRenderable.Builder builder = ViewRenderable.builder();
            builder.setView(this.context, R.layout.view_screenshot_image);
            builder.sizer = new MediaTask(3, this);
            CompletableFuture screenView = builder.build();
            // The bitmap goes to ImageDisplayTask, which runs once the view renderable has been
            // built.
            ImageDisplayTask task = new ImageDisplayTask(this, 1, bitmap);
            screenView.thenAccept(new ConsumerAdapter(task, 28));
        }
    }
}
