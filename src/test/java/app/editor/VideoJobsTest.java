package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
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
import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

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
        activity.show(editor);
        shadowOf(Looper.getMainLooper()).idle();
        Media.rows.clear();
        Media.dir = activity.getCacheDir();
        Robolectric.setupContentProvider(Media.class, "media");
    }

    @Test
    public void loadsAFrameEveryFifthOfASecondTurnedByTheRotation() throws IOException {
        load(video("turned.mp4", 3, 90));
        // 3 s at 5 fps: frames at 0, 200, ... 2800 ms, 64x48 stored, shown 48x64.
        List<Bitmap> frames = frames();
        assertEquals(15, frames.size());
        for (int i = 0; i < 15; i++) {
            assertEquals(48, frames.get(i).getWidth());
            assertEquals(Mp4Maker.COLOURS[i / 5], nearest(centre(frames.get(i))));
        }
        assertEquals(14, seekBar().getMax());
        assertEquals(0, seekBar().getProgress());
        assertTrue(((TextView) activity.findViewById(R.id.progressText)).getText().toString().endsWith(" / 15"));
        assertEquals(View.GONE, activity.findViewById(R.id.cancelToggle).getVisibility());
        assertEquals(Mp4Maker.COLOURS[0], nearest(centre(preview())));
    }

    @Test
    public void loadsAFrameEveryTenthOfASecondAtTheTenFpsSetting() throws IOException {
        click(R.id.settingsTab);
        click(R.id.frameRateToggle);
        editor = new EditorFragment();
        activity.show(editor);
        shadowOf(Looper.getMainLooper()).idle();
        load(video("plain.mp4", 2, 0));
        List<Bitmap> frames = frames();
        assertEquals(20, frames.size());
        assertEquals(64, frames.get(0).getWidth());
        assertEquals(Mp4Maker.COLOURS[0], nearest(centre(frames.get(9))));
        assertEquals(Mp4Maker.COLOURS[1], nearest(centre(frames.get(10))));
    }

    @Test
    public void refusesAVideoLongerThanThirtySeconds() throws IOException {
        load(Mp4Maker.make(new File(activity.getCacheDir(), "long.mp4"), 16, 16, 31, 1, 0));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.message_too_long)));
        assertTrue(frames().isEmpty());
    }

    @Test
    public void cancelDropsTheFramesReadSoFar() throws IOException {
        File video = video("long.mp4", 20, 0);
        click(R.id.videoToggle);
        deliver(video);
        TextView progress = activity.findViewById(R.id.progressText);
        // Once the reader shows progress it has started; the cancel stops it at its next frame.
        long end = System.currentTimeMillis() + 20000;
        while (progress.getText().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
        click(R.id.cancelToggle);
        awaitOverlayGone();
        assertTrue(frames().isEmpty());
        assertEquals(activity.getString(R.string.message_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrubbingShowsTheFrameAtTheBarsPosition() throws IOException {
        load(video("turned.mp4", 3, 0));
        seekBar().setProgress(7);
        assertEquals(Mp4Maker.COLOURS[1], nearest(centre(preview())));
        seekBar().setProgress(99);
        assertEquals(Mp4Maker.COLOURS[2], nearest(centre(preview())));
    }

    @Test
    public void exportsTheFramesAsAGifThatReadsBackFrameByFrame() throws Exception {
        load(video("gif.mp4", 2, 0));
        export(R.id.gifToggle);
        assertEquals(activity.getString(R.string.message_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Media.rows.size());
        assertEquals("image/gif", Media.rows.get(0).getAsString("mime_type"));
        assertEquals("DCIM/Framer/", Media.rows.get(0).getAsString("relative_path"));
        int side = Media.rows.get(0).getAsInteger("width");
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(Media.file(1))) {
            reader.setInput(in);
            assertEquals(10, reader.getNumImages(true));
            for (int i = 0; i < 10; i++) {
                BufferedImage frame = reader.read(i);
                assertEquals(side, frame.getWidth());
                // The screen of the framed device shows the video's frame.
                assertEquals(Mp4Maker.COLOURS[i / 5], nearest(frame.getRGB(side / 2, side / 2)));
            }
        }
        assertEquals(View.GONE, activity.findViewById(R.id.loadingIndicator).getVisibility());
    }

    @Test
    public void exportsTheFramesAsAnMp4InTheGallery() throws IOException {
        load(video("mp4.mp4", 1, 0));
        int side = 2 * Math.min(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels);
        int buffer = side * side * 3 / 2;
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(buffer, buffer, (in, out) -> out.put(in)));
        export(R.id.mp4Toggle);
        assertEquals(activity.getString(R.string.message_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Media.rows.size());
        assertEquals("video/mp4", Media.rows.get(0).getAsString("mime_type"));
        assertEquals("DCIM/Framer/", Media.rows.get(0).getAsString("relative_path"));
        assertEquals(side, Media.rows.get(0).getAsInteger("width").intValue());
        assertTrue(Media.file(1).length() > 0);
        // The encoder's own file is gone once the gallery has the video.
        File[] left = activity.getFilesDir().listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(0, left == null ? 0 : left.length);
    }

    @Test
    public void anMp4ExportWithoutAnEncoderReportsTheFailure() throws IOException {
        load(video("mp4.mp4", 1, 0));
        export(R.id.mp4Toggle);
        assertEquals(activity.getString(R.string.message_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(Media.rows.isEmpty());
    }

    private File video(String name, int seconds, int rotation) throws IOException {
        return Mp4Maker.make(new File(activity.getCacheDir(), name), 64, 48, seconds, 10, rotation);
    }

    private void load(File video) {
        click(R.id.videoToggle);
        deliver(video);
        awaitOverlayGone();
    }

    private void deliver(File video) {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Media.picked = video;
        Intent data = new Intent().setData(Uri.parse("content://media/external/video/media/7"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
    }

    private void export(int choice) {
        click(R.id.saveToggle);
        click(choice);
        awaitOverlayGone();
    }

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

    /** The video colour nearest a pixel (H.264 keeps them close, not exact). */
    private static int nearest(int pixel) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int colour : Mp4Maker.COLOURS) {
            long d = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                long c = ((pixel >> shift) & 0xFF) - ((colour >> shift) & 0xFF);
                d += c * c;
            }
            if (d < bestDistance) {
                bestDistance = d;
                best = colour;
            }
        }
        return best;
    }

    /** The media store: the picked video's path, and the rows and files saved to the gallery. */
    public static final class Media extends ContentProvider {
        static final List<ContentValues> rows = new ArrayList<>();
        static File dir;
        static File picked;

        static File file(long id) {
            return new File(dir, "item" + id);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{picked.getPath()});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }
}
