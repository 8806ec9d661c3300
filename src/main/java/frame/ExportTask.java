/*
 * Runs one export step against the shared PreviewFrame. The GIF and MP4 branches render each frame
 * by setting owner.selectedIndex, calling layoutPreview and drawing host.canvas into a new bitmap
 * twice the smaller screen side wide, so the preview's selection moves while they run. Per-frame
 * progress goes back through owner.handler as FrameCounterUpdate posts, and results are reported
 * through owner.onSuccess and owner.onFailure. The reset branch clears the exporting flag and
 * returns the preview to the first frame.
 */
package frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.logicui.screenshotframer.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.binding.EditorBinding;
import app.func.Producer;
import app.media.GifEncoder;
import app.media.MediaTask;
import app.media.VideoEncoder;
import app.storage.GallerySaver;
import kotlin.collections.CollectionsKt;
import viewmodel.ColorViewModel;

/**
 * Export task: mode 0 resets the progress and the preview, 1 exports the frames as a GIF, 2 encodes them as an
 * MP4, any other value tells that the video is too long.
 */
public final class ExportTask implements Runnable {

    public final int mode;
    public final PreviewFrame owner;

    public ExportTask(PreviewFrame owner, int mode) {
		 this.mode = mode;
		 this.owner = owner;
    }

    @Override
    public final void run() {
        // Declared outside the switch so the GIF loop and the MP4 loop both count up from 0 with
        // it.
        int index = 0;
        switch (mode) {
            case 0:
                {
                    owner.selectedIndex = 0;
                    EditorBinding host = owner.host;
                    // getLastIndex is the size minus one, so with 5 frames the bar runs from 0 to
                    // 4, matching the selectedIndex values.
                    host.seekBar.setMax(CollectionsKt.getLastIndex(owner.bitmaps));
                    host.seekBar.setProgress(0);
                    host.loadingIndicator.setVisibility(View.GONE);
                    host.cancelToggle.setVisibility(View.GONE);
                    owner.settings.exporting = false;
                    owner.layoutPreview();
                    return;
                }
            case 1:
                {
                    Producer onFailure = owner.onFailure;
                    ColorViewModel viewModel = owner.settings;
                    // The export side is twice the smaller screen dimension: a 1080 by 2400 screen
                    // gives a 2160 by 2160 image.
                    int min = Math.min(viewModel.screenWidth, viewModel.screenHeight);
                    EditorBinding host = owner.host;
                    ViewGroup.LayoutParams layoutParams = host.canvas.getLayoutParams();
                    int size = min * 2;
                    layoutParams.width = size;
                    layoutParams.height = size;
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        GifEncoder encoder = new GifEncoder();
                        // The GIF89a signature goes into the stream before the encoder adds
                        // frames, so the bytes handed to saveImage form a complete file.
                        stream.write("GIF89a".getBytes());
                        encoder.width = -1;
                        encoder.height = -1;
                        encoder.started = true;
                        int frameCount = owner.bitmaps.size();
                        for (; index < frameCount; index++) {
                            // Mode 2 of FrameCounterUpdate shows the index before the total, so
                            // the first frame of 5 reads "0 / 5".
                            owner.handler.post(new FrameCounterUpdate(owner, index, 2));
                            owner.selectedIndex = index;
                            owner.layoutPreview();
                            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            host.canvas.draw(canvas);
                            encoder.addFrame(stream, bitmap);
                        }
                        // The GIF trailer ';'
                        stream.write(59);
                        stream.close();
                        // A false result from saveImage leads to onFailure, the same as a thrown
                        // exception.
                        if (GallerySaver.saveImage(size, size, owner.context, stream, "image/gif")) {
                            owner.onSuccess.invoke();
                        } else {
                            onFailure.invoke();
                        }
                    } catch (Exception e) {
                        onFailure.invoke();
                    }
                    return;
                }
            case 2:
                {
                    ColorViewModel viewModel = owner.settings;
                    int min = Math.min(viewModel.screenWidth, viewModel.screenHeight);
                    EditorBinding host = owner.host;
                    ViewGroup.LayoutParams layoutParams = host.canvas.getLayoutParams();
                    int size = min * 2;
                    layoutParams.width = size;
                    layoutParams.height = size;
                    try {
                        File filesDir = owner.context.getFilesDir();
                        Date date = new Date();
                        Locale locale = Locale.ENGLISH;
                        // The English locale keeps the digits ASCII, and the millisecond pattern
                        // gives a distinct name in the app's private files directory for each
                        // export started in a different millisecond.
                        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", locale).format(date);
                        String fileName = timestamp.concat(".mp4");
                        File file = new File(filesDir, fileName);
                        MediaTask callback = new MediaTask(min, owner);
                        VideoEncoder encoder = new VideoEncoder(callback);
                        // frameRate is a static field, so this value applies to every
                        // VideoEncoder; the int cast drops any fractional part of owner.frameRate.
                        VideoEncoder.frameRate = (int) owner.frameRate;
                        encoder.start(size, size, file);
                        int frameCount = owner.bitmaps.size();
                        for (; index < frameCount; index++) {
                            owner.handler.post(new FrameCounterUpdate(owner, index, 1));
                            owner.selectedIndex = index;
                            owner.layoutPreview();
                            // RGB_565 has no alpha and uses half the bytes per pixel of the
                            // ARGB_8888 bitmaps in the GIF branch.
                            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmap);
                            host.canvas.draw(canvas);
                            encoder.encodeFrame(bitmap);
                        }
                        // This branch calls owner.onFailure when an exception is thrown, but it
                        // does not call owner.onSuccess itself.
                        encoder.finish();
                    } catch (Exception e) {
                        owner.onFailure.invoke();
                    }
                    return;
                }
            default:
                {
                    Context context = owner.context;
                    // Reached for any mode other than 0, 1 and 2.
                    Toast.makeText(context, context.getString(R.string.message_too_long), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
