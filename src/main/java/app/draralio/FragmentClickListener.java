/*
 * Handles four buttons of the frame selector, chosen by action. These close the selector, open the
 * colour selector, or flip the reflection or lite flag. Each flag toggle changes the shared frame
 * settings, redraws the preview canvas, syncs its checkbox with the new value and restyles the
 * toggles.
 */
package app.draralio;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.logicui.screenshotframer.R;

import databinding.FrameSelectorBinding;
import frame.PreviewFrame;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 closes, 1 opens the selector, 2 toggles reflection, and any other value toggles lite.
     */
    public final int action;
    public final FrameSelectorFragment fragment;

    public FragmentClickListener(FrameSelectorFragment frameSelectorFragment, int action) {
        this.action = action;
        this.fragment = frameSelectorFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FrameSelectorFragment frameSelectorFragment = this.fragment;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(frameSelectorFragment, "this$0");
                // Pops the parent manager's back stack, which removes whatever the last
                // transaction added.
                frameSelectorFragment.getParentFragmentManager().popBackStack();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(frameSelectorFragment, "this$0");
                FragmentManager fragmentManager = frameSelectorFragment.getParentFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.replace(R.id.colorPickerFragmentHolder, new SelectorFragment(frameSelectorFragment.frameState));
                // Adding to the back stack lets back, or action 0, undo this replace and show the
                // previous fragment again.
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(frameSelectorFragment, "this$0");
                PreviewFrame previewFrame = frameSelectorFragment.frameState;
                // XOR with true flips the flag, so false becomes true and true becomes false.
                boolean reflection = true ^ previewFrame.frameSettings.reflectionOn;
                previewFrame.frameSettings.reflectionOn = reflection;
                // The canvas is invalidated so the preview redraws with the flipped flag.
                previewFrame.host.canvas.invalidate();
                FrameSelectorBinding frameSelectorBinding = frameSelectorFragment.binding;
                if (frameSelectorBinding != null) {
                    // The checkbox is set from the stored value after the flip, so it always
                    // reflects the settings.
                    frameSelectorBinding.reflectionCheckBox.setChecked(previewFrame.frameSettings.reflectionOn);
                    frameSelectorFragment.updateToggleStyles();
                    return;
                }
                // With a null binding this throws after the setting has already been flipped and
                // the canvas invalidated.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            // Any action other than 0 to 2 lands here.
            default:
                Intrinsics.checkNotNullParameter(frameSelectorFragment, "this$0");
                PreviewFrame previewFrame2 = frameSelectorFragment.frameState;
                boolean lite = true ^ previewFrame2.frameSettings.liteOn;
                previewFrame2.frameSettings.liteOn = lite;
                previewFrame2.host.canvas.invalidate();
                FrameSelectorBinding frameSelectorBinding2 = frameSelectorFragment.binding;
                if (frameSelectorBinding2 != null) {
                    frameSelectorBinding2.liteCheckBox.setChecked(previewFrame2.frameSettings.liteOn);
                    frameSelectorFragment.updateToggleStyles();
                    return;
                }
                // Same failure order as the reflection branch: the lite flag is already flipped
                // when this throws.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
