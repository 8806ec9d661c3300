/*
 * Routes clicks from the screenshot screen's buttons according to a fixed index. Index 0 opens an
 * image picker. Indexes 1 and 2, and any other value not handled, swap a popup fragment into the
 * popup holder and add it to the back stack. Index 3 starts an export by copying the rendered
 * scene into a bitmap after a delay. Every branch except 0 and 1 calls getController on the owning
 * fragment, which throws until that fragment's onCreateView has created the controller.
 */
package app.screenshot.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.logicui.screenshotframer.R;

import app.colorpicker.ColorSettingsFragment;

import app.draralio.SelectorFragment;

import app.frame.FrameSelectorFragment;

import app.databinding.SandFragmentBinding;

import app.frame2.SceneController;

import app.frame2.PixelCopyRunnable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles clicks on the buttons of a {@link ScreenshotFragment}.
 */
public final class ScreenshotClickListener implements View.OnClickListener {
    /**
     * Selects which button's action runs.
     */
    public final int index;
    /**
     * Fragment whose buttons this listener serves.
     */
    public final ScreenshotFragment owner;

  /**
   * ScreenshotFragment passes 0 for the image button, 1 for color, 2 for frame, 3 for save and 4
   * for rotation; 4 has no case of its own and falls into the default branch.
   */
  public ScreenshotClickListener(ScreenshotFragment owner, int index) {
    this.index = index;
    this.owner = owner;
  }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intent intent;
                // API 33 and later use the system photo picker action, while older versions use
                // the generic content chooser; setType below restricts both to image MIME types.
                if (Build.VERSION.SDK_INT >= 33) {
                    intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                }
                intent.setType("image/*");
                // The picker result is delivered to the MediaTask callback that the fragment
                // registered with this launcher in its constructor.
                owner.pickImageLauncher.launch(intent);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                FragmentManager fragmentManager = owner.getParentFragmentManager();
                // Builds the transaction directly as a BackStackRecord. replace swaps out whatever
                // fragment currently sits in popupFragmentHolder, addToBackStack lets back
                // navigation close the popup, and commitInternal(false) commits without allowing
                // state loss.
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                transaction.setReorderingAllowed();
                transaction.replace(R.id.popupFragmentHolder, new ColorSettingsFragment());
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                FragmentManager fragmentManager = owner.getParentFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                transaction.setReorderingAllowed();
                // The frame selector receives the shared controller, so its choices act on the
                // same scene that is exported.
                transaction.replace(R.id.popupFragmentHolder, new FrameSelectorFragment(owner.getController()));
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SceneController controller = owner.getController();
                // A null snapshot means no screenshot has been chosen yet; the user sees a short
                // toast and nothing is rendered.
                if (controller.snapshot == null) {
                    Context context = controller.context;
                    Toast.makeText(context, context.getString(R.string.message_select_screenshot), Toast.LENGTH_SHORT).show();
                    return;
                }
                SandFragmentBinding binding = controller.screenHolder;
                binding.loadingIndicator.setVisibility(View.VISIBLE);
                View sceneView = binding.sceneView;
                // The bitmap matches the scene view's current pixel size, so the view must already
                // be laid out with a nonzero width and height for createBitmap to succeed.
                Bitmap bitmap = Bitmap.createBitmap(sceneView.getWidth(), sceneView.getHeight(), Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(binding.sce\u2026 Bitmap.Config.ARGB_8888)");
                // The presenter and background are updated first, and the PixelCopyRunnable posted
                // on the controller's handler runs 1000 ms later, so the copy into the bitmap
                // happens after these updates.
                controller.updatePresenter();
                controller.updateBackground(true);
                controller.handler.postDelayed(new PixelCopyRunnable(0, bitmap, controller), 1000);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                FragmentManager fragmentManager = owner.getParentFragmentManager();
                androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
                transaction.setReorderingAllowed();
                // Reached by the rotation button (index 4) and by any other unlisted index; it
                // opens SelectorFragment with the shared controller.
                transaction.replace(R.id.popupFragmentHolder, new SelectorFragment(owner.getController()));
                transaction.addToBackStack();
                transaction.commitInternal(false);
            }
        }
    }
}
