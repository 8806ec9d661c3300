package viewmodel;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import app.model.ColorOption;
import app.presets.ColorPresets;

/**
 * The activity's shared state: the device's screen size and what the screens set.
 */
public final class ColorViewModel {
    public int screenWidth;
    public int screenHeight;
    /** The background colour (0: none). */
    public final MutableLiveData backgroundColor = new MutableLiveData(0);
    /** The 2D preview's first background colour (0: cleared); the background colour, when set, fades in below it. */
    public final MutableLiveData foregroundColor = new MutableLiveData(0xFF455A64);
    /** Display density, for sizing grids in density-independent units. */
    public float density = Resources.getSystem().getDisplayMetrics().density;
    /** The 2D preview is laid out in a square dialog rather than on the whole screen. */
    public boolean dialogMode;
    /** An export or a video load is running. */
    public boolean exporting;
    /** The 3D device's frame colours. */
    public ColorOption colors = ColorPresets.colors[0];
    /** Set when an info screen (About, Instructions) closes; the settings then fade their darkening out. */
    public final MutableLiveData infoClosed = new MutableLiveData(false);
    /** The side of the square 3D video, in pixels: the screen's shorter side. */
    public int frameSize;
}
