/*
 * Drives the 3D frame selector on a fixed 360x640 dp xhdpi screen: choosing a device category, a
 * punch-hole size, a fold angle and a colour preset. Each test checks the resulting scene nodes,
 * renderables and visible controls through the SceneController of the first fragment.
 * openSelector() must run first in each test, and settle() advances the main looper 400 ms after
 * each interaction so the scene changes land before the assertions.
 */
package app.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.frame2.SceneController;
import app.frametype.FrameCategory;
import app.presets.ColorPresets;
import app.screenshot.ui.ScreenshotFragment;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FrameSelectorTest {
    private Activity activity;
    private SceneController controller;

    private void openSelector() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.sceneTab).performClick();
        settle();
        // The controller is read from the first fragment once the scene tab is open, which is cast
        // to ScreenshotFragment.
        controller = ((ScreenshotFragment) ((MainActivity) activity).getSupportFragmentManager().getFragments().get(0)).getController();
        activity.findViewById(R.id.frameToggle).performClick();
        settle();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private View item(int list, int position) {
        // The index is a child index, equal to the adapter position only while the list is
        // unscrolled.
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    private void slide(int progress) {
        SeekBar bar = activity.findViewById(R.id.foldAngleSelector);
        // The listener's start and stop callbacks are called around setProgress, as a finger drag
        // would call them, so work tied to the end of tracking also runs.
        SeekBarListener listener = (SeekBarListener) shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        settle();
    }

    private static void assertRotation(Quaternion expected, Quaternion actual) {
        // Since q and -q are the same rotation, the absolute dot product of two unit quaternions
        // is 1 exactly when they match; the expected value's text is the failure message.
        assertEquals(expected.toString(), Math.abs(expected.x * actual.x + expected.y * actual.y + expected.z * actual.z + expected.w * actual.w), 1f, 1e-3f);
    }

    @Test
    public void aCategoryRebuildsTheModelAndItsControls() {
        openSelector();
        RecyclerView grid = activity.findViewById(R.id.grid);
        // Four categories are listed, and item 0 starts bold as the selection.
        assertEquals(4, grid.getChildCount());
        assertEquals(Typeface.BOLD, ((TextView) item(R.id.grid, 0).findViewById(R.id.frameText)).getTypeface().getStyle());
        item(R.id.grid, 2).performClick();
        settle();
        assertSame(FrameCategory.Foldable, controller.deviceInfo.category);
        assertEquals(0.2f, (Float) controller.scaleData.getValue(), 0f);
        assertSame(controller.pivotNode, controller.foldablePresenter.topPivot.getParent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.foldAngleHolder).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.punchHoleHolder).getVisibility());
        assertEquals(Typeface.BOLD, ((TextView) item(R.id.grid, 2).findViewById(R.id.frameText)).getTypeface().getStyle());
        ViewGroup popups = activity.findViewById(R.id.popupFragmentHolder);
        // Clicking the popup's root view closes the selector.
        popups.getChildAt(0).performClick();
        assertEquals(0, popups.getChildCount());
    }

    @Test
    public void thePunchHoleSizeSetsTheFrontCamera() {
        openSelector();
        activity.findViewById(R.id.radioLarge).performClick();
        settle();
        assertEquals(3, controller.deviceInfo.size);
        float t = controller.flatPresenter.thickness;
        ModelRenderable camera = null;
        for (Node node : controller.pivotNode.getChildren()) {
            // The front camera is the pivot child whose z equals thickness minus minThickness.
            if (Math.abs(node.getLocalPosition().z - (t - controller.flatPresenter.minThickness)) < 1e-6f) {
                camera = (ModelRenderable) node.getRenderable();
            }
        }
        // The large size is 3, so the radius is (3 + 1) * t / 12, a third of the thickness.
        assertEquals((3 + 1) * t / 12, camera.radius, 1e-6f);
    }

    @Test
    public void theFoldAngleTurnsTheFoldableAndTheCase() {
        openSelector();
        item(R.id.grid, 2).performClick();
        settle();
        slide(5);
        // Progress 5 turns each half by 50 degrees about x, the top and bottom in opposite
        // directions.
        assertRotation(Quaternion.eulerAngles(new Vector3(50f, 0f, 0f)), controller.foldablePresenter.topPivot.getLocalRotation());
        assertRotation(Quaternion.eulerAngles(new Vector3(-50f, 0f, 0f)), controller.foldablePresenter.bottomPivot.getLocalRotation());
        item(R.id.grid, 3).performClick();
        settle();
        slide(2);
        // For the tablet case, progress 2 gives -0.7 * 400 / 3, about -93.3 degrees about y, and
        // progress 7 gives about -26.7, so each step adds 0.1 of 400/3 degrees.
        assertRotation(Quaternion.eulerAngles(new Vector3(0f, -0.7f * 400f / 3f, 0f)), controller.tabletCasePresenter.lowerNode.getLocalRotation());
        slide(7);
        assertRotation(Quaternion.eulerAngles(new Vector3(0f, -0.2f * 400f / 3f, 0f)), controller.tabletCasePresenter.lowerNode.getLocalRotation());
    }

    @Test
    public void aColourPresetRepaintsTheModel() {
        openSelector();
        for (int preset : new int[] {2, 4}) {
            item(R.id.colorSelector, preset).findViewById(R.id.colorItem).performClick();
            settle();
            long body = ColorPresets.colors[preset].bodyColor;
            Node slab = controller.pivotNode.getChildren().get(0);
            ModelRenderable part = (ModelRenderable) slab.getChildren().get(0).getRenderable();
            // The body colour is stored as a long, and the cast keeps its 32-bit ARGB value for
            // the comparison.
            assertEquals((int) body, part.material.getColor().toArgb());
            assertEquals(0.7f, part.material.getFloat("reflectance"), 0f);
        }
    }
}
