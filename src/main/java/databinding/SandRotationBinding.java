/*
 * Bundles the 3D rotation panel's views so code can reach them as fields; the constructor copies
 * each argument into its public final field and does nothing more.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of sand_rotation_selector_fragment, the 3D rotation panel. */
public final class SandRotationBinding {
    public final ConstraintLayout root;
    /**
     * The add, play, record and reset toggles are all ImageViews, so argument order alone decides
     * which view each of these fields names.
     */
    public final ImageView addToggle;
    public final LinearLayout foldAngleHolder;
    public final SeekBar foldAngleSelector;
    public final ConstraintLayout container;
    public final ImageView playToggle;
    public final ImageView recordToggle;
    public final RecyclerView recyclerView;
    public final ImageView resetToggle;
    public final TextView stateText;
    public final LinearLayout stateToggle;
    public final FrameLayout videoPlannerFragmentHolder;

    /**
     * Arguments are stored without null checks; root and container are both ConstraintLayouts
     * taken separately, and whether they are the same view is left to the caller.
     */
    public SandRotationBinding(ConstraintLayout root, ImageView addToggle, LinearLayout foldAngleHolder, SeekBar foldAngleSelector,
            ConstraintLayout container, ImageView playToggle, ImageView recordToggle, RecyclerView recyclerView,
            ImageView resetToggle, TextView stateText, LinearLayout stateToggle, FrameLayout videoPlannerFragmentHolder) {
        this.root = root;
        this.addToggle = addToggle;
        this.foldAngleHolder = foldAngleHolder;
        this.foldAngleSelector = foldAngleSelector;
        this.container = container;
        this.playToggle = playToggle;
        this.recordToggle = recordToggle;
        this.recyclerView = recyclerView;
        this.resetToggle = resetToggle;
        this.stateText = stateText;
        this.stateToggle = stateToggle;
        this.videoPlannerFragmentHolder = videoPlannerFragmentHolder;
    }
}
