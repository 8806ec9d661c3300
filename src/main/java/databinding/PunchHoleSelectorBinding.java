/*
 * Groups the punch-hole popup's views in public final fields, each set once from the matching
 * constructor argument; the class does no lookup or checking of its own.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of punch_hole_selector_fragment: the background container, the popup and its radio buttons.
 */
public final class PunchHoleSelectorBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final LinearLayout popup;
    public final RadioButton radioDoubleLeft;
    public final RadioButton radioDoubleRight;
    public final RadioButton radioNone;
    public final RadioGroup radioGroup;
    public final RadioButton radioSingleLeft;
    public final RadioButton radioSingleMid;
    public final RadioButton radioSingleRight;

    /**
     * Five of the parameters are RadioButtons, so their order is the only thing tying each button
     * to its style field; a swapped pair compiles and binds the wrong button. Null arguments are
     * stored as they are.
     */
    public PunchHoleSelectorBinding(ConstraintLayout root, ConstraintLayout container, LinearLayout popup,
            RadioButton radioDoubleLeft, RadioButton radioDoubleRight, RadioButton radioNone, RadioGroup radioGroup,
            RadioButton radioSingleLeft, RadioButton radioSingleMid, RadioButton radioSingleRight) {
        this.root = root;
        this.container = container;
        this.popup = popup;
        this.radioDoubleLeft = radioDoubleLeft;
        this.radioDoubleRight = radioDoubleRight;
        this.radioNone = radioNone;
        this.radioGroup = radioGroup;
        this.radioSingleLeft = radioSingleLeft;
        this.radioSingleMid = radioSingleMid;
        this.radioSingleRight = radioSingleRight;
    }
}
