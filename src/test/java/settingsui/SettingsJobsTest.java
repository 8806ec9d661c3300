/*
 * Robolectric tests of the settings tab in the main activity, each starting with that tab opened
 * by a click. One checks that the frame-rate toggle flips between 5 and 10 fps and that the
 * editor's controller sees the chosen rate after a tab switch. The other opens About and then the
 * instructions over a darkened background. It checks how Back and the back button close them, and
 * that Back with nothing open finishes the activity.
 */
package settingsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.core.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.editor.EditorFragment;
import viewmodel.ColorViewModel;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private MainActivity activity;

    @Before
    public void openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.settingsTab).performClick();
    }

    /**
     * Reads the shown text of a TextView by id from the activity's current layout; the cast fails
     * if the id names another kind of view.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void frameRateTogglesBetweenFiveAndTenAndTheEditorReadsIt() {
        assertEquals("5 fps", text(R.id.frameRateText));
        activity.findViewById(R.id.frameRateToggle).performClick();
        assertEquals("10 fps", text(R.id.frameRateText));
        activity.findViewById(R.id.editorTab).performClick();
        // The editor is taken to be the first fragment the manager lists once the editor tab is
        // shown.
        EditorFragment editor = (EditorFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(10, (int) editor.getController().frameRate);

        activity.findViewById(R.id.settingsTab).performClick();
        // A single click back to 5 fps shows that the setting stayed at 10 while the settings tab
        // was away.
        activity.findViewById(R.id.frameRateToggle).performClick();
        assertEquals("5 fps", text(R.id.frameRateText));
    }

    @Test
    public void aboutAndInstructionsOpenOverTheDarkenedSettingsAndBackFadesItAway() {
        View darken = activity.findViewById(R.id.darkenBackground);
        ViewGroup holder = activity.findViewById(R.id.settingsFragmentHolder);
        ColorViewModel model = new ViewModelProvider(activity).get(ColorViewModel.class);

        activity.findViewById(R.id.creditsToggle).performClick();
        // 200 ms of looper time lets the darkening fade in before its alpha is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(1f, darken.getAlpha(), 0.01f);
        assertEquals(activity.getString(R.string.app_name), text(R.id.title));
        assertTrue(text(R.id.body).startsWith("Version 5.0.1"));

        // The device's Back closes About, not the app.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back was consumed by the open About screen, so the activity does not finish, but the
        // fade-out still needs looper time.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(0, holder.getChildCount());
        assertEquals(0f, darken.getAlpha(), 0.01f);
        assertFalse((Boolean) model.infoClosed.getValue());

        activity.findViewById(R.id.videoInstructionsToggle).performClick();
        assertEquals(activity.getString(R.string.label_instructions), text(R.id.title));
        assertTrue(text(R.id.body).endsWith(activity.getString(R.string.instruction_4)));
        // The back button empties the holder without idling the looper, and with nothing left open
        // the next Back finishes the activity.
        activity.findViewById(R.id.backButton).performClick();
        assertEquals(0, holder.getChildCount());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
