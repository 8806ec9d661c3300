/*
 * Holds the 2D editor screen's views as final references set once in the constructor. Code that
 * reaches a view through this object never has to look it up again. Each argument is stored as
 * given, with no checks.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.logicui.screenshotframer.ui.erd.misc.FrameCanvas;

/**
 * The views of erd_fragment that the 2D editor keeps.
 */
public final class EditorBinding {
    public final ConstraintLayout root;
    public final TextView cancelToggle;
    public final FrameCanvas canvas;
    public final ImageButton colorToggle;
    public final ImageButton frameToggle;
    public final ConstraintLayout imageLayer;
    public final LinearLayout imageToggle;
    public final LinearLayout loadingIndicator;
    public final TextView progressText;
    public final ImageButton queueToggle;
    public final ImageButton saveToggle;
    public final SeekBar seekBar;
    public final LinearLayout videoToggle;

    /**
     * The thirteen parameters follow the field order. Several share a type, such as four
     * ImageButtons, three LinearLayouts and two ConstraintLayouts, so swapping two of them still
     * compiles but wires the wrong view.
     */
    public EditorBinding(ConstraintLayout root, TextView cancelToggle, FrameCanvas canvas, ImageButton colorToggle,
            ImageButton frameToggle, ConstraintLayout imageLayer, LinearLayout imageToggle,
            LinearLayout loadingIndicator, TextView progressText, ImageButton queueToggle, ImageButton saveToggle,
            SeekBar seekBar, LinearLayout videoToggle) {
        this.root = root;
        this.cancelToggle = cancelToggle;
        this.canvas = canvas;
        this.colorToggle = colorToggle;
        this.frameToggle = frameToggle;
        this.imageLayer = imageLayer;
        this.imageToggle = imageToggle;
        this.loadingIndicator = loadingIndicator;
        this.progressText = progressText;
        this.queueToggle = queueToggle;
        this.saveToggle = saveToggle;
        this.seekBar = seekBar;
        this.videoToggle = videoToggle;
    }
}
