/*
 * Handles the finished copy of the scene view into bitmap. Only a successful copy leads to save,
 * which adds a gallery row named by the current time down to the millisecond and streams the
 * bitmap into it as a PNG. Whatever the outcome, the toast, the background restore and the overlay
 * hide are all posted to the controller's handler, so that view work runs on the handler's thread
 * rather than in this callback.
 */
package app.frame2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.PixelCopy;
import android.widget.Toast;

import com.logicui.screenshotframer.R;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Receives the scene view's pixels: on success they are saved as a PNG to the gallery (DCIM/app name); then, on
 * the main thread, a toast tells how it went and the scene's background and controls come back.
 */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final SceneController controller;

    public PixelCopyListener(Bitmap bitmap, SceneController controller) {
        this.bitmap = bitmap;
        this.controller = controller;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        Context context = controller.context;
        boolean saved = false;
        if (copyResult == PixelCopy.SUCCESS) {
            try {
                // A runtime failure from the resolver or from compression counts as a failed save,
                // so the posted restore below still runs and the user sees the failure toast.
                saved = save(context);
            } catch (IOException | RuntimeException e) {
                saved = false;
            }
        }
        int message = saved ? R.string.message_success : R.string.message_failed;
        controller.handler.post(() -> {
            Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show();
            controller.updateBackground(false);
            SceneController.hideOverlay(controller);
        });
    }

    private boolean save(Context context) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH).format(new Date()) + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/" + context.getString(R.string.app_name) + "/");
        values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
        values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null row means the insert failed, so nothing is written and the failure message is
        // chosen.
        if (uri == null) return false;
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // PNG is lossless, so the quality of 100 has no effect; a null stream or a failed
            // compress returns false, which also selects the failure toast.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
