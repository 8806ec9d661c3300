/*
 * Robolectric test that inflates the editor layout into MainActivity's screen holder, wires an
 * EditorBinding and a PreviewFrame by hand, and renders the canvas view into bitmaps to check
 * pixels. start gives PreviewFrame two flat screenshots, a red portrait one and a blue landscape
 * one. The test then calls layoutPreview before each draw. Pixel checks find the screenshot at the
 * centre, the background colour at the corner, something other than background beside the screen,
 * and a reflection that changes only the right part.
 */
package frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.EditorCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.core.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


import app.binding.EditorBinding;
import viewmodel.ColorViewModel;

/** The preview from layoutPreview down, on the editor's layout inside MainActivity: the screenshot in its frame, and the reflection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewExportTest {
    /**
     * Expected colour of the canvas around the device.
     */
    private static final int BACKGROUND = 0xFF455A64;
    private MainActivity activity;
    private EditorBinding binding;
    private PreviewFrame controller;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup holder = activity.findViewById(R.id.screenHolder);
        // The layout is inflated without attaching and then added to the holder; the idle
        // afterwards lets it lay out so the canvas has a size.
        ConstraintLayout root = (ConstraintLayout) activity.getLayoutInflater().inflate(R.layout.erd_fragment, holder, false);
        holder.addView(root);
        shadowOf(Looper.getMainLooper()).idle();
        binding = new EditorBinding(root, root.findViewById(R.id.cancelToggle), root.findViewById(R.id.canvas),
                root.findViewById(R.id.colorToggle), root.findViewById(R.id.frameToggle), root.findViewById(R.id.imageLayer),
                root.findViewById(R.id.imageToggle), root.findViewById(R.id.loadingIndicator), root.findViewById(R.id.progressText),
                root.findViewById(R.id.queueToggle), root.findViewById(R.id.saveToggle), root.findViewById(R.id.seekBar),
                root.findViewById(R.id.videoToggle));
        ColorViewModel model = new ViewModelProvider(activity).get(ColorViewModel.class);
        // PreviewFrame reads views from the binding and state from the same ColorViewModel that
        // the canvas gets below.
        controller = new PreviewFrame(binding, model, activity, new EditorCallback(2, null), new EditorCallback(3, null));
        binding.canvas.setViewModel(model);
        controller.fitMode = 1;
        // Index 0 is a red 90×160 portrait image and index 1 is a blue 160×90 landscape one.
        controller.bitmaps.add(solid(Color.RED, 90, 160));
        controller.bitmaps.add(solid(Color.BLUE, 160, 90));
    }

    @Test
    public void previewShowsTheCurrentScreenshotInItsFrame() {
        controller.layoutPreview();
        Bitmap shown = draw(binding.canvas.getWidth(), binding.canvas.getHeight());
        // The red screenshot fills the centre and the corner stays background, while the pixel
        // past the red's edge is not background, so a frame is drawn around the screen.
        assertEquals(Color.RED, centre(shown));
        assertEquals(BACKGROUND, shown.getPixel(1, 1));
        assertNotEquals(BACKGROUND, besideTheScreen(shown, Color.RED));

        // Switching to the landscape image with the IPhoneX frame and reflection on, then laying
        // out again.
        controller.selectedIndex = 1;
        controller.frameSettings.frame = frames.FrameType.IPhoneX;
        controller.frameSettings.reflectionOn = true;
        controller.layoutPreview();
        shown = draw(binding.canvas.getWidth(), binding.canvas.getHeight());
        // The reflection lightens the right part of the screen only.
        assertEquals(Color.BLUE, shown.getPixel(shown.getWidth() / 3, shown.getHeight() / 2));
        assertNotEquals(Color.BLUE, shown.getPixel(shown.getWidth() * 2 / 3, shown.getHeight() / 2));
    }

    private Bitmap draw(int width, int height) {
        // Renders the canvas view as it is at the given size into a fresh bitmap.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        binding.canvas.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static Bitmap solid(int colour, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The first pixel left of the centre, on its row, past the screenshot's colour. */
    private static int besideTheScreen(Bitmap bitmap, int colour) {
        // Walks left from the centre while pixels match colour, stops at the first non-matching x,
        // and returns the pixel one further left. For example, if red spans x 40..120 and the
        // centre is 80, the walk stops at 39 and returns pixel 38.
        int y = bitmap.getHeight() / 2;
        int x = bitmap.getWidth() / 2;
        while (x > 0 && bitmap.getPixel(x, y) == colour) x--;
        return bitmap.getPixel(x - 1, y);
    }
}
