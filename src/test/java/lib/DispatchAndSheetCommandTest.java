/*
 * Drives a dispatch task that picks its behaviour from a kind number, plus a side-sheet state
 * command, calling each the way its library would. Kind 0 serialises tasks through a wrapped
 * executor, kind 1 posts a loaded typeface to a font callback, and kind 2 delays a profile write
 * on a background path. The sheet test checks state changes both with no view and on a laid-out
 * view, where the change animates through the settling state.
 */
package lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.media.MediaTask;
import app.ui.DispatchTask;
import app.ui.SerialExecutor;
import androidx.core.content.res.ResourcesCompat.FontCallback;

/** DispatchTask's library kinds (0 to 2) and MediaTask's side-sheet state command, called as their libraries do. */
@RunWith(RobolectricTestRunner.class)
public class DispatchAndSheetCommandTest {

    @Test
    public void serialExecutorFontCallbackAndDelayedProfileWrite() throws Exception {
        // kind 0: one task at a time reaches the executor; the next follows even when a task throws
        List<Runnable> handed = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        SerialExecutor serial = new SerialExecutor(handed::add);
        serial.execute(() -> { ran.add("a"); throw new IllegalStateException("a failed"); });
        serial.execute(() -> ran.add("b"));
        // The second task waits until the first finishes, so only one has been handed on.
        assertEquals(1, handed.size());
        // The first task throws, yet finishing it still hands the second task on.
        assertThrows(IllegalStateException.class, () -> handed.get(0).run());
        assertEquals(2, handed.size());
        handed.get(1).run();
        assertEquals(List.of("a", "b"), ran);

        // kind 1: the font request's callback is posted the loaded typeface
        Typeface[] retrieved = new Typeface[1];
        FontCallback fontCallback = new FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                retrieved[0] = typeface;
            }
        };
        // The task is posted, so the callback stays empty until the main looper idles.
        new Handler(Looper.getMainLooper()).post(new DispatchTask(fontCallback, 1, Typeface.MONOSPACE));
        assertNull(retrieved[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Typeface.MONOSPACE, retrieved[0]);

        // kind 2: the profile is written 5 to 6 seconds later, not before
        new DispatchTask(new ProfileInstallerInitializer(), 2, RuntimeEnvironment.getApplication()).run();
        // Fake time goes to 4990 ms and the real sleep lets any background work run; still no log
        // line means the write has not happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4990));
        Thread.sleep(200);
        assertTrue(ShadowLog.getLogsForTag("ProfileInstaller").isEmpty());
        // Another 1010 ms takes fake time to 6000 ms. The loop then polls for up to 100 × 20 ms,
        // two seconds of real time, for the background write to log.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1010));
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("ProfileInstaller").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(1, ShadowLog.getLogsForTag("ProfileInstaller").size());
    }

    @Test
    public void sideSheetCommandSettlesInRequestedState() {
        SideSheetBehavior<View> unlaid = new SideSheetBehavior<>();
        // With no view laid out, requesting expanded just records the state, and the command
        // reports true.
        assertTrue(new MediaTask(SideSheetBehavior.STATE_EXPANDED, unlaid).perform(null));
        assertEquals(SideSheetBehavior.STATE_EXPANDED, unlaid.state);
        // The settling state is only entered internally, so asking for it throws with this
        // message.
        IllegalArgumentException settling = assertThrows(IllegalArgumentException.class,
                () -> new MediaTask(SideSheetBehavior.STATE_SETTLING, unlaid).perform(null));
        assertEquals("STATE_SETTLING should not be set externally.", settling.getMessage());

        // a hidden 200 px sheet just past the right edge of a 320 px parent slides in to 120
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View sheet = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200, 400);
        // A 320 margin places the 200 px sheet's left edge at 320, just outside the 320 px parent.
        params.leftMargin = 320;
        parent.addView(sheet, params);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(320, parent.getWidth());
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        // The behaviour reaches the sheet only through this reference, so setting it here stands
        // in for attaching the behaviour to a parent.
        behavior.viewRef = new WeakReference<>(sheet);

        new MediaTask(SideSheetBehavior.STATE_EXPANDED, behavior).perform(sheet);
        // The sheet first goes to settling while it slides; after a second of looper time it is
        // expanded, with its left edge at 320 − 200 = 120.
        assertEquals(SideSheetBehavior.STATE_SETTLING, behavior.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SideSheetBehavior.STATE_EXPANDED, behavior.state);
        assertEquals(120, sheet.getLeft());

        // while a layout is pending the command waits for it, then hides the sheet
        parent.requestLayout();
        new MediaTask(SideSheetBehavior.STATE_HIDDEN, behavior).perform(sheet);
        assertEquals(SideSheetBehavior.STATE_EXPANDED, behavior.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(SideSheetBehavior.STATE_HIDDEN, behavior.state);
        // Hidden puts the left edge back at 320, outside the parent.
        assertEquals(320, sheet.getLeft());
    }
}
