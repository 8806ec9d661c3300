/*
 * Checks a colour-appearance model: pure red must land near fixed hue, chroma and lightness
 * figures, and a mid grey must carry almost no chroma. Five sample colours must survive the trip
 * to the model and back to ARGB within one step per channel. Rebuilding each from its lightness,
 * chroma and hue must reproduce the same a and b coordinates.
 */
package lib;

import static org.junit.Assert.*;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import color.Cam16;
import androidx.core.content.res.ViewingConditions;

@RunWith(RobolectricTestRunner.class)
public class Cam16Test {

    @Test
    public void coloursRoundTripThroughCam16() {
        Cam16 red = Cam16.fromRgb(Color.RED);
        assertEquals(27.4f, red.hue, 0.5f);
        assertEquals(113.4f, red.chroma, 1f);
        assertEquals(46.4f, red.lightness, 0.5f);
        // Brightness must follow from lightness alone; with lightness near 46.4 the formula gives
        // 78.88 / 1.3248, about 59.5.
        assertEquals(1.7f * red.lightness / (1 + 0.007f * red.lightness), red.brightness, 0.01f);
        Cam16 grey = Cam16.fromRgb(0xff777777);
        // Both bounds must hold: under 3 outright, and under a fortieth of red's chroma, which for
        // red near 113.4 is about 2.8.
        assertTrue(grey.chroma < 3f && grey.chroma < red.chroma / 40);
        for (int colour : new int[] {Color.RED, 0xff2196f3, 0xff4caf50, 0xff777777, Color.WHITE}) {
            Cam16 cam = Cam16.fromRgb(colour);
            int back = cam.toArgb(ViewingConditions.DEFAULT);
            // A delta of 1 allows rounding to move each channel by one step in either direction.
            assertEquals(Color.red(colour), Color.red(back), 1);
            assertEquals(Color.green(colour), Color.green(back), 1);
            assertEquals(Color.blue(colour), Color.blue(back), 1);
            // The rebuilt model comes from the three appearance figures only, so matching a and b
            // shows they fully determine the colour.
            Cam16 rebuilt = Cam16.fromJch(cam.lightness, cam.chroma, cam.hue);
            assertEquals(cam.labA, rebuilt.labA, 0.01f);
            assertEquals(cam.labB, rebuilt.labB, 0.01f);
        }
    }
}
