/*
 * Robolectric tests that drive MainActivity's scene tab and rotation panel through clicks, then
 * check the SceneController behind it: the pivot's rotation, the saved-state list and its dialog,
 * playback, and export to the gallery. Each test calls openPanel first, because that is where the
 * activity and the controller fields get their values. Time moves only through the paused main
 * looper, in fixed steps or one task at a time. Rotations are compared with assertRotation, which
 * accepts either sign of a quaternion. The last test registers GalleryProvider as "media", and its
 * static lists record what the app inserts and writes.
 */
package app.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.core.MainActivity;
import com.logicui.screenshotframer.ui.sand.misc.DirectionIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.catalog.FrameCatalog;
import app.frame2.SceneController;
import app.model.SavedState;
import app.screenshot.ui.ScreenshotFragment;
import com.google.ar.sceneform.math.Quaternion;
import testdata.Finger;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RotationPanelTest {
    /**
     * Set by openPanel; every helper that looks up a view reads it.
     */
    private Activity activity;
    /**
     * The scene's controller, taken from the first fragment once the scene tab is showing.
     */
    private SceneController controller;

    /**
     * The order matters: the controller is read only after the scene tab click and its 400 ms
     * wait, because the cast assumes the first fragment is then a ScreenshotFragment; the rotation
     * toggle is clicked after that.
     */
    private void openPanel() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.sceneTab).performClick();
        wait(400);
        controller = ((ScreenshotFragment) ((MainActivity) activity).getSupportFragmentManager().getFragments().get(0)).getController();
        activity.findViewById(R.id.rotationToggle).performClick();
        wait(400);
    }

    /**
     * idleFor moves the paused main looper's clock forward by millis and runs every task due by
     * then, so animations and posted delays finish without real sleeping.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * getChildAt only sees children that are laid out, so index must be below the list's child
     * count, which the first test checks equals the catalog size.
     */
    private void preset(int index) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(index).performClick();
        wait(400);
    }

    /**
     * Two unit quaternions describe the same rotation when the absolute value of their dot product
     * is 1, and this also holds for q and -q; for example, (0,0,0,1) against (0,0,0,-1) gives |-1|
     * = 1. The tolerance is 1e-3, and the message shows both values.
     */
    private static void assertRotation(Quaternion expected, Quaternion actual) {
        assertEquals(expected + " / " + actual, 1f, Math.abs(expected.x * actual.x + expected.y * actual.y + expected.z * actual.z + expected.w * actual.w), 1e-3f);
    }

    private String stateText() {
        return ((TextView) activity.findViewById(R.id.stateText)).getText().toString();
    }

    @Test
    public void aPresetTurnsTheModelAndTheIndicator() {
        openPanel();
        // There is one laid-out row per catalog frame, which is what lets preset(5) reach index 5.
        assertEquals(FrameCatalog.frames.length, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildCount());
        for (int index : new int[] {2, 5}) {
            preset(index);
            // The model's pivot and the direction indicator must both take the preset's rotation.
            assertRotation(FrameCatalog.frames[index].value, controller.pivotNode.getLocalRotation());
            assertRotation(FrameCatalog.frames[index].value, ((DirectionIndicator) activity.findViewById(R.id.directionIndicator)).getDirection());
        }
        android.view.ViewGroup popups = activity.findViewById(R.id.popupFragmentHolder);
        // Clicking the first child of the popup holder must leave the holder empty.
        popups.getChildAt(0).performClick();
        assertEquals(0, popups.getChildCount());
    }

    @Test
    public void statesAreAddedListedSwipedAwayAndReset() {
        openPanel();
        for (int index : new int[] {1, 2, 3}) {
            preset(index);
            // Each preset followed by addToggle stores one state, so three rounds give three
            // states.
            activity.findViewById(R.id.addToggle).performClick();
        }
        assertEquals(3, controller.savedStates.size());
        assertEquals("3 states", stateText());
        activity.findViewById(R.id.stateToggle).performClick();
        wait(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        // The title shows each component cut to one decimal by an int cast toward zero, e.g. 0.37
        // gives 3 and then 0.3, and -0.37 gives -0.3; the factor shows as "f: 0.2".
        Quaternion second = controller.savedStates.get(1).rotation;
        assertEquals("x: " + ((int) (second.x * 10)) / 10.0f + ",  y: " + ((int) (second.y * 10)) / 10.0f + ",  z: "
                + ((int) (second.z * 10)) / 10.0f + ",  f: 0.2", ((TextView) list.getChildAt(1).findViewById(R.id.title)).getText().toString());
        // A swipe of 70% of the list width on the first row removes that state, so the former
        // second state moves to index 0.
        Finger.drag(list.getChildAt(0), list.getWidth() * 0.7f, 0);
        assertEquals(2, controller.savedStates.size());
        assertRotation(second, controller.savedStates.get(0).rotation);
        assertEquals(2, list.getChildCount());
        assertEquals("2 states", stateText());
        dialog.dismiss();
        // Reset clears the list and sets the label to "0 states".
        activity.findViewById(R.id.resetToggle).performClick();
        assertEquals(0, controller.savedStates.size());
        assertEquals("0 states", stateText());
    }

    @Test
    public void playRunsThroughTheSavedStates() {
        openPanel();
        // States are added straight to the list, each with factor 0.2, so the panel is not used to
        // build them.
        controller.savedStates.add(new SavedState(FrameCatalog.frames[1].value, 0.2f));
        controller.savedStates.add(new SavedState(FrameCatalog.frames[4].value, 0.2f));
        activity.findViewById(R.id.playToggle).performClick();
        // Frame by frame, the pivot reaches the first state and then the second.
        int reached = 0;
        // One looper task per step, up to 200 steps. reached selects the target: 0 means
        // frames[1], 1 means frames[4]. The 0.99999 threshold is much stricter than
        // assertRotation, so a state counts only once the pivot has actually arrived at it.
        for (int frame = 0; frame < 200 && reached < 2; frame++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Quaternion now = controller.pivotNode.getLocalRotation();
            Quaternion next = FrameCatalog.frames[reached == 0 ? 1 : 4].value;
            if (Math.abs(next.x * now.x + next.y * now.y + next.z * now.z + next.w * now.w) > 0.99999f) reached++;
        }
        assertEquals(2, reached);
        wait(400);
        // After the run, the pivot rests on the last state, and playing leaves the list untouched.
        assertRotation(FrameCatalog.frames[4].value, controller.pivotNode.getLocalRotation());
        assertEquals(2, controller.savedStates.size());
    }

    @Test
    public void recordAndSnapshotNeedStatesAndAScreenshot() {
        openPanel();
        // With no saved state, recording only shows the select-state message.
        activity.findViewById(R.id.recordToggle).performClick();
        assertEquals(activity.getString(R.string.message_select_state), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.addToggle).performClick();
        // With a state but no snapshot, the message changes to the select-screenshot one.
        activity.findViewById(R.id.recordToggle).performClick();
        assertEquals(activity.getString(R.string.message_select_screenshot), ShadowToast.getTextOfLatestToast());
        // The toast history is cleared so that the save check below reads a toast raised by
        // saveToggle itself.
        ShadowToast.reset();
        activity.findViewById(R.id.saveToggle).performClick();
        assertEquals(activity.getString(R.string.message_select_screenshot), ShadowToast.getTextOfLatestToast());
        assertNotNull(controller.savedStates.get(0));
        // No screenshot was ever picked, so snapshot stays null.
        assertTrue(controller.snapshot == null);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aRecordingAndASnapshotGoToTheGallery() throws Exception {
        // The provider is registered before the activity is built, so gallery inserts under
        // "media" reach GalleryProvider.
        org.robolectric.Robolectric.setupContentProvider(GalleryProvider.class, "media");
        openPanel();
        preset(2);
        activity.findViewById(R.id.addToggle).performClick();
        preset(5);
        // A small blue bitmap is set straight on the controller as the screenshot, so the picker
        // is skipped.
        android.graphics.Bitmap screenshot = android.graphics.Bitmap.createBitmap(108, 192, android.graphics.Bitmap.Config.ARGB_8888);
        screenshot.eraseColor(android.graphics.Color.BLUE);
        controller.snapshot = screenshot;
        activity.findViewById(R.id.recordToggle).performClick();
        // The loading indicator shows from the moment recording starts.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingIndicator).getVisibility());
        // The model waits on the first state until the run (after 1 s) turns it.
        wait(900);
        assertRotation(FrameCatalog.frames[2].value, controller.pivotNode.getLocalRotation());
        // Task by task until the run starts (the recorder's surface joins the renderer); a preset tapped
        // then lands on the overlay, and the run and the recording go on.
        while (((com.google.ar.sceneform.SceneView) activity.findViewById(R.id.scene_view)).getRenderer().mirrors.isEmpty()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Finger.tap sends a real touch to the preset row once the run is under way.
        Finger.tap(((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(5));
        // Two seconds of looper time let the run and the recording finish.
        wait(2000);
        assertEquals(activity.getString(R.string.message_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingIndicator).getVisibility());
        // The recorder wrote into DCIM/<app name> and the scene's frames went to its surface until it stopped.
        assertTrue(new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), activity.getString(R.string.app_name)).isDirectory());
        com.google.ar.sceneform.SceneView sceneView = activity.findViewById(R.id.scene_view);
        // Exactly one mirror was added to the renderer, and its surface is null once recording
        // stops.
        assertEquals(1, sceneView.getRenderer().mirrors.size());
        assertEquals(null, sceneView.getRenderer().mirrors.get(0).surface);
        ShadowToast.reset();
        activity.findViewById(R.id.saveToggle).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingIndicator).getVisibility());
        // The first 1100 ms of the save run on the looper before the loop below begins waiting for
        // the toast.
        wait(1100);
        // The PNG is saved on a background thread; its toast comes when that ends.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            // The real sleep gives the background thread time to work, and the looper step then
            // delivers any toast it posted. There are at most 100 rounds, about 5 s of real time.
            Thread.sleep(50);
            wait(50);
        }
        assertEquals(activity.getString(R.string.message_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingIndicator).getVisibility());
        // The first inserted row is the PNG, filed under DCIM/<app name>/.
        assertEquals("image/png", GalleryProvider.rows.get(0).getAsString("mime_type"));
        assertEquals("DCIM/" + activity.getString(R.string.app_name) + "/", GalleryProvider.rows.get(0).getAsString("relative_path"));
        android.graphics.Bitmap png = android.graphics.BitmapFactory.decodeFile(GalleryProvider.files.get(0).getPath());
        // The PNG is as wide as the scene view, not the 108 px snapshot, so the saved image is the
        // rendered scene.
        assertEquals(sceneView.getWidth(), png.getWidth());
    }

    /** The gallery: rows inserted into MediaStore, each with a file its bytes are written to. */
    public static final class GalleryProvider extends android.content.ContentProvider {
        /**
         * These lists are static and shared by every instance; onCreate clears them when the
         * provider is set up.
         */
        static final java.util.List<android.content.ContentValues> rows = new java.util.ArrayList<>();
        static final java.util.List<java.io.File> files = new java.util.ArrayList<>();

        @Override public boolean onCreate() { rows.clear(); files.clear(); return true; }

        /**
         * Ids start at 1 and equal the row count after adding, so row n's bytes go to file
         * "gallery"+n in the cache directory.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            rows.add(values);
            files.add(new java.io.File(getContext().getCacheDir(), "gallery" + rows.size()));
            return android.content.ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // The id minus one indexes the file list that insert filled. The mode argument is
            // ignored, and the file is always opened for create and read-write.
            java.io.File file = files.get((int) android.content.ContentUris.parseId(uri) - 1);
            return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_CREATE | android.os.ParcelFileDescriptor.MODE_READ_WRITE);
        }

        /**
         * Only insert and openFile are used, so query, getType, delete and update return null or
         * 0.
         */
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }
}
