package app.editor;

import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.binding.EditorBinding;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ColorViewModel;

import com.logicui.screenshotframer.R;

/**
 * Restores the editor after a background job. kind 0 shows the success message and any other value
 * the failure message. The cleanup is the same for both.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final EditorFragment this$0;

    public ResultRunnable(EditorFragment editorFragment, int i) {
        this.kind = i;
        this.this$0 = editorFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EditorFragment editorFragment = this.this$0;
                int i = EditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                ColorViewModel colorViewModel = editorFragment.viewModel;
                // A viewModel that was never set is reported by name before any view is touched.
                if (colorViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                colorViewModel.exporting = false;
                EditorBinding binding = editorFragment.getBinding();
                ViewGroup.LayoutParams layoutParams = binding.previewView.getLayoutParams();
                // -1 is MATCH_PARENT. This undoes the square size used during export.
                layoutParams.width = -1;
                layoutParams.height = -1;
                binding.statusText.setText("");
                // 8 is View.GONE.
                binding.progressOverlay.setVisibility(8);
                int i2 = editorFragment.getController().selectedIndex;
                ProgressBar progressBar = binding.progressBar;
                // Progress is clamped to the bar's maximum, so a larger selectedIndex shows as a full
                // bar.
                progressBar.setProgress(Math.min(i2, progressBar.getMax()));
                Toast.makeText(editorFragment.requireContext(), editorFragment.getString(R.string.message_success), Toast.LENGTH_SHORT).show();
                editorFragment.getController().refresh();
                return;
            default:
                EditorFragment editorFragment2 = this.this$0;
                int i3 = EditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editorFragment2, "this$0");
                ColorViewModel colorViewModel2 = editorFragment2.viewModel;
                if (colorViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                colorViewModel2.exporting = false;
                EditorBinding binding2 = editorFragment2.getBinding();
                ViewGroup.LayoutParams layoutParams2 = binding2.previewView.getLayoutParams();
                layoutParams2.width = -1;
                layoutParams2.height = -1;
                binding2.statusText.setText("");
                binding2.progressOverlay.setVisibility(8);
                int i4 = editorFragment2.getController().selectedIndex;
                ProgressBar progressBar2 = binding2.progressBar;
                progressBar2.setProgress(Math.min(i4, progressBar2.getMax()));
                Toast.makeText(editorFragment2.requireContext(), editorFragment2.getString(R.string.message_failed), Toast.LENGTH_SHORT).show();
                editorFragment2.getController().refresh();
                return;
        }
    }
}
