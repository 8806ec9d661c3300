/*
 * Holds direct references to the frame selector panel's views: the constructor stores each
 * argument in its public final field and does nothing else, so the binding only groups views found
 * elsewhere. Callers reach every view through these fields once it is built.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

/**
 * The views of frame_selector_fragment; its root is the panel.
 */
public final class FrameSelectorBinding {
    /**
     * Both root and panel are ConstraintLayouts taken as separate arguments; nothing here checks
     * whether they are the same view.
     */
    public final ConstraintLayout root;
    public final RecyclerView colorSelector;
    /**
     * The six filter chips are adjacent Chip parameters, so passing them in the wrong order
     * compiles and binds the wrong chip to a field.
     */
    public final Chip filterAll;
    public final Chip filterAndroid;
    public final Chip filterGeneric;
    public final Chip filterIPhone;
    public final Chip filterOthers;
    public final Chip filterTablet;
    public final RecyclerView grid;
    public final CheckBox liteCheckBox;
    public final LinearLayout liteToggle;
    public final TextView liteToggleText;
    public final ConstraintLayout panel;
    public final TextView punchHoleText;
    public final LinearLayout punchHoleToggle;
    public final CheckBox reflectionCheckBox;
    public final LinearLayout reflectionToggle;
    public final TextView reflectionToggleText;

    /**
     * No argument is checked for null; a missing view stays null in its field and fails only where
     * a caller uses it. Neighbouring parameters often share a type (CheckBox, LinearLayout,
     * TextView), so only their order ties each view to its field.
     */
    public FrameSelectorBinding(ConstraintLayout root, RecyclerView colorSelector, Chip filterAll, Chip filterAndroid,
            Chip filterGeneric, Chip filterIPhone, Chip filterOthers, Chip filterTablet, RecyclerView grid,
            CheckBox liteCheckBox, LinearLayout liteToggle, TextView liteToggleText, ConstraintLayout panel,
            TextView punchHoleText, LinearLayout punchHoleToggle, CheckBox reflectionCheckBox,
            LinearLayout reflectionToggle, TextView reflectionToggleText) {
        this.root = root;
        this.colorSelector = colorSelector;
        this.filterAll = filterAll;
        this.filterAndroid = filterAndroid;
        this.filterGeneric = filterGeneric;
        this.filterIPhone = filterIPhone;
        this.filterOthers = filterOthers;
        this.filterTablet = filterTablet;
        this.grid = grid;
        this.liteCheckBox = liteCheckBox;
        this.liteToggle = liteToggle;
        this.liteToggleText = liteToggleText;
        this.panel = panel;
        this.punchHoleText = punchHoleText;
        this.punchHoleToggle = punchHoleToggle;
        this.reflectionCheckBox = reflectionCheckBox;
        this.reflectionToggle = reflectionToggle;
        this.reflectionToggleText = reflectionToggleText;
    }
}
