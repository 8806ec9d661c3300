/*
 * Robolectric tests of the scene screen that open MainActivity's scene tab and inspect the
 * SceneController's node tree. The helpers walk the pivot's hierarchy and count ViewRenderable
 * panels and ModelRenderable shapes. models switches through every FrameCategory and records each
 * presenter's border size and node counts as one string. The tests cover the placeholder phone,
 * picking portrait and landscape screenshots through the image picker, rotating by drag, and
 * passing lifecycle changes to the SceneView. Work that finishes off the main thread is waited for
 * by settle, which alternates idling the looper with short real sleeps.
 */
package app.screenshot.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.SceneView;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.rendering.ViewRenderable;
import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.core.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.frame2.DeviceFrameRenderer;
import app.frame2.SceneController;
import app.frametype.FrameCategory;
import com.google.ar.sceneform.math.Quaternion;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SceneScreenTest {
    /**
     * Tolerance for float comparisons of sizes in metres.
     */
    private static final float EPS = 1e-4f;

    private ActivityController<MainActivity> open() {
        // setup runs create, start and resume; the scene tab click and the idle then build the
        // scene before any test reads it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.sceneTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ScreenshotFragment fragment(Activity activity) {
        // The cast assumes the first fragment is the ScreenshotFragment once the scene tab is
        // open.
        return (ScreenshotFragment) ((MainActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    private static List<Node> tree(Node node) {
        List<Node> nodes = new ArrayList<>();
        // callOnHierarchy visits the node itself and every descendant, so the pivot also appears
        // in the list.
        node.callOnHierarchy(nodes::add);
        return nodes;
    }

    private static List<ViewRenderable> panels(Node pivot) {
        List<ViewRenderable> panels = new ArrayList<>();
        // Panels are collected in traversal order, which is why tests index them with get(0) and
        // get(1).
        for (Node node : tree(pivot)) if (node.getRenderable() instanceof ViewRenderable) panels.add((ViewRenderable) node.getRenderable());
        return panels;
    }

    private static int shapes(Node pivot) {
        int count = 0;
        for (Node node : tree(pivot)) if (node.getRenderable() instanceof ModelRenderable) count++;
        return count;
    }

    private static DeviceFrameRenderer presenter(SceneController c) {
        // Basic, Tablet and Foldable have their own presenters; the default branch serves
        // TabletCase and any other category.
        switch (c.deviceInfo.category) {
            case Basic: return c.flatPresenter;
            case Tablet: return c.tabletPresenter;
            case Foldable: return c.foldablePresenter;
            default: return c.tabletCasePresenter;
        }
    }

    /** W, H, shapes and view panels of each category, as the screen builds them. */
    private static String models(SceneController c) {
        StringBuilder out = new StringBuilder();
        for (FrameCategory category : FrameCategory.values()) {
            // For each category, the presenter is switched and rebuilt, then the scene is settled
            // before measuring border width, border height, showBorder, the pivot's child count,
            // the shape count and the panel count.
            c.deviceInfo.category = category;
            c.updatePresenter();
            settle();
            DeviceFrameRenderer p = presenter(c);
            // Locale.ROOT keeps a dot as the decimal separator so the string can be compared
            // exactly.
            out.append(String.format(java.util.Locale.ROOT, "%s %.4f %.4f %b %d %d %d;", category, p.borderWidth, p.borderHeight, p.showBorder, c.pivotNode.getChildren().size(), shapes(c.pivotNode), panels(c.pivotNode).size()));
        }
        // The screen is put back to Basic, so a later models call or assertion starts from the
        // same state.
        c.deviceInfo.category = FrameCategory.Basic;
        c.updatePresenter();
        shadowOf(Looper.getMainLooper()).idle();
        return out.toString();
    }

    /** Runs the main thread until the builds (and the foldable's rotating thread) are done. */
    private static void settle() {
        // Ten rounds of idle plus a 20 ms sleep let other threads post their results before a
        // final idle runs them.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Uri image(int width, int height, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.YELLOW);
        // Blue image with a yellow top-left quarter, so the tests can tell the drawn orientation
        // from pixel colours.
        canvas.drawRect(0, 0, width / 2f, height / 2f, paint);
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return Uri.fromFile(file);
    }

    private static void pick(Activity activity, Uri uri) {
        activity.findViewById(R.id.imageToggle).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    @Test
    public void opensWithThePlaceholderPhoneAndItsImportLabel() {
        Activity activity = open().get();
        SceneController c = fragment(activity).getController();
        SceneView view = activity.findViewById(R.id.scene_view);
        // The pivot hangs directly under the scene.
        assertSame(view.getScene(), c.pivotNode.getParent());
        assertNull(c.snapshot);
        // The flat phone: body, 2 lenses, 6 accent parts, 8 black parts, the front camera, and the screen panel
        // (the screen builds it once at once and once more when its background has loaded).
        assertEquals(0, c.pivotNode.getChildren().size() % 19);
        List<ViewRenderable> panels = panels(c.pivotNode);
        assertEquals(0.93f, c.flatPresenter.borderWidth, EPS);
        assertEquals(0.48f, c.flatPresenter.borderHeight, EPS);
        // The screen panel, at 0.92, is narrower than the 0.93 border.
        assertEquals(0.92f, panels.get(0).getSize().x, EPS);
        // The panel is painted with the "import" label in the label grey.
        Bitmap panel = ((BitmapDrawable) ((ImageView) panels.get(0).view).getDrawable()).getBitmap();
        // 1000 px per metre of the long side (0.93).
        assertEquals(929, panel.getWidth());
        int grey = 0;
        // Counts grey label pixels in a 320×40 area at the panel's middle: red above 0x60 and red
        // within 8 of blue.
        for (int x = 300; x < 620; x++) for (int y = 430; y < 470; y++) {
            int p = panel.getPixel(x, y);
            if (Color.red(p) > 0x60 && Math.abs(Color.red(p) - Color.blue(p)) < 8) grey++;
        }
        assertTrue("label pixels: " + grey, grey > 50);
        // One entry per category in the order width, height, showBorder, children, shapes, panels.
        // After models, Basic has a single build of 19 children.
        assertEquals("Basic 0.9300 0.4800 true 19 34 1;Tablet 0.9400 0.4900 true 30 57 1;Foldable 0.9300 0.4800 true 3 47 2;TabletCase 0.9600 0.5100 true 22 52 1;", models(c));
    }

    @Test
    public void aPickedScreenshotIsDrawnOnEachDevice() throws Exception {
        Activity activity = open().get();
        SceneController c = fragment(activity).getController();
        pick(activity, image(1080, 1920, "portrait.png"));
        // The picked bitmap becomes the controller's snapshot at full size.
        assertEquals(1080, c.snapshot.getWidth());
        assertEquals(0.93f, c.flatPresenter.borderWidth, EPS);
        // A portrait screenshot raises the flat border height from 0.48 to 0.53625.
        assertEquals(0.53625f, c.flatPresenter.borderHeight, EPS);
        List<ViewRenderable> panels = panels(c.pivotNode);
        // A screenshot adds a second panel, which shows it.
        assertEquals(2, panels.size());
        ImageView screen = (ImageView) panels.get(1).view;
        RoundedBitmapDrawable drawable = (RoundedBitmapDrawable) screen.getDrawable();
        assertSame(c.snapshot, drawable.bitmap);
        // The corner radius is 4% of the longer side: 1920 × 0.04 = 76.8.
        assertEquals(Math.max(1080, 1920) * 0.04f, drawable.cornerRadius, EPS);
        Bitmap shown = Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 108, 192);
        drawable.draw(new Canvas(shown));
        // Drawn at 108×192, the yellow quarter covers x < 54 and y < 96, so (27, 48) is yellow and
        // (81, 144) is blue.
        assertEquals(Color.YELLOW, shown.getPixel(27, 48));
        assertEquals(Color.BLUE, shown.getPixel(81, 144));
        String portrait = models(c);
        pick(activity, image(1920, 1080, "landscape.png"));
        assertEquals(0.53625f, c.flatPresenter.borderWidth, EPS);
        assertEquals(0.93f, c.flatPresenter.borderHeight, EPS);
        // A landscape screenshot swaps border width and height and hides the border.
        assertFalse(c.flatPresenter.showBorder);
        // With a screenshot, every category has one more child and twice the panels of the
        // placeholder.
        assertEquals("Basic 0.9300 0.5362 true 20 34 2;Tablet 0.9400 0.5462 true 31 57 2;Foldable 0.9300 0.5362 true 3 47 4;TabletCase 0.9600 0.5662 true 23 52 2;", portrait);
        assertEquals("Basic 0.5362 0.9300 false 20 34 2;Tablet 0.5462 0.9400 false 31 57 2;Foldable 0.5362 0.9300 false 3 47 4;TabletCase 0.5662 0.9600 false 23 52 2;", models(c));
    }

    @Test
    public void aDragTurnsTheModelAndTheIndicator() {
        Activity activity = open().get();
        SceneController c = fragment(activity).getController();
        SceneView view = activity.findViewById(R.id.scene_view);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 300f, 0));
        // The move covers half the view's width to the right at the same height.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, 100f + view.getWidth() / 2f, 300f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_UP, 100f + view.getWidth() / 2f, 300f, 0));
        Quaternion rotation = c.pivotNode.getLocalRotation();
        // Half the view's width turns the model a quarter turn about y.
        assertEquals(Math.sin(Math.toRadians(45)), rotation.y, 1e-3);
        // lastX goes back to -1 after the finger lifts.
        assertEquals(-1f, c.lastX, 0f);
        Quaternion shown = ((com.logicui.screenshotframer.ui.sand.misc.DirectionIndicator) activity.findViewById(R.id.directionIndicator)).getDirection();
        // The indicator shows the same rotation as the pivot.
        assertEquals(rotation.y, shown.y, 1e-4);
        assertEquals(rotation.w, shown.w, 1e-4);
    }

    @Test
    public void pauseResumeAndLeavingReachTheSceneView() {
        ActivityController<MainActivity> controller = open();
        SceneView view = controller.get().findViewById(R.id.scene_view);
        assertTrue(view.isResumed());
        controller.pause();
        assertFalse(view.isResumed());
        controller.resume();
        assertTrue(view.isResumed());
        // Showing another fragment replaces the scene screen, and its SceneView must then be
        // destroyed.
        controller.get().show(new androidx.fragment.app.Fragment());
        assertTrue(view.isDestroyed());
    }
}
