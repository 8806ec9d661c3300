/*
 * Puts the editor back in its normal state after a background export or processing job, then
 * reports the outcome. Kind 0 shows a success toast and every other kind shows a failure toast.
 * Apart from the toast, both branches do the same steps: clear the viewModel's exporting flag, set
 * the canvas back to MATCH_PARENT, clear the progress text, hide the loading indicator, set the
 * seek bar from the selected index and refresh the controller. It changes views and shows a Toast,
 * so it has to run on the main thread.
 */
package app.editor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.binding.EditorBinding;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ColorViewModel;

import com.logicui.screenshotframer.R;

public final class ResultRunnable implements Runnable {
    /**
     * 0 reports success, and any other value reports failure.
     */
    public final int kind;
    public final EditorFragment fragment;

    public ResultRunnable(EditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                EditorFragment editorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                ColorViewModel colorViewModel = editorFragment.viewModel;
                // An uninitialised viewModel throws before any view is reset, so the loading
                // indicator stays visible.
                if (colorViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Clears the flag that ActionClickListener or PickResultCallback set before
                // starting the background thread.
                colorViewModel.exporting = false;
                EditorBinding binding = editorFragment.getBinding();
                ViewGroup.LayoutParams layoutParams = binding.canvas.getLayoutParams();
                // MATCH_PARENT undoes the square size used during export.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.progressText.setText("");
                // GONE rather than INVISIBLE, so the indicator also takes no layout space.
                binding.loadingIndicator.setVisibility(View.GONE);
                int maxIndex = editorFragment.getController().selectedIndex;
                ProgressBar progressBar = binding.seekBar;
                // Progress is clamped to the bar's maximum, so a larger selectedIndex shows as a full
                // bar.
                progressBar.setProgress(Math.min(maxIndex, progressBar.getMax()));
                Toast.makeText(editorFragment.requireContext(), editorFragment.getString(R.string.message_success), Toast.LENGTH_SHORT).show();
                // Called last, after the canvas has its normal size again.
                editorFragment.getController().refresh();
                return;
            }
            // Same reset steps as the success branch, followed by the failure message.
            default: {
                EditorFragment editorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                ColorViewModel colorViewModel = editorFragment.viewModel;
                if (colorViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                colorViewModel.exporting = false;
                EditorBinding binding = editorFragment.getBinding();
                ViewGroup.LayoutParams layoutParams = binding.canvas.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.progressText.setText("");
                binding.loadingIndicator.setVisibility(View.GONE);
                int maxIndex = editorFragment.getController().selectedIndex;
                ProgressBar progressBar = binding.seekBar;
                progressBar.setProgress(Math.min(maxIndex, progressBar.getMax()));
                Toast.makeText(editorFragment.requireContext(), editorFragment.getString(R.string.message_failed), Toast.LENGTH_SHORT).show();
                editorFragment.getController().refresh();
                return;
            }
        }
    }
}
