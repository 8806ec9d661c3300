/*
 * Handles clicks on ColorAdapter's two marker swatches. Clear writes 0 into the color that the
 * adapter's transparentEnabled flag selects, and Custom swaps a ColorPickerFragment into the
 * colorPickerFragmentHolder container. The flag is read at click time, not at construction.
 */
package app.colorpicker;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.logicui.screenshotframer.R;

import kotlin.jvm.internal.Intrinsics;
import viewmodel.ColorViewModel;

public final class SwatchClickListener implements View.OnClickListener {
    // 0 clears the color, anything else opens the custom color picker
    public final int mode;
    public final ColorAdapter adapter;

    public SwatchClickListener(ColorAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ColorAdapter colorAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
                // SwatchColorUpdater shows 0 as a placeholder drawable instead of a color.
                Integer zero = 0;
                ColorViewModel viewModel = colorAdapter.viewModel;
                // Clears the colour of the selected tab: the foreground on the transparent
                // (primary) tab, the background otherwise.
                if (colorAdapter.transparentEnabled) {
                    viewModel.foregroundColor.setValue(zero);
                } else {
                    viewModel.backgroundColor.setValue(zero);
                }
                return;
            default:
                ColorAdapter pickerAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(pickerAdapter, "this$0");
                FragmentManager fragmentManager = pickerAdapter.fragmentManager;
                // If fragmentManager is null, getClass() throws NullPointerException here, before
                // any transaction is built.
                fragmentManager.getClass();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                // The picker edits the foreground when the flag is true and the background
                // otherwise. Adding the transaction to the back stack lets back navigation restore
                // the holder's previous fragment.
                transaction.replace(R.id.colorPickerFragmentHolder, new ColorPickerFragment(pickerAdapter.transparentEnabled));
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
        }
    }
}
