/*
 * Robolectric tests that open the colour settings in a fully set-up MainActivity and drive them by
 * clicks, checking the activity-scoped ColorViewModel's LiveData, the preview swatches'
 * backgrounds and pixels of the drawn canvas. Every click idles the main looper so posted work
 * finishes before the next assertion. Swatch positions follow ColorPalette.colors: 0 is Clear, 1
 * Custom, 7 is 0xFFF44336 and 12 is 0xFF2196F3.
 */
package app.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ar.sceneform.rendering.ViewRenderable;
import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.core.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.screenshot.ui.ScreenshotFragment;
import viewmodel.ColorViewModel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorJobsTest {
    private MainActivity activity;
    private ColorViewModel model;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ViewModelProvider on the activity returns the model instance tied to the activity, so
        // the assertions see what the UI wrote.
        model = new ViewModelProvider(activity).get(ColorViewModel.class);
        click(activity.findViewById(R.id.colorToggle));
    }

    @Test
    public void choosesPaletteColoursForEachTab() {
        RecyclerView grid = activity.findViewById(R.id.colorGrid);
        click(swatch(grid, 7));
        assertEquals(0xFFF44336, model.foregroundColor.getValue());
        assertEquals(0xFFF44336, colourOf(activity.findViewById(R.id.primaryColorPreview)));
        // Pixel (1, 1) sits at the preview's top-left corner, where the foreground colour is
        // drawn.
        assertEquals(0xFFF44336, preview().getPixel(1, 1));

        click(activity.findViewById(R.id.secondaryTab));
        click(swatch(grid, 12));
        assertEquals(0xFF2196F3, model.backgroundColor.getValue());
        assertEquals(0xFF2196F3, colourOf(activity.findViewById(R.id.secondaryColorPreview)));
        // With a background set, the top row keeps the red foreground while the bottom row is
        // mostly blue, so both colours show at once.
        Bitmap shown = preview();
        assertEquals(0xFFF44336, shown.getPixel(1, 0));
        assertTrue(Color.blue(shown.getPixel(1, shown.getHeight() - 1)) > 200);

        // Clear chosen on the secondary tab zeroes only the background.
        click(swatch(grid, 0));
        assertEquals(0, model.backgroundColor.getValue());
        assertEquals(0xFFF44336, model.foregroundColor.getValue());
        // Clear on the primary tab clears the foreground alone.
        click(swatch(grid, 12));
        // The background was set to blue again just before, so the clear that follows on the
        // primary tab can be shown to leave it alone.
        click(activity.findViewById(R.id.primaryTab));
        click(swatch(grid, 0));
        assertEquals(0, model.foregroundColor.getValue());
        assertEquals(0xFF2196F3, model.backgroundColor.getValue());
        // The header button closes the colour popup, leaving its holder with no children.
        click(activity.findViewById(R.id.headerButton));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.popupFragmentHolder)).getChildCount());
    }

    @Test
    public void setsACustomColour() {
        // Position 1 is the Custom cell; its red bar starts at 0x45, the red channel of the
        // default foreground 0xFF455A64.
        click(swatch(activity.findViewById(R.id.colorGrid), 1));
        SeekBar red = activity.findViewById(R.id.redSeekBar);
        assertEquals(0x45, red.getProgress());
        drag(red, 10);
        drag(activity.findViewById(R.id.greenSeekBar), 200);
        drag(activity.findViewById(R.id.blueSeekBar), 30);
        TextView text = activity.findViewById(R.id.colorText);
        assertEquals("RGB(10, 200, 30)", text.getText().toString());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(Color.rgb(10, 200, 30), model.foregroundColor.getValue());
        View holder = activity.findViewById(R.id.colorPickerFragmentHolder);
        // Clicking the holder's first child closes the picker; the custom colour stays applied to
        // the preview afterwards.
        click(((ViewGroup) holder).getChildAt(0));
        assertEquals(0, ((ViewGroup) holder).getChildCount());
        assertEquals(Color.rgb(10, 200, 30), preview().getPixel(1, 1));
    }

    @Test
    public void theSceneBackgroundFollowsTheBackgroundColour() {
        click(activity.findViewById(R.id.sceneTab));
        // With no background colour the scene shows the transparent-grid drawable, compared by
        // bitmap content rather than by identity.
        Bitmap grid = ((BitmapDrawable) activity.getDrawable(R.drawable.small_transparent_grid)).getBitmap();
        assertTrue(((BitmapDrawable) sceneBackground().getBackground()).getBitmap().sameAs(grid));
        click(activity.findViewById(R.id.colorToggle));
        click(activity.findViewById(R.id.secondaryTab));
        click(swatch(activity.findViewById(R.id.colorGrid), 12));
        assertEquals(0xFF2196F3, sceneBackground().getBackgroundTintList().getDefaultColor());
        // A new scene takes the colour once its background view has loaded.
        click(activity.findViewById(R.id.editorTab));
        click(activity.findViewById(R.id.sceneTab));
        assertEquals(0xFF2196F3, sceneBackground().getBackgroundTintList().getDefaultColor());
    }

    /**
     * Assumes the first fragment in the manager is the ScreenshotFragment; any other fragment
     * there throws ClassCastException.
     */
    private View sceneBackground() {
        ScreenshotFragment screen = (ScreenshotFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return ((ViewRenderable) screen.getController().contentNode.getRenderable()).view;
    }

    /**
     * setProgress alone does not call onStopTrackingTouch, so the listener is taken from the
     * Robolectric shadow and called by hand, as a finished drag would.
     */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /**
     * getChildAt indexes laid-out children, so it matches the palette position only while the grid
     * shows its items from position 0.
     */
    private static View swatch(RecyclerView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.colorItem);
    }

    /**
     * Throws ClassCastException unless the view's background is a ColorDrawable.
     */
    private static int colourOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Renders the canvas view into a fresh ARGB_8888 bitmap of its current size; a zero width or
     * height would make createBitmap throw.
     */
    private Bitmap preview() {
        View canvas = activity.findViewById(R.id.canvas);
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap;
    }
}
