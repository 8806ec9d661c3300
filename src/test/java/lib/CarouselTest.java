/*
 * Checks the carousel's debug drawing and its layout listener. A padded 400 × 200 list is given a
 * horizontal and then a vertical layout manager, and a recording canvas captures each keyline
 * stroke the decoration draws, so the padding can be read off the line ends. The listener part
 * feeds synthetic size changes and checks through the looper whether the list gets asked to lay
 * out again. A listener of kind 2 instead calls its callback directly.
 */
package lib;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.carousel.CarouselDebugDecoration;
import app.carousel.CarouselLayoutListener;
import app.carousel.LayoutChangeCallback;
import com.google.android.material.carousel.KeylineState.Keyline;

@RunWith(RobolectricTestRunner.class)
public class CarouselTest {

    @Test
    public void keylinesDrawnAlongTheOrientationAndRefreshedOnResize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Left 5, top 10, right 15, bottom 20: these paddings reappear as the line ends asserted
        // below.
        list.setPadding(5, 10, 15, 20);
        list.layout(0, 0, 400, 200);
        CarouselLayoutManager horizontal = new CarouselLayoutManager(0);
        list.setLayoutManager(horizontal);
        horizontal.setRecyclerView(list);
        assertEquals(0, horizontal.orientationHelper.getStartBound());
        assertEquals(10, horizontal.orientationHelper.getEndBound());

        List<float[]> lines = new ArrayList<>();
        // Only drawLine is overridden, recording both ends plus the paint's colour and stroke
        // width, so each stroke becomes one six-number array.
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(new float[] {startX, startY, stopX, stopY, paint.getColor(), paint.getStrokeWidth()});
            }
        };
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        decoration.onDrawOver(canvas, list);
        // With no keylines set, the decoration draws nothing at all.
        assertTrue(lines.isEmpty());
        decoration.keylines = List.of(new Keyline(), new Keyline());
        decoration.onDrawOver(canvas, list);
        assertEquals(2, lines.size());
        // Horizontal: the line sits at x 0 and spans from the top padding 10 to 200 minus the
        // bottom padding 20, which is 180, in magenta at width 1.
        assertArrayEquals(new float[] {0, 10, 0, 180, 0xffff00ff, 1f}, lines.get(0), 0f);

        CarouselLayoutManager vertical = new CarouselLayoutManager(1);
        list.setLayoutManager(vertical);
        vertical.setRecyclerView(list);
        lines.clear();
        decoration.onDrawOver(canvas, list);
        // Vertical: the line sits at y 0 and spans from the left padding 5 to 400 minus the right
        // padding 15, which is 385.
        assertArrayEquals(new float[] {5, 0, 385, 0, 0xffff00ff, 1f}, lines.get(0), 0f);

        // a real size change posts a keyline refresh, which lays the (detached) list out again
        View host = new View(activity);
        activity.setContentView(host);
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 400, 200);
        // Laying the list out again at the same size first clears any pending layout, so a later
        // request can only come from the listener.
        assertFalse(list.isLayoutRequested());
        CarouselLayoutListener listener = new CarouselLayoutListener(0, vertical);
        // Old and new bounds are equal, so nothing is posted and the list stays laid out.
        listener.onLayoutChange(host, 0, 0, 400, 200, 0, 0, 400, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isLayoutRequested());
        // The width shrinks from 400 to 300, so a refresh is posted, and once the looper idles it
        // has requested a new layout.
        listener.onLayoutChange(host, 0, 0, 300, 200, 0, 0, 400, 200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isLayoutRequested());
        int[] told = {0};
        // Kind 2 runs the callback at once, with no idle needed, and exactly once.
        new CarouselLayoutListener(2, (LayoutChangeCallback) () -> told[0]++).onLayoutChange(host, 0, 0, 1, 1, 0, 0, 1, 1);
        assertEquals(1, told[0]);
    }
}
