/*
 * Checks the editor's video path under Robolectric. A picked video is read into frames at the
 * chosen frame rate and rotation, long or unreadable videos fail, loading can be cancelled, the
 * seek bar scrubs frames, and the frames export as a GIF or an MP4 into the fake gallery. Test
 * videos come from Mp4Maker and are offered through the picker by deliver(), which answers with a
 * media URI that EditorJobsTest.Gallery resolves to the file in Gallery.picked; each job is
 * awaited with awaitOverlayGone(). frames() reads the bitmaps of the controller of the
 * EditorFragment that start() shows, so a test that replaces the fragment must reassign editor.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.core.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import app.editor.EditorJobsTest.Gallery;
import frame.PreviewFrame;
import testdata.Mp4Maker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobsTest {
    private MainActivity activity;
    private EditorFragment editor;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        editor = new EditorFragment();
        // The fragment is shown and the looper idled before any click, so the editor's views exist
        // for findViewById.
        activity.show(editor);
        shadowOf(Looper.getMainLooper()).idle();
        // Gallery is static and shared with EditorJobsTest, so its rows are cleared and its
        // directory reset here too.
        Gallery.rows.clear();
        Gallery.dir = activity.getCacheDir();
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    @Test
    public void loadsAFrameEveryFifthOfASecondTurnedByTheRotation() throws IOException {
        load(video("turned.mp4", 3, 90));
        // 3 s at 5 fps: frames at 0, 200, ... 2800 ms, 64x48 stored, shown 48x64.
        List<Bitmap> frames = frames();
        // Three seconds at one frame per 200 ms gives 15 frames, and the video's colour changes
        // each second, so frame i shows COLOURS[i / 5].
        assertEquals(15, frames.size());
        for (int i = 0; i < 15; i++) {
            assertEquals(48, frames.get(i).getWidth());
            assertEquals(Mp4Maker.COLOURS[i / 5], Mp4Maker.nearest(centre(frames.get(i))));
        }
        // The bar runs 0..14, one step per frame, and starts on the first frame.
        assertEquals(14, seekBar().getMax());
        assertEquals(0, seekBar().getProgress());
        assertTrue(((TextView) activity.findViewById(R.id.progressText)).getText().toString().endsWith(" / 15"));
        // Once loading is over, the cancel control is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.cancelToggle).getVisibility());
        assertEquals(Mp4Maker.COLOURS[0], Mp4Maker.nearest(centre(preview())));
    }

    @Test
    public void loadsAFrameEveryTenthOfASecondAtTheTenFpsSetting() throws IOException {
        click(R.id.settingsTab);
        // The frame-rate setting is switched before a new EditorFragment is shown, and editor is
        // reassigned so frames() reads the new fragment's controller.
        click(R.id.frameRateToggle);
        editor = new EditorFragment();
        activity.show(editor);
        shadowOf(Looper.getMainLooper()).idle();
        load(video("plain.mp4", 2, 0));
        List<Bitmap> frames = frames();
        // Two seconds at ten frames a second gives 20 frames, and frames 9 and 10 straddle the
        // one-second colour change; unrotated, the stored 64-pixel width is kept.
        assertEquals(20, frames.size());
        assertEquals(64, frames.get(0).getWidth());
        assertEquals(Mp4Maker.COLOURS[0], Mp4Maker.nearest(centre(frames.get(9))));
        assertEquals(Mp4Maker.COLOURS[1], Mp4Maker.nearest(centre(frames.get(10))));
    }

    @Test
    public void refusesAVideoLongerThanThirtySeconds() throws IOException {
        // A 31 s video, one second over the limit, is refused with a toast and leaves no frames.
        load(Mp4Maker.make(new File(activity.getCacheDir(), "long.mp4"), 16, 16, 31, 1, 0));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.message_too_long)));
        assertTrue(frames().isEmpty());
    }

    @Test
    public void cancelDropsTheFramesReadSoFar() throws IOException {
        File video = video("long.mp4", 20, 0);
        // load() is not used here because the cancel must be clicked while reading is still going,
        // so this test polls the looper itself.
        click(R.id.videoToggle);
        deliver(video);
        TextView progress = activity.findViewById(R.id.progressText);
        // Once the reader shows progress it has started; the cancel stops it at its next frame.
        long end = System.currentTimeMillis() + 20000;
        // Small 5 ms steps let the cancel arrive soon after reading starts on the 20 s video, with
        // a 20 s wall-clock cap on the wait.
        while (progress.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        click(R.id.cancelToggle);
        awaitOverlayGone();
        assertTrue(frames().isEmpty());
        // A cancel reports failure and leaves no frames.
        assertEquals(activity.getString(R.string.message_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoWithNoPathOrNoReadableFileReportsTheFailure() {
        // The picked entry's provider gives no file path: nothing is read.
        click(R.id.videoToggle);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // No provider is registered for the "elsewhere" authority, so no path can be looked up for
        // this URI.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://elsewhere/video/7")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.message_failed), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // A path to a file that does not exist also ends in the failure toast and leaves no
        // frames.
        load(new File(activity.getCacheDir(), "missing.mp4"));
        assertEquals(activity.getString(R.string.message_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(frames().isEmpty());
    }

    @Test
    public void scrubbingShowsTheFrameAtTheBarsPosition() throws IOException {
        load(video("turned.mp4", 3, 0));
        // Progress 7 is frame 7, which falls in the second second: COLOURS[7 / 5] = COLOURS[1].
        seekBar().setProgress(7);
        assertEquals(Mp4Maker.COLOURS[1], Mp4Maker.nearest(centre(preview())));
        // SeekBar clamps 99 to its max of 14, the last frame, in the third second: COLOURS[14 / 5]
        // = COLOURS[2].
        seekBar().setProgress(99);
        assertEquals(Mp4Maker.COLOURS[2], Mp4Maker.nearest(centre(preview())));
    }

    @Test
    public void exportsTheFramesAsAGifThatReadsBackFrameByFrame() throws Exception {
        load(video("gif.mp4", 2, 0));
        // Two seconds at the default five frames a second give the 10 GIF frames read back below,
        // frame i in COLOURS[i / 5].
        export(R.id.gifToggle);
        assertEquals(activity.getString(R.string.message_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Gallery.rows.size());
        assertEquals("image/gif", Gallery.rows.get(0).getAsString("mime_type"));
        assertEquals("DCIM/Framer/", Gallery.rows.get(0).getAsString("relative_path"));
        // The export is square, so its width serves as both coordinates of the centre sample.
        int side = Gallery.rows.get(0).getAsInteger("width");
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(Gallery.dir, "image1"))) {
            reader.setInput(in);
            assertEquals(10, reader.getNumImages(true));
            for (int i = 0; i < 10; i++) {
                BufferedImage frame = reader.read(i);
                assertEquals(side, frame.getWidth());
                // The screen of the framed device shows the video's frame.
                assertEquals(Mp4Maker.COLOURS[i / 5], Mp4Maker.nearest(frame.getRGB(side / 2, side / 2)));
            }
        }
        assertEquals(View.GONE, activity.findViewById(R.id.loadingIndicator).getVisibility());
    }

    @Test
    public void exportsTheFramesAsAnMp4InTheGallery() throws IOException {
        load(video("mp4.mp4", 2, 0));
        // The expected export side is twice the display's shorter edge. The fake AVC encoder's
        // buffers hold side * side * 3 / 2 bytes, e.g. 614400 for a 320-pixel shorter edge, and it
        // copies each input buffer to its output unchanged.
        int side = 2 * Math.min(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels);
        int buffer = side * side * 3 / 2;
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(buffer, buffer, (in, out) -> out.put(in)));
        export(R.id.mp4Toggle);
        assertEquals(activity.getString(R.string.message_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Gallery.rows.size());
        assertEquals("video/mp4", Gallery.rows.get(0).getAsString("mime_type"));
        assertEquals("DCIM/Framer/", Gallery.rows.get(0).getAsString("relative_path"));
        assertEquals(side, Gallery.rows.get(0).getAsInteger("width").intValue());
        // The muxer keeps each sample's bytes, here a whole frame: all 10 frames of the 2 s at 5 fps,
        // the last one drained from the encoder, whose first output is its format change.
        assertEquals(10L * buffer, new File(Gallery.dir, "image1").length());
        // The encoder's own file is gone once the gallery has the video.
        File[] left = activity.getFilesDir().listFiles((dir, name) -> name.endsWith(".mp4"));
        // Only .mp4 files left in the app's files directory count, and a null listing counts as
        // none.
        assertEquals(0, left == null ? 0 : left.length);
    }

    @Test
    public void anMp4ExportWithoutAnEncoderReportsTheFailure() throws IOException {
        load(video("mp4.mp4", 1, 0));
        // This test adds no encoder, so the MP4 export fails and nothing reaches the gallery.
        export(R.id.mp4Toggle);
        assertEquals(activity.getString(R.string.message_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(Gallery.rows.isEmpty());
    }

    /**
     * Every test video is 64 by 48 as stored, with the given length and rotation.
     */
    private File video(String name, int seconds, int rotation) throws IOException {
        return Mp4Maker.make(new File(activity.getCacheDir(), name), 64, 48, seconds, 10, rotation);
    }

    /**
     * Opens the video picker, answers it, and waits for the loading overlay to close.
     */
    private void load(File video) {
        click(R.id.videoToggle);
        deliver(video);
        awaitOverlayGone();
    }

    private void deliver(File video) {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Gallery.picked = video;
        Intent data = new Intent().setData(Uri.parse("content://media/external/video/media/7"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
    }

    /**
     * Opens the save choices, picks the given format, and waits for the export overlay to close.
     */
    private void export(int choice) {
        click(R.id.saveToggle);
        click(choice);
        awaitOverlayGone();
    }

    /**
     * The do-while idles once before the first check, so work queued by the last click runs before
     * the indicator is read. It ends when the indicator is GONE or after 60 s of wall-clock time.
     */
    private void awaitOverlayGone() {
        long end = System.currentTimeMillis() + 60000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        } while (activity.findViewById(R.id.loadingIndicator).getVisibility() != View.GONE
                && System.currentTimeMillis() < end);
    }

    @SuppressWarnings("unchecked")
    private List<Bitmap> frames() {
        PreviewFrame controller = editor.getController();
        return new ArrayList<>((List<Bitmap>) controller.bitmaps);
    }

    private SeekBar seekBar() {
        return activity.findViewById(R.id.seekBar);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap preview() {
        View canvas = activity.findViewById(R.id.canvas);
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
