/*
 * Tests one helper class used in several roles. It deletes an emoji around the cursor as a whole,
 * rebuilds a saved-state handle from bundles, and acts as a view-model factory whose constructor
 * argument picks the model. It also reports profile results to the log and wires lifecycle
 * callbacks into an activity. Each part is driven separately, and the results are checked on the
 * text, the returned objects, the shadow log and the activity's lifecycle registry.
 */
package lib;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import androidx.emoji2.text.EmojiSpan;
import androidx.fragment.app.FragmentManagerViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.loader.app.LoaderManagerImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.compat.CompatHelper;

@RunWith(RobolectricTestRunner.class)
public class CompatHelperTest {
    /**
     * Returns its own registry as the lifecycle so the test can read the state the registered
     * callbacks push into it.
     */
    public static final class Owner extends Activity implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry();

        @Override
        public Object getLifecycle() {
            return registry;
        }
    }

    @Test
    public void emojiDeletionSavedStateFactoryLoggingAndLifecycle() {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        BaseInputConnection connection = new BaseInputConnection(new View(plain), true);
        // "a", one emoji stored as a surrogate pair at indices 1 and 2, then "b"; the span covers
        // 1 to 3 and the cursor sits right after the emoji.
        Editable text = new SpannableStringBuilder("a\uD83D\uDE00b");
        text.setSpan(new EmojiSpan(), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, 3);
        // Asking to delete one character before the cursor removes both code units of the spanned
        // emoji, leaving "ab".
        assertTrue(CompatHelper.deleteEmojiAround(connection, text, 1, 0, true));
        assertEquals("ab", text.toString());
        Editable plainText = new SpannableStringBuilder("abc");
        Selection.setSelection(plainText, 2);
        // Without an emoji span the helper reports false and leaves the text untouched.
        assertFalse(CompatHelper.deleteEmojiAround(connection, plainText, 1, 0, false));
        assertEquals("abc", plainText.toString());

        Bundle input = new Bundle();
        input.putInt("count", 3);
        // With no restored bundle, the defaults bundle fills the handle's regular map.
        assertEquals(3, CompatHelper.restoreSavedState(null, input).regular.get("count"));
        Bundle intercepted = new Bundle();
        // One key against zero values is a mismatched pair of lists, and restoring them must
        // throw.
        intercepted.putParcelableArrayList("keys", new ArrayList<>(List.of(new Bundle())));
        intercepted.putParcelableArrayList("values", new ArrayList<>());
        assertThrows(IllegalStateException.class, () -> CompatHelper.restoreSavedState(intercepted, null));
        // Even with both bundles null a handle is still returned.
        assertTrue(CompatHelper.restoreSavedState(null, null) instanceof SavedStateHandle);

        // Argument 0 makes the factory build the fragment manager's model with automatic state
        // saving on; the no-argument form builds the loader model.
        assertTrue(((FragmentManagerViewModel) new CompatHelper(0).create(Object.class)).stateAutomaticallySaved);
        assertTrue(new CompatHelper().create(Object.class) instanceof LoaderManagerImpl.LoaderViewModel);

        // Of these two reports only the first logs, at error level; the second adds nothing under
        // the tag, which is why the count is exactly 1.
        new CompatHelper().onResultReceived(6, new RuntimeException("missing"));
        new CompatHelper(25).onResultReceived(1, null);
        ShadowLog.LogItem last = ShadowLog.getLogsForTag("ProfileInstaller").get(0);
        assertEquals("RESULT_BASELINE_PROFILE_NOT_FOUND", last.msg);
        assertEquals(android.util.Log.ERROR, last.type);
        assertEquals(1, ShadowLog.getLogsForTag("ProfileInstaller").size());

        ActivityController<Owner> controller = Robolectric.buildActivity(Owner.class).create();
        Owner owner = controller.get();
        // Registration is called twice; afterwards a report fragment is found under the
        // dispatcher's tag.
        CompatHelper.registerLifecycleCallbacks(owner);
        CompatHelper.registerLifecycleCallbacks(owner);
        assertTrue(owner.getFragmentManager().findFragmentByTag(
                "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") instanceof ReportFragment);
        // Start and resume drive the registry to RESUMED, and pause and stop bring it back to
        // CREATED.
        controller.start().resume();
        assertEquals(Lifecycle.State.RESUMED, owner.registry.state);
        controller.pause().stop();
        assertEquals(Lifecycle.State.CREATED, owner.registry.state);
    }
}
