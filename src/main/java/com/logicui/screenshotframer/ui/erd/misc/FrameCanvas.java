package com.logicui.screenshotframer.ui.erd.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.logicui.screenshotframer.R;

import java.util.EnumMap;

import app.draw.icon.ModelFramePainter;
import app.draw.icon.PunchHoleFramePainter;
import frame.FrameStyle;
import frame.PreviewFrame;
import frames.FrameType;
import geometry.FrameBounds;
import viewmodel.ColorViewModel;

/**
 * The 2D editor's preview: the background colours, then the current screenshot inside the device frame of the
 * chosen frame type, drawn by that type's painter, with the reflection on top when it is on. The preview frame's
 * bounds are in screen coordinates; they are scaled to fit this view (or the bitmap an export draws into),
 * centred.
 */
public final class FrameCanvas extends View {
    private final Matrix transform = new Matrix();
    private final EnumMap<FrameType, FrameStyle> styles = new EnumMap<>(FrameType.class);
    private final Paint backgroundPaint = new Paint();
    private final Paint screenshotPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private ColorViewModel viewModel;
    private PreviewFrame frame;
    private Bitmap screenshot;
    private Bitmap page;

    public FrameCanvas(Context context) {
        super(context);
    }

    public FrameCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewModel(ColorViewModel viewModel) {
        this.viewModel = viewModel;
        invalidate();
    }

    public void setScreenshot(Bitmap screenshot) {
        this.screenshot = screenshot;
    }

    public void setFrame(PreviewFrame frame) {
        this.frame = frame;
    }

    /** The exports lay the preview out from their worker thread; the redraw then goes through the main thread. */
    @Override
    public void invalidate() {
        if (Looper.myLooper() == Looper.getMainLooper()) super.invalidate();
        else postInvalidate();
    }

    /**
     * The painters centre some parts on the canvas they draw on, so they get a page the preview's size: the view's,
     * or the square an export lays the preview out to before drawing it into a bitmap of that size.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        ViewGroup.LayoutParams params = getLayoutParams();
        int width = params != null && params.width > 0 ? params.width : getWidth();
        int height = params != null && params.height > 0 ? params.height : getHeight();
        if (width <= 0 || height <= 0) return;
        Bitmap page = this.page;
        // An export draws from its own thread, so only the main thread's drawing reuses the page.
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        if (!mainThread || page == null || page.getWidth() != width || page.getHeight() != height) {
            page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (mainThread) this.page = page;
        } else {
            page.eraseColor(Color.TRANSPARENT);
        }
        drawPreview(new Canvas(page));
        canvas.drawBitmap(page, 0, 0, null);
    }

    private void drawPreview(Canvas canvas) {
        drawBackground(canvas);
        PreviewFrame frame = this.frame;
        if (frame == null) return;
        FrameStyle style = styleFor(frame);
        if (viewModel != null && viewModel.colors != null) {
            // The frame colour preset paints the device's body and its accents.
            style.bodyPaint.setColor((int) viewModel.colors.bodyColor);
            style.buttonPaint.setColor((int) viewModel.colors.accentColor);
        }
        place(style, frame.bounds, canvas);
        style.showShadow = !frame.frameSettings.liteOn;

        canvas.save();
        canvas.concat(transform);
        Path outline = style.createClipPath(canvas);
        // The screen sits where the painter leaves it: shifted by the insets of the styles that have them.
        RectF screen = new RectF(style.contentLeft - style.getTopInset(), style.contentTop - style.getSideInset(),
                style.contentRight - style.getTopInset(), style.contentBottom - style.getSideInset());
        float radius = style.getCornerRadius();
        if (screenshot != null) {
            canvas.save();
            Path clip = new Path();
            clip.addRoundRect(screen, radius, radius, Path.Direction.CW);
            canvas.clipPath(clip);
            canvas.drawBitmap(screenshot, null, screen, screenshotPaint);
            canvas.restore();
        } else {
            canvas.drawText(getContext().getString(R.string.message_select_screenshot), screen.centerX(),
                    screen.centerY(), style.labelPaint);
        }
        style.drawContent(canvas, outline);
        style.drawFrame(canvas);
        canvas.restore();

        if (frame.frameSettings.reflectionOn) {
            outline.transform(transform);
            style.drawOverlay(canvas, outline);
        }
    }

    private void drawBackground(Canvas canvas) {
        if (viewModel == null) return;
        int first = colour(viewModel.foregroundColor.getValue());
        int second = colour(viewModel.backgroundColor.getValue());
        if (second == 0) {
            canvas.drawColor(first);
            return;
        }
        backgroundPaint.setShader(new LinearGradient(0, 0, 0, canvas.getHeight(), first, second, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
    }

    private static int colour(Object value) {
        return value instanceof Integer ? (Integer) value : 0;
    }

    /**
     * The bounds are centred in the area the preview frame laid them out in (the screen, or the dialog's square),
     * so that area is left + right wide and top + bottom high; it is scaled to fit the canvas, centred.
     */
    private static void place(FrameStyle style, FrameBounds bounds, Canvas canvas) {
        float areaWidth = bounds.left + bounds.right;
        float areaHeight = bounds.top + bounds.bottom;
        float scale = areaWidth > 0 && areaHeight > 0
                ? Math.min(canvas.getWidth() / areaWidth, canvas.getHeight() / areaHeight) : 1f;
        float x = canvas.getWidth() / 2f - areaWidth / 2f * scale;
        float y = canvas.getHeight() / 2f - areaHeight / 2f * scale;
        style.contentLeft = x + bounds.left * scale;
        style.contentRight = x + bounds.right * scale;
        style.contentTop = y + bounds.top * scale;
        style.contentBottom = y + bounds.bottom * scale;
        style.contentWidth = style.contentRight - style.contentLeft;
        style.contentHeight = style.contentBottom - style.contentTop;
        // The back plate has the body's outline: blurred, it shows as the device's shadow.
        style.shadowPaint.setMaskFilter(new BlurMaskFilter(Math.max(1f, style.getCornerRadius()), BlurMaskFilter.Blur.NORMAL));
    }

    private FrameStyle styleFor(PreviewFrame frame) {
        FrameType type = frame.frameSettings.frame;
        FrameStyle style = styles.get(type);
        if (style == null) {
            style = create(type, frame);
            styles.put(type, style);
        }
        return style;
    }

    private FrameStyle create(FrameType type, PreviewFrame frame) {
        Context context = getContext();
        switch (type) {
            case Basic:
                return new PunchHoleFramePainter(context, transform, frame, 0);
            case Curved:
                return new PunchHoleFramePainter(context, transform, frame, 1);
            case GalaxyFold:
                return new PunchHoleFramePainter(context, transform, frame, 2);
            case Classic:
                return new ModelFramePainter(context, transform, frame, 0);
            case IPad:
                return new ModelFramePainter(context, transform, frame, 1);
            case IPadPro:
                return new ModelFramePainter(context, transform, frame, 2);
            case IPhone13:
                return new ModelFramePainter(context, transform, frame, 3);
            case IPhone14Pro:
                return new ModelFramePainter(context, transform, frame, 4);
            case IPhoneX:
                return new ModelFramePainter(context, transform, frame, 5);
            case Laptop:
                return new ModelFramePainter(context, transform, frame, 6);
            case MiMIX:
                return new ModelFramePainter(context, transform, frame, 7);
            case Monitor:
                return new ModelFramePainter(context, transform, frame, 8);
            case GalaxyS10Plus:
                return new ModelFramePainter(context, transform, frame, 9);
            default:
                return new ModelFramePainter(context, transform, frame, 10);
        }
    }
}
