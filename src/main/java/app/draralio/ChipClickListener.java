/*
 * Moves the highlighted category chip in the frame selector and swaps the grid's adapter to that
 * category's frames. The previously selected chip is restyled, selectedCategory is updated, and
 * then a new FrameAdapter is built and the new chip is restyled. All of this runs only when the
 * fragment's current selection is a valid index from 0 to 5.
 */
package app.draralio;

import android.view.View;

import androidx.activity.EditorCallback;

import com.google.android.material.chip.Chip;
import com.logicui.screenshotframer.R;

import databinding.FrameSelectorBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ChipClickListener implements View.OnClickListener {
    public final FrameSelectorFragment fragment;
    /**
     * Indexed by category number; the range check in onClick assumes six chips.
     */
    public final Chip[] filterChips;
    /**
     * The category this chip selects, later passed to FrameAdapter, where 0 or an unknown value
     * shows every frame.
     */
    public final int filterIndex;

    public ChipClickListener(FrameSelectorFragment frameSelectorFragment, Chip[] filterChips, int filterIndex) {
        this.fragment = frameSelectorFragment;
        this.filterChips = filterChips;
        this.filterIndex = filterIndex;
    }

    @Override
    public final void onClick(View view) {
        FrameSelectorFragment frameSelectorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(frameSelectorFragment, "this$0");
        Chip[] filterChips = this.filterChips;
        Intrinsics.checkNotNullParameter(filterChips, "$filterToggles");
        int selected = frameSelectorFragment.selectedCategory;
        // A selection outside 0 to 5, such as -1, makes the click do nothing: no chip is restyled
        // and the grid keeps its adapter.
        if (selected >= 0 && selected < 6) {
            Chip oldChip = filterChips[selected];
            // The old chip is reset to the accent colours before selectedCategory moves to the new
            // chip.
            oldChip.setChipBackgroundColor(frameSelectorFragment.requireContext().getColorStateList(R.color.primaryAccent));
            oldChip.setTextColor(frameSelectorFragment.requireContext().getColorStateList(R.color.primaryAccentText));
            int filterIndex = this.filterIndex;
            frameSelectorFragment.selectedCategory = filterIndex;
            FrameSelectorBinding frameSelectorBinding = frameSelectorFragment.binding;
            if (frameSelectorBinding != null) {
                // A new adapter replaces the old one instead of being filtered in place;
                // EditorCallback(5, fragment) becomes its preset-change callback.
                FrameAdapter frameAdapter = new FrameAdapter(frameSelectorFragment.frameState, filterIndex, new EditorCallback(5, frameSelectorFragment));
                frameSelectorBinding.grid.setAdapter(frameAdapter);
                // The new chip, now at selectedCategory, gets the primary colours.
                Chip newChip = filterChips[frameSelectorFragment.selectedCategory];
                newChip.setChipBackgroundColor(frameSelectorFragment.requireContext().getColorStateList(R.color.primary));
                newChip.setTextColor(frameSelectorFragment.requireContext().getColorStateList(R.color.primaryText));
                return;
            }
            // Reached with a null binding, after the old chip has been reset and selectedCategory
            // changed, so the fragment is left partly updated when this throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
