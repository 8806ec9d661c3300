/*
 * Drives the main activity under Robolectric with native graphics to check three things: picked
 * screenshots appear framed in the preview, saving writes one framed PNG per screenshot into a
 * fake media provider, and the queue grid selects, removes and adds screenshots. Each test clicks
 * views through click() and answers the image picker through pick() or deliver() with solid-colour
 * PNG files from image(). It then reads results by drawing the canvas view with preview() and
 * sampling pixels with centre() and firstNot(). Gallery is registered under the "media" authority
 * and keeps its rows and directory in static fields, which start() resets before each test and
 * VideoJobsTest reuses.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.core.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.queue.QueueItemViewHolder;
import testdata.Finger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorJobsTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gallery's rows are static and outlive each test, so they are cleared here; otherwise row
        // counts, and with them the image1, image2 file names, would carry over from an earlier
        // export.
        Gallery.rows.clear();
        Gallery.dir = activity.getCacheDir();
        // Content URIs with the "media" authority now reach a Gallery instance, so the export's
        // inserts and file writes land in rows and under dir.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    @Test
    public void picksScreenshotsAndShowsEachInItsFrame() throws IOException {
        // Two screenshots are picked, and the first one, red, is the one the preview shows.
        pick(Color.RED, Color.BLUE);
        Bitmap shown = preview();
        assertEquals(Color.RED, centre(shown));
        // The corner pixel (1, 1) lies outside the device and must be the fixed background colour.
        assertEquals(0xFF455A64, shown.getPixel(1, 1));
        // Beside the screen, inside the device: the frame, neither the screenshot nor the background.
        int edge = firstNot(shown, Color.RED);
        assertNotEquals(0xFF455A64, edge);
    }

    @Test
    public void exportsEachScreenshotFramedToTheGallery() throws IOException {
        // With nothing picked, saving only shows the select-screenshot message.
        click(R.id.saveToggle);
        assertEquals(activity.getString(R.string.message_select_screenshot), ShadowToast.getTextOfLatestToast());

        pick(Color.RED, Color.GREEN);
        click(R.id.saveToggle);
        // The export finishes asynchronously, so the main looper is advanced 50 ms at a time until
        // the loading indicator is GONE, capped at 20 s of wall-clock time so a stuck export fails
        // the assertions instead of hanging.
        long end = System.currentTimeMillis() + 20000;
        while (activity.findViewById(R.id.loadingIndicator).getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // The toast joins the success string, the saved count, the failed string and the failed
        // count, here 2 saved and 0 failed.
        assertEquals(activity.getString(R.string.message_success) + ": 2 " + activity.getString(R.string.message_failed) + ": 0",
                ShadowToast.getTextOfLatestToast());
        assertEquals(2, Gallery.rows.size());
        assertEquals("image/png", Gallery.rows.get(0).getAsString("mime_type"));
        assertEquals("DCIM/Framer/", Gallery.rows.get(0).getAsString("relative_path"));
        int[] colours = {Color.RED, Color.GREEN};
        for (int i = 0; i < 2; i++) {
            // Gallery returned ids 1 and 2 for the two inserts, and openFile maps id n to the file
            // image<n> in dir, so screenshot i was written to image(i + 1).
            Bitmap saved = BitmapFactory.decodeFile(new File(Gallery.dir, "image" + (i + 1)).getPath());
            // The width stored in each inserted row must match the decoded PNG's width.
            assertEquals(Gallery.rows.get(i).getAsInteger("width").intValue(), saved.getWidth());
            assertEquals(colours[i], centre(saved));
            assertEquals(0xFF455A64, saved.getPixel(1, 1));
        }
        // The preview is back at full size, on the screenshot shown before the export.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, activity.findViewById(R.id.canvas).getLayoutParams().width);
        assertEquals(Color.RED, centre(preview()));
    }

    @Test
    public void queueSelectsRemovesAndAdds() throws IOException {
        // Six screenshots give six tiles plus the add tile, hence seven grid children.
        pick(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.GRAY);
        click(R.id.queueToggle);
        RecyclerView grid = activity.findViewById(R.id.grid);
        assertEquals(7, grid.getChildCount());
        tile(grid, 2).parentLayout.performClick();
        assertEquals(Color.BLUE, centre(preview()));
        // Removing tile 0, the red one, leaves the selected blue screenshot in the preview.
        tile(grid, 0).removeToggle.performClick();
        assertEquals(6, grid.getChildCount());
        assertEquals(Color.BLUE, centre(preview()));

        // The add tile lies past the screen's edge until a drag brings it in.
        shadowOf(Looper.getMainLooper()).idle();
        // After the layout pass, a large leftward drag scrolls the grid so the add tile, now at
        // position 5 after the removal, has a view to tap; tapping it starts the picker that
        // deliver() answers.
        Finger.drag(grid, -5000, 0);
        Finger.tap(tile(grid, 5).parentLayout);
        // Yellow goes in at position 5, pushing the add tile to 6, and the preview keeps blue
        // until the new tile is clicked.
        deliver(Color.YELLOW);
        assertEquals(7, grid.getChildCount());
        assertEquals(Color.BLUE, centre(preview()));
        tile(grid, 5).parentLayout.performClick();
        assertEquals(Color.YELLOW, centre(preview()));

        ((View) grid.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the grid's parent closed the queue popup, so the holder has no children left.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.popupFragmentHolder)).getChildCount());

        // Emptied, the queue closes and the editor has no screenshot again.
        click(R.id.queueToggle);
        grid = activity.findViewById(R.id.grid);
        // Each click removes whatever sits at position 0, so six clicks empty the queue.
        for (int left = 6; left > 0; left--) tile(grid, 0).removeToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.popupFragmentHolder)).getChildCount());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageLayer).getVisibility());
        int shown = centre(preview());
        // The preview shows none of the six screenshots that were queued before the clean-out.
        for (int colour : new int[]{Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.GRAY, Color.YELLOW}) assertNotEquals(colour, shown);
    }

    /**
     * Returns null when no view is bound at that adapter position, which is why the add tile needs
     * the drag before it can be tapped.
     */
    private static QueueItemViewHolder tile(RecyclerView grid, int position) {
        return (QueueItemViewHolder) grid.findViewHolderForAdapterPosition(position);
    }

    /**
     * Opens the image picker through imageToggle, then answers it with one image per colour.
     */
    private void pick(int... colours) throws IOException {
        click(R.id.imageToggle);
        deliver(colours);
    }

    /**
     * Consumes the next started activity intent as the picker to answer, so a picker must have
     * been launched first. All files go into one ClipData as raw URIs, the first one creating it;
     * the result arrives as RESULT_OK and the looper is idled so the app handles it before
     * returning.
     */
    private void deliver(int... colours) throws IOException {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        Intent data = new Intent();
        ClipData clip = null;
        for (int colour : colours) {
            Uri uri = Uri.fromFile(image(colour));
            if (clip == null) clip = ClipData.newRawUri("", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        data.setClipData(clip);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a 90x160 bitmap filled with one colour as a PNG in the cache dir, named by the
     * colour's hex value, so the same colour picked twice reuses one file.
     */
    private File image(int colour) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        File file = new File(activity.getCacheDir(), Integer.toHexString(colour) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Runs all pending main-looper tasks after the click, so its effects are visible to the next
     * assertion.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Renders the canvas view at its laid-out size into a fresh bitmap, so pixels can be sampled
     * as they are drawn on screen.
     */
    private Bitmap preview() {
        View canvas = activity.findViewById(R.id.canvas);
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Samples at integer halves, e.g. (45, 80) for a 90x160 bitmap.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The first pixel left of the centre, on its row, that is not the given colour. */
    private static int firstNot(Bitmap bitmap, int colour) {
        int y = bitmap.getHeight() / 2;
        for (int x = bitmap.getWidth() / 2; x >= 0; x--) {
            // Returns the pixel one step further left than the first mismatch, i.e. just past the
            // boundary pixel; if the whole left half of the row matches, the given colour is
            // returned.
            if (bitmap.getPixel(x, y) != colour) return bitmap.getPixel(x - 1, y);
        }
        return colour;
    }

    /** The gallery: the rows and files saved to it, and the path of the video picked from it. */
    public static final class Gallery extends ContentProvider {
        /**
         * Each inserted ContentValues in insertion order; a row's index plus one is its id.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        static File dir;
        /**
         * The file whose path query() reports; it must be set before the app queries a picked
         * video.
         */
        static File picked;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The id is the row count after adding, so the first insert gets 1 and the second 2.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The URI's last segment names the backing file, e.g. an id of 2 opens image2 in dir,
            // in the mode the caller asked for.
            return ParcelFileDescriptor.open(new File(dir, "image" + uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            // Every query, whatever its URI or arguments, yields one row whose _data column holds
            // picked's path.
            cursor.addRow(new Object[]{picked.getPath()});
            return cursor;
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
