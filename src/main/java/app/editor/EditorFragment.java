/*
 * Runs the editor screen: the constructor registers two activity-result launchers, and
 * onCreateView() looks up every required child view, then builds the binding, the shared color
 * view model and the PreviewFrame controller. After that it attaches color observers, click
 * listeners and the seek-bar listener. pickImages() and pickVideo() build a picker intent that
 * depends on the API level and hand it to the matching launcher. pickImages() stores the caller's
 * replaceSelection flag just before launching. getBinding() and getController() can only be called
 * after onCreateView() has assigned their fields. onDestroy() pops the parent fragment manager's
 * back stack repeatedly.
 */
package app.editor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EditorCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.colorpicker.SeekBarChangeListener;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.erd.misc.FrameCanvas;

import kotlin.jvm.internal.Intrinsics;
import viewmodel.ColorViewModel;

/**
 * Editor screen. onCreateView() inflates the layout, builds the binding and PreviewFrame controller, and
 * wires every toggle. The image and video pickers are launched through launchers created at
 * construction.
 */
public final class EditorFragment extends Fragment {
   /**
    * Stays null until onCreateView() finds all required views; reads should go through
    * getBinding().
    */
   public app.binding.EditorBinding binding;
   public ColorViewModel viewModel;
   /**
    * Assigned only after layoutPreview() has returned, so getController() throws if something
    * reaches it during that call.
    */
   public frame.PreviewFrame controller;
   /**
    * Anything posted through this handler runs on the main thread's looper.
    */
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Starts true and is overwritten by each pickImages() call before its launch.
    */
   public boolean replaceSelection = true;
   /**
    * Both launchers are final and registered in the constructor, because AndroidX requires
    * registerForActivityResult() to be called before the fragment is created.
    */
   public final androidx.activity.result.ActivityResultLauncher imagePickerLauncher;
   public final androidx.activity.result.ActivityResultLauncher videoPickerLauncher;

   public EditorFragment() {
      StartActivityForResult imageContract = new StartActivityForResult();
      // The second argument to PickResultCallback (0 here, 1 for video) is what tells the image
      // result apart from the video result.
      this.imagePickerLauncher = registerForActivityResult(new PickResultCallback(this, 0), imageContract);
      StartActivityForResult videoContract = new StartActivityForResult();
      this.videoPickerLauncher = registerForActivityResult(new PickResultCallback(this, 1), videoContract);
   }

   /**
    * Throws through the helper if read before onCreateView() has assigned binding.
    */
   public final app.binding.EditorBinding getBinding() {
      app.binding.EditorBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      return binding;
   }

   /**
    * Throws through the helper if read before onCreateView() has assigned controller.
    */
   public final frame.PreviewFrame getController() {
      frame.PreviewFrame controller = this.controller;
      if (controller == null) {
         Intrinsics.throwUninitializedPropertyAccessException("controller");
         throw null;
      }
      return controller;
   }

   /**
    * On API 33 and above this uses the system photo-picker action, capped at 10 items. Older
    * versions fall back to GET_CONTENT with multi-select allowed. Both branches restrict the type
    * to images.
    */
   public final void pickImages(boolean replaceSelection) {
      Intent intent;
      if (Build.VERSION.SDK_INT >= 33) {
         intent = new Intent("android.provider.action.PICK_IMAGES");
         intent.setType("image/*");
         intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", 10);
      } else {
         intent = new Intent("android.intent.action.GET_CONTENT");
         intent.setType("image/*");
         intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
      }

      // Recorded before the launch, so the flag already holds this call's value when the result
      // arrives.
      this.replaceSelection = replaceSelection;
      this.imagePickerLauncher.launch(intent);
   }

   /**
    * Unlike pickImages(), this adds no multi-select or maximum extra, and it leaves
    * replaceSelection untouched.
    */
   public final void pickVideo() {
      Intent intent;
      if (Build.VERSION.SDK_INT >= 33) {
         intent = new Intent("android.provider.action.PICK_IMAGES");
      } else {
         intent = new Intent("android.intent.action.GET_CONTENT");
      }

      // Set after the branch, so it applies to both intent actions.
      intent.setType("video/*");
      this.videoPickerLauncher.launch(intent);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // The layout is inflated with a null parent and attachToRoot set to false, so the caller
      // attaches the returned root view itself.
      View view = this.getLayoutInflater().inflate(R.layout.erd_fragment, null, false);
      int id = R.id.cancelToggle;
      TextView cancelToggle = (TextView)ViewBindings.findChildViewById(view, id);
      if (cancelToggle != null) {
         id = R.id.canvas;
         FrameCanvas canvas = (FrameCanvas)ViewBindings.findChildViewById(view, id);
         if (canvas != null) {
            id = R.id.colorPickerFragmentHolder;
            if ((FrameLayout)ViewBindings.findChildViewById(view, id) != null) {
               id = R.id.colorToggle;
               ImageButton colorToggle = (ImageButton)ViewBindings.findChildViewById(view, id);
               if (colorToggle != null) {
                  id = R.id.controlsLayer;
                  if ((ConstraintLayout)ViewBindings.findChildViewById(view, id) != null) {
                     id = R.id.frameToggle;
                     ImageButton frameToggle = (ImageButton)ViewBindings.findChildViewById(view, id);
                     if (frameToggle != null) {
                        id = R.id.imageLayer;
                        ConstraintLayout imageLayer = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                        if (imageLayer != null) {
                           id = R.id.imageToggle;
                           LinearLayout imageToggle = (LinearLayout)ViewBindings.findChildViewById(view, id);
                           if (imageToggle != null) {
                              id = R.id.loadingIndicator;
                              LinearLayout loadingIndicator = (LinearLayout)ViewBindings.findChildViewById(view, id);
                              if (loadingIndicator != null) {
                                 // The inflated view itself is the root, cast to ConstraintLayout.
                                 ConstraintLayout root = (ConstraintLayout)view;
                                 id = R.id.popupFragmentHolder;
                                 if ((FrameLayout)ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.progressText;
                                    TextView progressText = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (progressText != null) {
                                       id = R.id.queueToggle;
                                       ImageButton queueToggle = (ImageButton)ViewBindings.findChildViewById(view, id);
                                       if (queueToggle != null) {
                                          id = R.id.saveToggle;
                                          ImageButton saveToggle = (ImageButton)ViewBindings.findChildViewById(view, id);
                                          if (saveToggle != null) {
                                             id = R.id.screenshotToggle;
                                             if (ViewBindings.findChildViewById(view, id) != null) {
                                                id = R.id.seekBar;
                                                SeekBar seekBar = (SeekBar)ViewBindings.findChildViewById(view, id);
                                                if (seekBar != null) {
                                                   id = R.id.videoToggle;
                                                   LinearLayout videoToggle = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                   if (videoToggle != null) {
                                                      // The binding must be assigned here, because
                                                      // getBinding() is called three lines later and would
                                                      // throw otherwise.
                                                      this.binding = new app.binding.EditorBinding(root, cancelToggle, canvas, colorToggle, frameToggle, imageLayer, imageToggle, loadingIndicator, progressText, queueToggle, saveToggle, seekBar, videoToggle);
                                                      FragmentActivity activity = this.requireActivity();
                                                      // Scoping the provider to the activity means every
                                                      // fragment of that activity gets the same
                                                      // ColorViewModel instance.
                                                      this.viewModel = new ViewModelProvider(activity).get(ColorViewModel.class);
                                                      app.binding.EditorBinding editorBinding = this.getBinding();
                                                      Context context = this.requireContext();
                                                      // The two EditorCallback instances differ only by
                                                      // kind, 2 and 3, and both hold this fragment.
                                                      frame.PreviewFrame previewFrame = new frame.PreviewFrame(editorBinding, this.viewModel, context, new EditorCallback(2, this), new EditorCallback(3, this));
                                                      SharedPreferences sharedPreferences = this.requireContext().getSharedPreferences("ScreenshotSharedPreference", Context.MODE_PRIVATE);
                                                      Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                                                      // Defaults to 5 when the "FrameRate" key has never
                                                      // been stored. It is set before layoutPreview() so
                                                      // that layout already sees the value.
                                                      previewFrame.frameRate = sharedPreferences.getInt("FrameRate", 5);
                                                      previewFrame.layoutPreview();
                                                      this.controller = previewFrame;
                                                      // The canvas gets the same view model that
                                                      // PreviewFrame received.
                                                      this.getBinding().canvas.setViewModel(this.viewModel);
                                                      // Redraw whenever either view model state changes
                                                      FragmentViewLifecycleOwner firstOwner = this.getViewLifecycleOwner();
                                                      ViewInvalidator firstInvalidator = new ViewInvalidator(this, 0);
                                                      ObserverAdapter firstObserver = new ObserverAdapter(firstInvalidator, 0);
                                                      // Observing with the view lifecycle owner ties each
                                                      // observer to this fragment's view, so LiveData
                                                      // stops delivering to it once the view is destroyed.
                                                      this.viewModel.foregroundColor.observe(firstOwner, firstObserver);
                                                      FragmentViewLifecycleOwner secondOwner = this.getViewLifecycleOwner();
                                                      ViewInvalidator secondInvalidator = new ViewInvalidator(this, 1);
                                                      ObserverAdapter secondObserver = new ObserverAdapter(secondInvalidator, 0);
                                                      this.viewModel.backgroundColor.observe(secondOwner, secondObserver);
                                                      app.binding.EditorBinding toggles = this.getBinding();
                                                      // Each ActionClickListener holds this fragment plus
                                                      // a kind: image 4, video 5, save 2, color 0, frame
                                                      // 3, queue 1.
                                                      toggles.imageToggle.setOnClickListener(new ActionClickListener(this, 4));
                                                      toggles.videoToggle.setOnClickListener(new ActionClickListener(this, 5));
                                                      toggles = this.getBinding();
                                                      toggles.saveToggle.setOnClickListener(new ActionClickListener(this, 2));
                                                      toggles = this.getBinding();
                                                      toggles.colorToggle.setOnClickListener(new ActionClickListener(this, 0));
                                                      toggles = this.getBinding();
                                                      toggles.frameToggle.setOnClickListener(new ActionClickListener(this, 3));
                                                      toggles = this.getBinding();
                                                      toggles.queueToggle.setOnClickListener(new ActionClickListener(this, 1));
                                                      toggles = this.getBinding();
                                                      // The seek-bar listener is created with kind 3 and
                                                      // this fragment.
                                                      toggles.seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(3, this));
                                                      ConstraintLayout rootView = this.getBinding().root;
                                                      Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                                      return rootView;
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup above returned null. getResourceName(id) turns the last
      // assigned id into its resource name for the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
      throw new NullPointerException(message);
   }

   @Override
   public final void onDestroy() {
      // Calls popBackStack() on the manager getBackStackEntryCount() + 1 times, ignoring any failure
      int count = this.getParentFragmentManager().getBackStackEntryCount();
      // The loop runs count + 1 times: count 2 calls popBackStack() three times, with index 0, 1, 2. A
      // negative count skips it entirely. Swallowing each exception lets the remaining calls still
      // run.
      if (count >= 0) {
         int index = 0;

         while(true) {
            try {
               this.getParentFragmentManager().popBackStack();
            } catch (Exception ignored) {
            }

            if (index == count) {
               break;
            }

            ++index;
         }
      }

      // Sets the fragment's called flag directly. The fragment manager checks this flag after
      // onDestroy() and throws if it is still false.
      mCalled = true;
   }
}
