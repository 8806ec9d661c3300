/*
 * Robolectric test that drives the swipe-dismiss drag callback by hand on a 400-pixel-wide child
 * laid out at left 100. It checks capture and clamping, then the fade computed during a drag. It
 * ends with one release that settles back and one that dismisses.
 */
package lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.customview.widget.ViewDragHelper;
import app.misc.TaggedValue;
import app.swipe.SwipeDragCallback;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissTest {

    @Test
    public void dragCallbackClampsFadesAndSettlesTheDismissedView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View child = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(400, 100);
        params.leftMargin = 100;
        parent.addView(child, params);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();

        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        new TaggedValue(behavior); // fade from 10% to 60% of the width, swipe toward the end only
        SwipeDragCallback callback = new SwipeDragCallback(behavior);
        behavior.viewDragHelper = new ViewDragHelper(activity, callback);
        // Capturing with pointer 3 records the start left 100 and blocks capture by another
        // pointer.
        behavior.viewDragHelper.captureChildView(child, 3);
        assertEquals(100, callback.startLeft);
        assertFalse(callback.tryCaptureView(child, 4));
        // With swipes allowed only toward the end, left stays between 100 and 100 + 400 = 500, and
        // the top is pinned.
        assertEquals(100, callback.clampViewPositionHorizontal(child, -50));
        assertEquals(500, callback.clampViewPositionHorizontal(child, 700));
        assertEquals(0, callback.clampViewPositionVertical(child, 80));

        // Left 240 is 140 past the start, and the fade runs from 40 to 240 pixels, so (140 - 40) /
        // 200 = 0.5 and alpha is 1 - 0.5.
        callback.onViewPositionChanged(child, 240, 0);
        assertEquals(0.5f, child.getAlpha(), 0.001f);

        // dragged a quarter of the width: not far enough, it settles back
        child.offsetLeftAndRight(100);
        // Left 200 is 100 past the start, under half the width, so the view returns to 100 and the
        // pointer id is reset.
        callback.onViewReleased(child, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(100, child.getLeft());
        assertEquals(-1, callback.activePointerId);

        // dragged past half the width: it leaves one width to the right and fades out
        behavior.viewDragHelper.captureChildView(child, 3);
        // Left 350 is 250 past the start, more than the 200 of half the width.
        child.offsetLeftAndRight(250);
        callback.onViewReleased(child, 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(500, child.getLeft());
        assertEquals(0f, child.getAlpha(), 0f);
        assertEquals(0, behavior.viewDragHelper.getViewDragState());
    }
}
