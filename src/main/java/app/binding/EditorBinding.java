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
    // The same views under the names the other editor files read them by: the preview, the frame
    // scrubber, the progress overlay, its text and its cancel button, and the queue's layer.
    public final FrameCanvas preview;
    public final FrameCanvas previewView;
    public final FrameCanvas frameView;
    public final SeekBar progressBar;
    public final LinearLayout progressOverlay;
    public final LinearLayout progressPanel;
    public final TextView statusText;
    public final TextView counterText;
    public final TextView cancelButton;
    public final TextView exportPanel;
    public final ConstraintLayout imageSelector;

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
        this.preview = canvas;
        this.previewView = canvas;
        this.frameView = canvas;
        this.progressBar = seekBar;
        this.progressOverlay = loadingIndicator;
        this.progressPanel = loadingIndicator;
        this.statusText = progressText;
        this.counterText = progressText;
        this.cancelButton = cancelToggle;
        this.exportPanel = cancelToggle;
        this.imageSelector = imageLayer;
    }
}
