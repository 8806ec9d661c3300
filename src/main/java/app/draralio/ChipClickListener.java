package app.draralio;

import android.view.View;

import androidx.activity.EditorCallback;

import com.google.android.material.chip.Chip;
import com.logicui.screenshotframer.R;

import databinding.FrameSelectorBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the frame list to the clicked chip's category and moves the highlight to that chip.
 */
public final class ChipClickListener implements View.OnClickListener {
    public final FrameSelectorFragment fragment;
    public final Chip[] filterChips;
    public final int filterIndex;

    public ChipClickListener(FrameSelectorFragment frameSelectorFragment, Chip[] chipArr, int i) {
        this.fragment = frameSelectorFragment;
        this.filterChips = chipArr;
        this.filterIndex = i;
    }

    @Override
    public final void onClick(View view) {
        FrameSelectorFragment frameSelectorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(frameSelectorFragment, "this$0");
        Chip[] chipArr = this.filterChips;
        Intrinsics.checkNotNullParameter(chipArr, "$filterToggles");
        int i = frameSelectorFragment.selectedPosition;
        // Acts only while the current position is 0 to 5, matching six chips; otherwise the click
        // does nothing. filterIndex itself is not checked.
        if (i >= 0 && i < 6) {
            Chip chip = chipArr[i];
            // The old chip is reset to the accent colours before selectedPosition moves to the new
            // chip.
            chip.setChipBackgroundColor(frameSelectorFragment.requireContext().getColorStateList(R.color.primaryAccent));
            chip.setTextColor(frameSelectorFragment.requireContext().getColorStateList(R.color.primaryAccentText));
            int i2 = this.filterIndex;
            frameSelectorFragment.selectedPosition = i2;
            FrameSelectorBinding frameSelectorBinding = frameSelectorFragment.binding;
            if (frameSelectorBinding != null) {
                FrameAdapter frameAdapter = new FrameAdapter(frameSelectorFragment.frameState, i2, new EditorCallback(5, frameSelectorFragment));
                frameSelectorBinding.grid.setAdapter(frameAdapter);
                // The new chip, now at selectedPosition, gets the primary colours.
                Chip chip2 = chipArr[frameSelectorFragment.selectedPosition];
                chip2.setChipBackgroundColor(frameSelectorFragment.requireContext().getColorStateList(R.color.primary));
                chip2.setTextColor(frameSelectorFragment.requireContext().getColorStateList(R.color.primaryText));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
