/*
 * Robolectric tests that load a solid red screenshot through the image picker's result, open the
 * frame selector and drive its grid, filters, toggles and colour row, then check the editor
 * controller's FrameSettings and pixels of the drawn preview. The helpers at the end read the
 * preview down its middle column, counting where red or the body colour begins, so cut-outs and
 * rims show up as counts. With every tile listed, grid positions follow FrameType's order: 3 is
 * Classic, 4 MiMIX and 13 Laptop.
 */
package app.draralio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.core.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.editor.EditorFragment;
import app.presets.ColorPresets;
import frame.PreviewFrame;
import frames.FrameType;
import testdata.Finger;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameSelectorJobsTest {
    private MainActivity activity;
    private PreviewFrame controller;

    @Before
    public void start() throws IOException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The screenshot is loaded before the controller is read and the frame panel opens, so
        // every test starts on a 90×160 portrait image.
        pick(90, 160);
        controller = ((EditorFragment) activity.getSupportFragmentManager().getFragments().get(0)).getController();
        click(activity.findViewById(R.id.frameToggle));
    }

    private void pick(int width, int height) throws IOException {
        // The click must come first: it starts the picker activity that getNextStartedActivity
        // then hands to receiveResult. Pure red keeps breaks exact, and PNG is lossless, so no
        // pixel drifts from Color.RED.
        click(activity.findViewById(R.id.imageToggle));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(activity.getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent data = new Intent();
        data.setData(Uri.fromFile(file));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void choosesTheDeviceFrame() {
        RecyclerView grid = activity.findViewById(R.id.grid);
        // All 14 FrameType tiles have views; the first, Basic, is bold as the current frame, and
        // with no punch hole the red column is unbroken.
        assertEquals(14, grid.getChildCount());
        assertEquals(Typeface.BOLD, label(grid, 0).getTypeface().getStyle());
        assertEquals(0, breaks(preview()));

        // The last tile lies past the screen's edge until a drag brings it in.
        Finger.drag(grid, -5000, 0);
        Finger.tap(grid.getChildAt(13));
        assertEquals(FrameType.Laptop, controller.frameSettings.frame);

        // Opened again on the last tile, the list shows a family's tiles from its first.
        click(activity.findViewById(R.id.panel));
        click(activity.findViewById(R.id.frameToggle));
        grid = activity.findViewById(R.id.grid);
        // The iPhone filter leaves three tiles; the third is IPhone14Pro, whose cut-out breaks the
        // red column at least once.
        click(activity.findViewById(R.id.filterIPhone));
        assertEquals(3, grid.getChildCount());
        Finger.tap(grid.getChildAt(2));
        assertEquals(FrameType.IPhone14Pro, controller.frameSettings.frame);
        assertEquals(Typeface.BOLD, label(grid, 2).getTypeface().getStyle());
        assertTrue(breaks(preview()) > 0);

        click(activity.findViewById(R.id.filterAndroid));
        click(grid.getChildAt(1));
        assertEquals(FrameType.SmartisanT1, controller.frameSettings.frame);

        // A click on the panel closes the popup, emptying its holder.
        click(activity.findViewById(R.id.panel));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.popupFragmentHolder)).getChildCount());
    }

    @Test
    public void reflectionAndLiteFollowTheirToggles() {
        Bitmap plain = preview();
        // The sample point lies three fifths across and halfway down, e.g. x = 300 on a
        // 500-pixel-wide preview, where reflection must alter the red screenshot.
        int right = plain.getWidth() * 3 / 5;
        int y = plain.getHeight() / 2;
        click(activity.findViewById(R.id.reflectionToggle));
        assertTrue(((CheckBox) activity.findViewById(R.id.reflectionCheckBox)).isChecked());
        assertEquals(Typeface.BOLD, ((TextView) activity.findViewById(R.id.reflectionToggleText)).getTypeface().getStyle());
        assertNotEquals(Color.RED, preview().getPixel(right, y));
        click(activity.findViewById(R.id.reflectionToggle));
        assertFalse(controller.frameSettings.reflectionOn);
        assertEquals(Color.RED, preview().getPixel(right, y));

        click(activity.findViewById(R.id.liteToggle));
        assertTrue(((CheckBox) activity.findViewById(R.id.liteCheckBox)).isChecked());
        // The lite preview shows more sampled pixels of 0xFF455A64, the default foreground colour,
        // than the plain one.
        assertTrue(background(preview()) > background(plain));
    }

    @Test
    public void choosesThePunchHoleStyle() {
        TextView label = activity.findViewById(R.id.punchHoleText);
        assertEquals("Punch hole: None", label.getText().toString());
        click(activity.findViewById(R.id.punchHoleToggle));
        assertTrue(((RadioButton) activity.findViewById(R.id.radioNone)).isChecked());
        click(activity.findViewById(R.id.radioSingleMid));
        // Single middle is style 3 in FrameSettings' 1 to 6 numbering, and choosing it closes the
        // popup.
        assertEquals(3, controller.frameSettings.style);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.colorPickerFragmentHolder)).getChildCount());
        assertEquals("Punch hole: Single middle", label.getText().toString());
        assertTrue(breaks(preview()) > 0);

        // Classic is not among the first three frames that take a punch hole, so the label resets,
        // fades to 0.1 and the toggle loses its click listener.
        click(((RecyclerView) activity.findViewById(R.id.grid)).getChildAt(3));
        assertEquals(FrameType.Classic, controller.frameSettings.frame);
        assertEquals("Punch hole: None", label.getText().toString());
        assertEquals(0.1f, label.getAlpha(), 0.001f);
        assertFalse(activity.findViewById(R.id.punchHoleToggle).hasOnClickListeners());
        // Without a punch-hole row, the panel slides 70dp down after 100 ms, over 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // Translation is in pixels, so 70dp is scaled by density: at density 2 the panel must sit
        // at 140, within 0.5.
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(70 * density, activity.findViewById(R.id.panel).getTranslationY(), 0.5f);
    }

    @Test
    public void paintsTheDeviceInTheChosenFrameColour() {
        View canvas = activity.findViewById(R.id.canvas);
        Bitmap before = preview();
        // Position 2 of the colour row is picked; isDirty shows the canvas was invalidated but not
        // yet redrawn.
        click(((RecyclerView) activity.findViewById(R.id.colorSelector)).getChildAt(2).findViewById(R.id.colorItem));
        assertTrue(canvas.isDirty());
        Bitmap after = preview();
        // The body's rim left of the screen turns from the dark preset to the blue one.
        int y = after.getHeight() / 2, x = 0;
        while (x < after.getWidth() / 2 && before.getPixel(x, y) == after.getPixel(x, y)) x++;
        // The scan stops at the first changed pixel left of centre; if none changed it ends at
        // width / 2 and compares an unchanged pixel, so the check fails.
        assertTrue(Color.blue(after.getPixel(x, y)) > Color.blue(before.getPixel(x, y)) + 30);
    }

    @Test
    @Config(qualifiers = "xxxhdpi")
    public void theMiMixBodyShowsAroundItsFace() throws IOException {
        // Position 4 is MiMIX; the xxxhdpi qualifier runs this test at that density.
        click(((RecyclerView) activity.findViewById(R.id.grid)).getChildAt(4));
        assertEquals(FrameType.MiMIX, controller.frameSettings.frame);
        // Down the middle column the body's rim shows above and below the face, portrait and landscape.
        assertEquals(2, rims(preview()));
        // A 160×90 screenshot repeats the check in landscape.
        pick(160, 90);
        assertEquals(2, rims(preview()));
    }

    private static TextView label(RecyclerView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.frameText);
    }

    /**
     * Idling the main looper runs posted work, such as fragment transactions, before the next
     * step.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap preview() {
        View canvas = activity.findViewById(R.id.canvas);
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How often the screenshot's colour breaks off and comes back down the middle column: a cut-out each. */
    private static int breaks(Bitmap bitmap) {
        // Only exact Color.RED counts. Each red run after a gap adds one, while the first red run
        // and a trailing gap add nothing: red, red, black, red gives 1.
        int x = bitmap.getWidth() / 2;
        int count = 0;
        boolean seen = false, inside = false;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            boolean red = bitmap.getPixel(x, y) == Color.RED;
            if (red && seen && !inside) count++;
            if (red) seen = true;
            inside = red;
        }
        return count;
    }

    /** How often the middle column enters the default frame colour's body. */
    private static int rims(Bitmap bitmap) {
        // The preset's body colour is narrowed to int to compare with getPixel.
        int body = (int) ColorPresets.colors[0].bodyColor;
        int count = 0;
        // Starting at y = 1 lets each row be compared with the one above, so a run already begun
        // at row 0 is not counted: rows other, body, body, other, body give 2.
        for (int y = 1; y < bitmap.getHeight(); y++) {
            if (bitmap.getPixel(bitmap.getWidth() / 2, y) == body && bitmap.getPixel(bitmap.getWidth() / 2, y - 1) != body) count++;
        }
        return count;
    }

    private static int background(Bitmap bitmap) {
        int count = 0;
        // Steps of 2 on both axes sample one pixel in four, enough to compare amounts between two
        // previews.
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (bitmap.getPixel(x, y) == 0xFF455A64) count++;
            }
        }
        return count;
    }
}
