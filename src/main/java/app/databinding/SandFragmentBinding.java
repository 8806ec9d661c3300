/*
 * Holds the views of the 3D screen as final references set once by the constructor. These include
 * the Sceneform SceneView that renders the model, the DirectionIndicator, two FrameLayout holders
 * for child fragments, and the toggle buttons. No argument is checked, so a null view stays null
 * in its field.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.ar.sceneform.SceneView;
import com.logicui.screenshotframer.ui.sand.misc.DirectionIndicator;

/** The views of sand_fragment, the 3D screen. */
public final class SandFragmentBinding {
    public final ConstraintLayout root;
    public final FrameLayout colorPickerFragmentHolder;
    public final ImageButton colorToggle;
    public final ConstraintLayout controlsLayer;
    public final DirectionIndicator directionIndicator;
    public final ImageButton frameToggle;
    public final LinearLayout imageToggle;
    public final ConstraintLayout loadingIndicator;
    public final FrameLayout popupFragmentHolder;
    public final ImageButton rotationToggle;
    public final ImageButton saveToggle;
    public final SceneView sceneView;

    /**
     * The twelve parameters follow the field order. Two FrameLayout holders, three
     * ConstraintLayouts and four ImageButtons share types, so a positional mix-up compiles and
     * binds the wrong view silently.
     */
    public SandFragmentBinding(ConstraintLayout root, FrameLayout colorPickerFragmentHolder, ImageButton colorToggle,
            ConstraintLayout controlsLayer, DirectionIndicator directionIndicator, ImageButton frameToggle,
            LinearLayout imageToggle, ConstraintLayout loadingIndicator, FrameLayout popupFragmentHolder,
            ImageButton rotationToggle, ImageButton saveToggle, SceneView sceneView) {
        this.root = root;
        this.colorPickerFragmentHolder = colorPickerFragmentHolder;
        this.colorToggle = colorToggle;
        this.controlsLayer = controlsLayer;
        this.directionIndicator = directionIndicator;
        this.frameToggle = frameToggle;
        this.imageToggle = imageToggle;
        this.loadingIndicator = loadingIndicator;
        this.popupFragmentHolder = popupFragmentHolder;
        this.rotationToggle = rotationToggle;
        this.saveToggle = saveToggle;
        this.sceneView = sceneView;
    }
}
