/*
 * Builds a three-dimensional device frame around a screenshot in a Sceneform scene. setSize stores
 * the frame sizes and the showBorder flag in inherited fields. onPrepare and onLayout each request
 * opaque materials, and every material is handed to a SceneBuilder of one type, which attaches its
 * parts under root when the material arrives. The builders read the sizes at that moment, so
 * setSize has to run first. setPlaceholder and applyBitmap build view renderables and pass them to
 * FramePainter or ImageDisplayTask.
 */
package app.quanevio;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.ViewRenderable.Builder;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.logicui.screenshotframer.R;

import com.google.ar.sceneform.rendering.MaterialFactory;
import app.frame2.ConsumerAdapter;
import app.frame2.DeviceFrameRenderer;
import app.frame2.SceneController;
import app.media.MediaTask;
import viewmodel.ColorViewModel;

public final class FramedScreenshot extends DeviceFrameRenderer {


    /**
     * Parent node that every SceneBuilder attaches its frame parts to.
     */
    public final Node root;
    /**
     * Supplies the body and accent colours read in onPrepare and onLayout.
     */
    public final ColorViewModel viewModel;
    public final Context context;
    /**
     * SceneBuilder's default case reads controller.deviceInfo.size from here.
     */
    public final SceneController controller;

    public FramedScreenshot(ColorViewModel viewModel,
                                SceneController controller,
                                Context context,
                                Node root) {
        super(context);
        this.viewModel = viewModel;
        this.controller = controller;
        this.context = context;
        this.root = root;

    }

	
    /**
     * Sizes depend only on minThickness, the screen ratio and the placeholder flag. Example:
     * minThickness 2, 1080x1920, no placeholder gives thickness 6, borderWidth 101.25 + 6 = 107.25,
     * borderHeight 186 and cornerSize 9.3. A square screen counts as portrait.
     */
    @Override
    public final void setSize(int width, int height, boolean isPlaceholder) {
        // Thickness is always three times minThickness, so SceneBuilder's offsets in both units
        // stay in proportion.
        thickness = minThickness * 3;
        // Starts true and is cleared only for a non-placeholder screen that is not wider than
        // tall; SceneBuilder picks one of two placements for each part by this flag.
        showBorder = true;
        // portrait screens, unless a placeholder, get a border scaled to the aspect ratio
        if (!isPlaceholder && !((float) width / height > 1.0f)) {
            showBorder = false;
            borderWidth = 90 * minThickness * ((float) width / height) + thickness;
        } else {
            // Landscape screens and placeholders get the full width, e.g. 90 × 2 + 6 = 186 for
            // minThickness 2.
            borderWidth = 90 * minThickness + thickness;
        }
        // A placeholder's height uses 45 rather than 90 minThickness, whatever the
        // ratio.
        if (isPlaceholder) {
            borderHeight = 45 * minThickness + thickness;
        } else {
            float ratio = (float) width / height;
            if (ratio > 1.0f) {
                // For 1920x1080 with minThickness 2, the ratio is about 1.778, giving 180 / 1.778
                // + 6 = 107.25. The landscape frame is the portrait one with its sides swapped.
                borderHeight = 90 * minThickness / ratio + thickness;
            } else {
                borderHeight = 90 * minThickness + thickness;
            }
        }

        // Corner radius is 5% of the longer side.
        cornerSize = Math.max(borderWidth, borderHeight) * 0.05f;

    }

    @Override
    public final void onPrepare() {
        // The body colour becomes a material for SceneBuilder type 0, which builds the main
        // rounded body once the future completes.
        MaterialFactory.makeOpaqueWithColor(context, new Color(
                (int) viewModel.colors.bodyColor)).thenAccept(new ConsumerAdapter(new SceneBuilder(this, 0), 2));

    }

    @Override
    public final void onLayout() {
        // Each of the four requests completes on its own, and no builder reads another's nodes.
        // The accent material goes to type 2, the details colour to type 1, and the two black
        // materials to types 4 and 3.
        MaterialFactory.makeOpaqueWithColor(context, new Color(
                (int) viewModel.colors.accentColor)).thenAccept(new ConsumerAdapter(new SceneBuilder(this, 2), 4));
        MaterialFactory.makeOpaqueWithColor(context, new Color(context.getColor(R.color.deviceDetails))).thenAccept(new ConsumerAdapter(new SceneBuilder(this, 1), 6));
        MaterialFactory.makeOpaqueWithColor(context, new Color(android.graphics.Color.BLACK)).thenAccept(new ConsumerAdapter(new SceneBuilder(this, 4), 7));
        MaterialFactory.makeOpaqueWithColor(context, new Color(android.graphics.Color.BLACK)).thenAccept(new ConsumerAdapter(new SceneBuilder(this, 3), 5));

    }

    @Override
    public final void setPlaceholder(boolean showText) {
        // Short side over long side, never above 1. With the sizes above, 105.25 / 184 ≈ 0.572,
        // and size is 184.
        float ratio = Math.min((borderHeight - minThickness), (borderWidth - minThickness)) / Math.max((borderHeight - minThickness), (borderWidth - minThickness));
        // The longer inner side gives the square renderable its edge, and ratio lets FramePainter
        // fit the shorter side inside it.
        float size = Math.max((borderHeight - minThickness), (borderWidth - minThickness));

        Builder builder = ViewRenderable.builder();
        builder.setView(context, R.layout.view_rear_image);
        builder.sizer = new SquareSizer(0, size);
        builder.build()
                .thenAccept(new ConsumerAdapter(new FramePainter(this, ratio, showText, 0), 1));
    }

    @Override
    public final void applyBitmap(Bitmap bitmap) {
        // With no bitmap, no renderable is built.
        if (bitmap == null) return;


        Builder builder = ViewRenderable.builder();
        builder.setView(context, R.layout.view_screenshot_image);
        builder.sizer = new MediaTask(2, this);
        // ImageDisplayTask receives the bitmap together with the renderable once the build
        // finishes.
        builder.build()
                .thenAccept(new ConsumerAdapter(new ImageDisplayTask(this, 0, bitmap), 3));
    }
}
