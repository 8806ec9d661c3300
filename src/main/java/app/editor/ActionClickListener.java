package app.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.EditorCallback;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ChangeCallback;

import app.binding.EditorBinding;
import app.colorpicker.ColorSettingsFragment;
import app.draralio.FrameSelectorFragment;
import app.queue.QueueFragment;
import app.select.SelectFragment;
import frame.ExportPngTask;
import frame.PreviewFrame;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.ColorViewModel;

import com.logicui.screenshotframer.R;

/**
 * Shared click handler for the editor buttons. kind picks the action: 0 colour settings, 1 queue,
 * 2 export or select, 3 frame selector, 4 pick images, any other value pick video.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final EditorFragment this$0;

    public ActionClickListener(EditorFragment editorFragment, int i) {
        this.kind = i;
        this.this$0 = editorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditorFragment editorFragment = this.this$0;
                int i = EditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                FragmentManager manager = editorFragment.getParentFragmentManager();
                BackStackRecord act = new BackStackRecord(manager);
                act.setReorderingAllowed();
                act.replace(R.id.popupFragmentHolder, new ColorSettingsFragment());
                act.addToBackStack();
                act.commitInternal(false);
                return;
            case 1:
                EditorFragment editorFragment2 = this.this$0;
                int i2 = EditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editorFragment2, "this$0");
                FragmentManager manager2 = editorFragment2.getParentFragmentManager();
                BackStackRecord act2 = new BackStackRecord(manager2);
                act2.setReorderingAllowed();
                act2.replace(R.id.popupFragmentHolder, new QueueFragment(editorFragment2.getController(), new EditorCallback(4, editorFragment2), new ChangeCallback(2, editorFragment2)));
                act2.addToBackStack();
                act2.commitInternal(false);
                return;

            case 2:
                EditorFragment editorFragment3 = this.this$0;
                int i3 = EditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editorFragment3, "this$0");
                // fitMode 1 is set when images are picked, so image mode exports straight away.
                // Any other mode opens the selection popup instead.
                if (editorFragment3.getController().fitMode == 1) {
                    PreviewFrame controller = editorFragment3.getController();
                    // With no screenshots there is nothing to export, so only a toast is shown.
                    if (controller.bitmaps.isEmpty()) {
                        Context context = controller.context;
                        Toast.makeText(context, context.getString(R.string.message_select_screenshot), Toast.LENGTH_SHORT).show();
                    } else {
                        ColorViewModel settings = controller.settings;
                        int screenW = settings.screenWidth;
                        int screenH = settings.screenHeight;

                        // The preview becomes a square twice the shorter side. For example,
                        // 1080x1920 gives 2160x2160.
                        int screenMin = Math.min(screenW, screenH);
                        EditorBinding editorBinding = controller.host;
                        ViewGroup.LayoutParams layoutParams = editorBinding.previewView.getLayoutParams();
                        layoutParams.width = screenMin * 2;
                        layoutParams.height = layoutParams.width;
                        // 0 is View.VISIBLE. The overlay stays up while the export thread runs.
                        editorBinding.progressOverlay.setVisibility(0);
                        int number = controller.selectedIndex;
                        ColorViewModel viewModel2 = controller.settings;
                        // ResultRunnable later clears an exporting flag and restores the preview
                        // to full size.
                        viewModel2.exporting = true;
                        // Export runs on a separate thread so the UI thread is not blocked.
                        new Thread(new ExportPngTask(controller, screenMin, number, 0)).start();
                    }
                } else if (editorFragment3.getController().bitmaps.isEmpty()) {
                    Toast.makeText(editorFragment3.requireContext(), editorFragment3.getString(R.string.message_select_screenshot), Toast.LENGTH_SHORT).show();
                } else {
                    FragmentManager manager3 = editorFragment3.getParentFragmentManager();
                    BackStackRecord act3 = new BackStackRecord(manager3);
                    act3.setReorderingAllowed();
                    act3.replace(R.id.popupFragmentHolder, new SelectFragment(editorFragment3.getController()));
                    act3.addToBackStack();
                    act3.commitInternal(false);
                }
                return;

            case 3:
                EditorFragment editorFragment4 = this.this$0;
                int i4 = EditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editorFragment4, "this$0");
                FragmentManager manager4 = editorFragment4.getParentFragmentManager();
                BackStackRecord act4 = new BackStackRecord(manager4);
                act4.setReorderingAllowed();
                act4.replace(R.id.popupFragmentHolder, new FrameSelectorFragment(editorFragment4.getController()));
                act4.addToBackStack();
                act4.commitInternal(false);
                return;
            case 4:
                EditorFragment editorFragment5 = this.this$0;
                int i5 = EditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editorFragment5, "this$0");
                editorFragment5.pickImages(true);
                return;
            default:
                EditorFragment editorFragment6 = this.this$0;
                int i6 = EditorFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editorFragment6, "this$0");
                editorFragment6.pickVideo();
                return;
        }
    }
}
