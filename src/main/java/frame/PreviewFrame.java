/*
 * Sizes and places the editor's preview frame from the loaded bitmaps and the screen size, then
 * hands itself to host.canvas to be drawn. layoutPreview picks the frame's pixel size from
 * fitMode, the bitmap aspect ratio and whether the editor shows as a dialog, and stores it in
 * frameWidth and frameHeight. It then sets bounds to a box two thirds that size, centered in the
 * available area.
 */
package frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.EditorCallback;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.binding.EditorBinding;
import app.func.Producer;
import geometry.FrameBounds;
import kotlin.collections.CollectionsKt;
import mapping.UnboxedEnum;
import settings.FrameSettings;
import viewmodel.ColorViewModel;

public final class PreviewFrame {
    public final Context context;
    public final ColorViewModel settings;
    public final EditorBinding host;
    public final Producer onSuccess;
    public final Producer onFailure;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public int selectedIndex;
    public int frameWidth;
    public int frameHeight;
    /**
     * 3 sizes the frame to the full screen and ignores the bitmaps; other values go through
     * UnboxedEnum.ordinal in layoutPreview.
     */
    public int fitMode = 3;
    public final ArrayList bitmaps = new ArrayList();
    public final MutableLiveData visible = new MutableLiveData(false);
    public final FrameBounds bounds = new FrameBounds();
    public final FrameSettings frameSettings = new FrameSettings();
    public float cornerRadius = 5.0f;
    public boolean hasFrame;
    /** Frames per second of a loaded video and of its export, from the FrameRate setting. */
    public float frameRate;
    /** Set by the cancel button while a video's frames are read: the reader stops and drops them. */
    public volatile boolean cancelled;

    public PreviewFrame(EditorBinding host, ColorViewModel settings, Context context, EditorCallback onSuccess, EditorCallback onFailure) {
        this.host = host;
        this.settings = settings;
        this.context = context;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    /** The name the pickers, the scrubber and the result read layoutPreview by. */
    public final void refresh() {
        layoutPreview();
    }

    public final void layoutPreview() {
        int fullW = settings.screenWidth;
        int fullH = settings.screenHeight;
        int screenW;
        int screenH;

        // With no bitmaps there is no ratio to use, so the frame falls back to the full screen;
        // this is also why the else branch can index the list.
        if (fitMode == 3 || bitmaps.isEmpty()) {
            screenW = fullW;
            screenH = fullH;
        } else {
            Bitmap selected;
            // Ordinal 1 uses the first bitmap, ordinal 0 the selected one, and any other ordinal
            // leaves no bitmap.
            switch (UnboxedEnum.ordinal(fitMode)) {
                case 1:
                    selected = (Bitmap) bitmaps.get(0);
                    break;
                case 0:
                    // selectedIndex is capped by CollectionsKt.getLastIndex, so a selectedIndex past the end of
                    // the list still picks a bitmap.
                    int safeIndex = Math.min(CollectionsKt.getLastIndex(bitmaps), selectedIndex);
                    selected = (Bitmap) bitmaps.get(safeIndex);
                    break;
                default:
                    selected = null;
                    break;
            }

            // without a selected bitmap the frame keeps a square ratio
            float ratio = selected != null ? (float) selected.getHeight() / (float) selected.getWidth() : 1.0f;
            // In dialog mode the longer side is fitted to the root view's height: a 1080 x 1920
            // bitmap (ratio about 1.78) in a root 900 tall gives 506 x 900.
            if (settings.dialogMode) {
                int dialogSide = host.root.getLayoutParams().height;
                if (ratio > 1.0f) {
                    screenH = dialogSide;
                    screenW = (int) (screenH / ratio);
                } else {
                    screenW = dialogSide;
                    screenH = (int) (screenW * ratio);
                }
            } else {
                // Otherwise the bitmap is fitted inside the screen: if it is taller for its width
                // than the screen, the height is fixed to the screen height, else the width is
                // fixed to the screen width.
                float screenRatio = (float) fullH / (float) fullW;
                if (ratio > screenRatio) {
                    screenH = fullH;
                    screenW = (int) (screenH / ratio);
                } else {
                    screenW = fullW;
                    screenH = (int) (screenW * ratio);
                }
            }
        }

        frameWidth = screenW;
        frameHeight = screenH;

        // The canvas gets the selected bitmap, capped as in case 0, whatever fitMode is; it gets
        // null when the list is empty.
        Bitmap chosen = bitmaps.isEmpty() ? null : (Bitmap) bitmaps.get(Math.min(CollectionsKt.getLastIndex(bitmaps), selectedIndex));
        host.canvas.setScreenshot(chosen);

        // The box is two thirds of the frame with the division done first, so a frame 1000 wide
        // gives 2 * 333 = 666.
        int width = 2 * (screenW / 3);
        int height = 2 * (screenH / 3);

        int extent;
        // In dialog mode the root height serves as both extents, so the box is centered in a
        // square of that side; otherwise it is centered in the screen.
        if (settings.dialogMode) {
            extent = host.root.getLayoutParams().height;
            bounds.top = (extent - height) / 2.0f;
        } else {
            bounds.top = (settings.screenHeight - height) / 2.0f;
            extent = settings.screenWidth;
        }
        float left = ((extent - width) / 2.0f);
        bounds.left = left;
        bounds.bottom = height + bounds.top;
        bounds.right = width + left;

        // invalidate makes the canvas redraw with the new bounds and bitmap.
        host.canvas.setFrame(this);
        host.canvas.invalidate();
    }

}
