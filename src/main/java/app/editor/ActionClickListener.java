/*
 * Turns one click into one of six editor actions, chosen by the integer kind fixed at
 * construction, for the EditorFragment it holds. Kinds 0, 1 and 3 open a colour-settings, queue or
 * frame-selector popup in the popup holder through a reorderable back-stack transaction. Kind 2
 * depends on the controller's fitMode: in mode 1 it sizes the canvas and starts a PNG export on a
 * new thread, otherwise it opens a selection popup. Both paths of kind 2 first check that the
 * controller has bitmaps and show a toast if not. Kind 4 opens the image picker, and any other
 * kind opens the video picker.
 */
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

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 4 have their own branch, and any other value,
     * including 5, takes the default branch and picks a video.
     */
    public final int kind;
    public final EditorFragment fragment;

    public ActionClickListener(EditorFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EditorFragment editorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                FragmentManager manager = editorFragment.getParentFragmentManager();
                // Each popup uses the same transaction steps. It replaces whatever is in
                // popupFragmentHolder, adds the change to the back stack so Back pops the popup,
                // and commits with allowStateLoss false, which is the same path as commit().
                BackStackRecord transaction = new BackStackRecord(manager);
                transaction.setReorderingAllowed();
                transaction.replace(R.id.popupFragmentHolder, new ColorSettingsFragment());
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            }
            case 1: {
                EditorFragment editorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                FragmentManager manager = editorFragment.getParentFragmentManager();
                BackStackRecord transaction = new BackStackRecord(manager);
                transaction.setReorderingAllowed();
                // The queue popup gets the shared controller plus two callbacks built around this
                // fragment, so it can act on the editor from inside the popup.
                transaction.replace(R.id.popupFragmentHolder, new QueueFragment(editorFragment.getController(), new EditorCallback(4, editorFragment), new ChangeCallback(2, editorFragment)));
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            }

            case 2: {
                EditorFragment editorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                // fitMode 1 is set by the image-pick result callback, and only that mode exports
                // directly. Any other mode, such as the video mode 2, opens the selection popup
                // instead.
                if (editorFragment.getController().fitMode == 1) {
                    PreviewFrame controller = editorFragment.getController();
                    if (controller.bitmaps.isEmpty()) {
                        Context context = controller.context;
                        Toast.makeText(context, context.getString(R.string.message_select_screenshot), Toast.LENGTH_SHORT).show();
                    } else {
                        ColorViewModel settings = controller.settings;
                        int screenW = settings.screenWidth;
                        int screenH = settings.screenHeight;

                        // The canvas becomes a square twice the shorter screen side. For example,
                        // 1080 by 2400 gives screenMin 1080 and a 2160 by 2160 canvas.
                        // ResultRunnable later sets it back to MATCH_PARENT.
                        int screenMin = Math.min(screenW, screenH);
                        EditorBinding editorBinding = controller.host;
                        ViewGroup.LayoutParams layoutParams = editorBinding.canvas.getLayoutParams();
                        layoutParams.width = screenMin * 2;
                        layoutParams.height = layoutParams.width;
                        // The overlay stays up while the export thread runs.
                        editorBinding.loadingIndicator.setVisibility(View.VISIBLE);
                        int currentIndex = controller.selectedIndex;
                        ColorViewModel viewModel = controller.settings;
                        // Set before the thread starts and cleared again by ResultRunnable.
                        viewModel.exporting = true;
                        // The task gets the controller, the square base size, the index selected
                        // at click time and a final 0, so later selection changes do not affect
                        // this run.
                        new Thread(new ExportPngTask(controller, screenMin, currentIndex, 0)).start();
                    }
                } else if (editorFragment.getController().bitmaps.isEmpty()) {
                    Toast.makeText(editorFragment.requireContext(), editorFragment.getString(R.string.message_select_screenshot), Toast.LENGTH_SHORT).show();
                } else {
                    FragmentManager manager = editorFragment.getParentFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(manager);
                    transaction.setReorderingAllowed();
                    transaction.replace(R.id.popupFragmentHolder, new SelectFragment(editorFragment.getController()));
                    transaction.addToBackStack();
                    transaction.commitInternal(false);
                }
                return;
            }

            case 3: {
                EditorFragment editorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                FragmentManager manager = editorFragment.getParentFragmentManager();
                BackStackRecord transaction = new BackStackRecord(manager);
                transaction.setReorderingAllowed();
                transaction.replace(R.id.popupFragmentHolder, new FrameSelectorFragment(editorFragment.getController()));
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            }
            case 4: {
                EditorFragment editorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                // Passes true to the image picker.
                editorFragment.pickImages(true);
                return;
            }
            // Reached for kind 5 and for any kind not listed above.
            default: {
                EditorFragment editorFragment = this.fragment;
                Intrinsics.checkNotNullParameter(editorFragment, "this$0");
                editorFragment.pickVideo();
                return;
            }
        }
    }
}
