package frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.logicui.screenshotframer.R;

import java.io.ByteArrayOutputStream;

import app.binding.EditorBinding;
import app.storage.GallerySaver;

/**
 * PNG export: mode 0 draws the preview of each frame and saves it as a PNG, then posts mode 1 to the main
 * thread, which restores the preview size, hides the progress and shows how many saves succeeded and failed.
 */
public final class ExportPngTask implements Runnable {

    public final int mode;
    public final PreviewFrame owner;
    public final int successCount;
    public final int progressIndex;

    public ExportPngTask(PreviewFrame owner, int successCount, int progressIndex, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.successCount = successCount;
        this.progressIndex = progressIndex;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    // In this mode successCount is half the side of the exported image
                    int savedCount = 0;
                    // Each frame is selected through selectedIndex and laid out before drawing, so the
                    // preview shows that frame.
                    int frameCount = owner.bitmaps.size();
                    for (int index = 0; index < frameCount; index++) {
                        owner.selectedIndex = index;
                        owner.layoutPreview();

                        // The bitmap is square, with a side of twice the value carried in
                        // successCount.
                        Bitmap bitmap = Bitmap.createBitmap(successCount * 2, successCount * 2, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        owner.host.canvas.draw(canvas);

                        try {
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                            boolean saved = GallerySaver.saveImage(successCount * 2, successCount * 2, owner.context, output, "image/png");
                            // A save that returns false or throws is simply not counted. Mode 1
                            // derives the failure count as total frames minus successes.
                            if (saved) savedCount++;
                        } catch (Exception ignore) {
                        }
                    }

                    // The success count and the original preview index go back through owner's
                    // handler in mode 1.
                    owner.handler.post(new ExportPngTask(owner, savedCount, progressIndex, 1));
                    return;
                }
            default:
                {
                    // Clear the exporting flag and restore the full-size preview that the export
                    // had resized.
                    owner.settings.exporting = false;
                    EditorBinding host = owner.host;
                    ViewGroup.LayoutParams layoutParams = host.canvas.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    host.loadingIndicator.setVisibility(View.GONE);
                    Context context = owner.context;
                    Toast.makeText(context,
                            context.getString(R.string.message_success) + ": " + successCount + " "
                            + context.getString(R.string.message_failed) + ": " + (owner.bitmaps.size() - successCount),
                            Toast.LENGTH_SHORT).show();
                    // Return the preview to the frame that was selected before the export.
                    owner.selectedIndex = progressIndex;
                    owner.layoutPreview();
                    return;
                }
        }
    }
}
