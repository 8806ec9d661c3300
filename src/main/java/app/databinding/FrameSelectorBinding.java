/*
 * Holds the views of the 3D frame selector screen as final references, each stored as given by the
 * constructor. The radio buttons and the RadioGroup that holds them are kept as separate fields,
 * so code can reach either the group or a single option directly.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of sand_frame_selector_fragment, the 3D frame selector. */
public final class FrameSelectorBinding {
    public final ConstraintLayout root;
    public final RecyclerView colorSelector;
    public final LinearLayout foldAngleHolder;
    public final SeekBar foldAngleSelector;
    public final RecyclerView grid;
    public final ConstraintLayout rootLayout;
    public final LinearLayout punchHoleHolder;
    public final RadioButton radioLarge;
    public final RadioButton radioMedium;
    public final RadioButton radioNone;
    public final RadioButton radioSmall;
    public final RadioGroup sizeSelector;

    /**
     * The twelve parameters follow the field order. root and rootLayout are both
     * ConstraintLayouts, and the four RadioButtons share one type, so their positions must be kept
     * exactly or the wrong view is stored.
     */
    public FrameSelectorBinding(ConstraintLayout root, RecyclerView colorSelector, LinearLayout foldAngleHolder,
            SeekBar foldAngleSelector, RecyclerView grid, ConstraintLayout rootLayout, LinearLayout punchHoleHolder,
            RadioButton radioLarge, RadioButton radioMedium, RadioButton radioNone, RadioButton radioSmall,
            RadioGroup sizeSelector) {
        this.root = root;
        this.colorSelector = colorSelector;
        this.foldAngleHolder = foldAngleHolder;
        this.foldAngleSelector = foldAngleSelector;
        this.grid = grid;
        this.rootLayout = rootLayout;
        this.punchHoleHolder = punchHoleHolder;
        this.radioLarge = radioLarge;
        this.radioMedium = radioMedium;
        this.radioNone = radioNone;
        this.radioSmall = radioSmall;
        this.sizeSelector = sizeSelector;
    }
}
