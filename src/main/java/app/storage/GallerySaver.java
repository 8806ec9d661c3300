/*
 * Stores already encoded image bytes as a new MediaStore image row, then asks the media scanner to
 * index it. The caller supplies the pixel size and mime type, which are written only as row
 * metadata and not checked against the bytes.
 */
package app.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.logicui.screenshotframer.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves an encoded image (PNG or GIF) to the gallery: a MediaStore image row under DCIM/<app name>/.
 */
public final class GallerySaver {
    private GallerySaver() {
    }

    /** Returns false when no row or no stream could be had for the image. */
    public static boolean saveImage(int width, int height, Context context, ByteArrayOutputStream image, String mimeType)
            throws IOException {
        ContentValues values = new ContentValues();
        // The name is the current time down to the millisecond; Locale.ENGLISH keeps the digits
        // ASCII whatever the device language is.
        values.put("_display_name", new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH).format(new Date()));
        values.put("mime_type", mimeType);
        // The trailing slash marks a folder, so the file lands in a DCIM subfolder named after the
        // app_name string.
        values.put("relative_path", "DCIM/" + context.getString(R.string.app_name) + "/");
        values.put("width", width);
        values.put("height", height);
        ContentResolver resolver = context.getContentResolver();
        Uri row = resolver.insert(MediaStore.Images.Media.getContentUri("external"), values);
        if (row == null) return false;
        OutputStream out = resolver.openOutputStream(row);
        if (out == null) return false;
        try {
            image.writeTo(out);
            out.flush();
        } finally {
            // Closed in finally, so the stream is released even when writeTo throws; the
            // IOException still reaches the caller.
            out.close();
        }
        // The scanner is handed the content URI's string form, not a file path.
        MediaScannerConnection.scanFile(context, new String[]{row.toString()}, null, null);
        return true;
    }
}
