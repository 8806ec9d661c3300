package frame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.TypedValue;

import com.logicui.screenshotframer.R;

/**
 * A device frame style: {@link #drawFrame} draws the frame, {@link #drawContent} the screen content and
 * {@link #createClipPath} makes the outline of the content area.
 *
 * <p>Subclasses draw the different device looks with the paints and layout values prepared here.
 */
public abstract class FrameStyle {

    public abstract void drawFrame(Canvas canvas);

    /**
     * Draws the screen content area.
     *
     * Subclasses give the device's style.
     *
     * @param canvas the canvas to draw on
     * @param path the outline of the content
     */
    public abstract void drawContent(Canvas canvas, Path path);

    /**
     * Builds the outline path of the content area.
     *
     * Subclasses give the device's style.
     *
     * @param canvas the canvas to draw on
     */
    public abstract Path createClipPath(Canvas canvas);

    /**
     * Draws the reflection: the content path less a slanted area on the left, filled with the reflection paint.
     * @param canvas the canvas to draw on
     * @param path the outline of the content
     */
    public void drawOverlay(Canvas canvas, Path path) {
		// The mask is built in untransformed coordinates and then mapped by transform, so path
		// must already be in transformed space. Its right side slants from contentLeft +
		// contentWidth / 3 at the top to contentLeft + 2 * contentWidth / 3 at the bottom. For
		// example, with contentLeft 0 and contentWidth 300, it runs from 100 to 200.
		Path clip = path;
		Path overlayMask = new Path();
        Path overlay = new Path();
        overlayMask.moveTo(0.0f, 0.0f);
        overlayMask.lineTo(0.0f, canvas.getHeight());
        overlayMask.lineTo(contentLeft + contentWidth * 2 / 3, canvas.getHeight());
        overlayMask.lineTo(contentLeft + contentWidth * 1 / 3, 0.0f);
        overlayMask.close();
        overlayMask.transform(transform);
        // Work on a copy so the op does not alter the caller's path. Only the part to the right of
        // the slant gets reflectionPaint.
        overlay.set(clip);
        overlay.op(overlayMask, Path.Op.DIFFERENCE);
        canvas.drawPath(overlay, reflectionPaint);
    }

    public final Context context;

    public final Matrix transform;
    public final PreviewFrame previewFrame;

    public float cornerScale;

    public final Paint bezelPaint;
    public final Paint detailFillPaint;
    public final Paint detailStrokePaint;
    public final Paint bodyPaint;
    public final Paint buttonPaint;
    public final Paint reflectionPaint;
    public final Paint edgePaint;
    public final Paint shadowPaint;
    public final Paint lensRingPaint;
    public final Paint lensCenterPaint;
    public final TextPaint labelPaint;

    public boolean showShadow;

    public float contentHeight;
    public float contentWidth;
    public float contentLeft;
    public float contentRight;
    public float contentBottom;
    public float contentTop;

	public FrameStyle(Context context, Matrix transform, PreviewFrame previewFrame) {
        this.context = context;
        this.transform = transform;
        this.previewFrame = previewFrame;

        // getCornerRadius uses cornerScale: 5% of the larger device dimension.
        cornerScale = 0.05f;
        showShadow = true;

        bezelPaint = new Paint();
        bezelPaint.setColor(context.getColor(R.color.deviceFrame));
        bezelPaint.setStyle(Paint.Style.FILL);
        bezelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        detailFillPaint = new Paint();
        detailFillPaint.setColor(context.getColor(R.color.deviceDetails));
        detailFillPaint.setStyle(Paint.Style.FILL);
        detailFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        detailStrokePaint = new Paint();
        detailStrokePaint.setColor(context.getColor(R.color.deviceDetails));
        detailStrokePaint.setStyle(Paint.Style.STROKE);
        detailStrokePaint.setStrokeWidth(2);
        detailStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        bodyPaint = new Paint();
        bodyPaint.setColor(Color.WHITE);
        bodyPaint.setStyle(Paint.Style.FILL);
        bodyPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        buttonPaint = new Paint();
        buttonPaint.setColor(Color.WHITE);
        buttonPaint.setStyle(Paint.Style.FILL);
        buttonPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        reflectionPaint = new Paint();
        reflectionPaint.setColor(context.getColor(R.color.reflectionOverlay));
        reflectionPaint.setStyle(Paint.Style.FILL);
        reflectionPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        edgePaint = new Paint();
        edgePaint.setColor(context.getColor(R.color.edgeOverlay));
        edgePaint.setStyle(Paint.Style.FILL);
        edgePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        shadowPaint = new Paint();
        shadowPaint.setColor(context.getColor(R.color.shadow));
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        lensRingPaint = new Paint();
        lensRingPaint.setColor(context.getColor(R.color.camera));
        lensRingPaint.setStyle(Paint.Style.FILL);
        lensRingPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        lensCenterPaint = new Paint();
        lensCenterPaint.setColor(context.getColor(R.color.cameraAccent));
        lensCenterPaint.setStyle(Paint.Style.FILL);
        lensCenterPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        labelPaint = new TextPaint();
        labelPaint.setColor(Color.GRAY);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // 15sp is converted to pixels with the display metrics, so the label follows the user's
        // font scale.
        labelPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics()
        ));
    }

    /**
     * By default there is no inset; styles override these methods to reserve frame space.
     */
    public float getTopInset() {
        return 0;
    }

    public float getSideInset() {
        return 0;
    }

    public float getCornerRadius() {
        // The radius uses the larger side; when both sides are equal, the width is used. For example,
        // 1000 by 2000 gives 100.
        return contentWidth < contentHeight ?
                contentHeight * cornerScale : contentWidth * cornerScale;
    }

    /**
     * The stroke is 0.7% of the span, never below 1. A span of 400 gives 2.8, and a span of 100
     * gives 1. The span is contentBottom - contentTop unless the device is wider than tall.
     */
    public final float getStrokeWidth() {
        float width = contentWidth <= contentHeight ?
                contentBottom - contentTop : contentRight - contentLeft;
        return Math.max(1, width * 0.007f);
    }
}
