package app.screenshot.ui;

import android.graphics.PixelFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.filament.View.DynamicResolutionOptions;
import com.google.android.filament.View.QualityLevel;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.SceneView;
import com.google.ar.sceneform.rendering.Color;
import com.google.ar.sceneform.rendering.Renderer;
import com.google.ar.sceneform.rendering.Light;
import com.google.ar.sceneform.rendering.LightInstance;
import com.google.ar.sceneform.rendering.NodeCleanup;
import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.sand.misc.DirectionIndicator;

import java.util.ArrayList;

import app.databinding.SandFragmentBinding;

import androidx.viewbinding.ViewBindings;

import app.frame2.FragmentCallback;

import app.frame2.SceneController;

import app.editor.ObserverAdapter;

import androidx.lifecycle.ViewModelProvider;

import com.google.ar.sceneform.math.Vector3;

import app.media.MediaTask;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.google.ar.sceneform.Camera;

import com.google.ar.sceneform.Scene;

import app.sceneform.SceneformChecks;

import app.touch.SceneTouchListener;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.ColorViewModel;

/**
 * Shows the screenshot in a Sceneform scene with buttons for image, color, frame, rotation and
 * saving, each wired to a ScreenshotClickListener.
 */
public final class ScreenshotFragment extends Fragment {

  public static final int PICK_CODE;
    public SandFragmentBinding binding;
  public ColorViewModel viewModel;
  public SceneController controller;
    public final ActivityResultLauncher pickImageLauncher;

  static {
    PICK_CODE = 0;
  }

  public ScreenshotFragment() {
    StartActivityForResult contract = new StartActivityForResult();
    // The launcher exists from construction on, before any view, and its results go to a MediaTask
    // holding this fragment.
    pickImageLauncher = registerForActivityResult(new MediaTask(6, this), contract);
  }

  @Override
  @SuppressWarnings("MissingSuperCall")
  public void onDestroy() {
    mCalled = true;
    getController().pivotNode.callOnHierarchy(new NodeCleanup(2));
    ((SceneView) getBinding().sceneView).destroy();
  }

  @Override
  public void onPause() {
    mCalled = true;
    ((SceneView) getBinding().sceneView).pause();
  }

  @Override
  public void onResume() {
    mCalled = true;
    ((SceneView) getBinding().sceneView).resume();
  }

  /**
   * binding is only assigned in onCreateView, so calling this before the view is inflated throws.
   */
  public SandFragmentBinding getBinding() {
    SandFragmentBinding binding = this.binding;
    if (binding != null) {
      return binding;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  /**
   * controller is created near the end of onCreateView; calling this earlier throws.
   */
  public SceneController getController() {
    SceneController controller = this.controller;
    if (controller != null) {
      return controller;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("controller");
      throw null;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = getLayoutInflater().inflate(R.layout.sand_fragment, null, false);

    // root always holds the ID of the lookup in progress, so if one returns null the exception at
    // the end names that view.
    int root = R.id.colorPickerFragmentHolder;
    FrameLayout fragmentHolder =
        (FrameLayout) ViewBindings.findChildViewById(view, R.id.colorPickerFragmentHolder);
    if (fragmentHolder != null) {
      root = R.id.colorToggle;
      ImageButton colorToggle = (ImageButton) ViewBindings.findChildViewById(view, R.id.colorToggle);
      if (colorToggle != null) {
        root = R.id.controlsLayer;
        ConstraintLayout controlsLayer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.controlsLayer);
        if (controlsLayer != null) {
          root = R.id.directionIndicator;
          DirectionIndicator directionIndicator =
              (DirectionIndicator) ViewBindings.findChildViewById(view, R.id.directionIndicator);
          if (directionIndicator != null) {
            root = R.id.frameToggle;
            ImageButton frameToggle = (ImageButton) ViewBindings.findChildViewById(view, R.id.frameToggle);
            if (frameToggle != null) {
              root = R.id.imageToggle;
              LinearLayout imageToggle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.imageToggle);
              if (imageToggle != null) {
                root = R.id.linearLayout2;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
                if (linearLayout2 != null) {
                  root = R.id.loadingIndicator;
                  ConstraintLayout loadingAnimation =
                      (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
                  if (loadingAnimation != null) {
                    root = R.id.popupFragmentHolder;
                    FrameLayout popupFragmentHolder =
                        (FrameLayout) ViewBindings.findChildViewById(view, R.id.popupFragmentHolder);
                    if (popupFragmentHolder != null) {
                      root = R.id.rotationToggle;
                      ImageButton rotationToggle =
                          (ImageButton) ViewBindings.findChildViewById(view, R.id.rotationToggle);
                      if (rotationToggle != null) {
                        root = R.id.saveToggle;
                        ImageButton saveToggle = (ImageButton) ViewBindings.findChildViewById(view, R.id.saveToggle);
                        if (saveToggle != null) {
                          root = R.id.scene_view;
                          SceneView binding = (SceneView) ViewBindings.findChildViewById(view, R.id.scene_view);
                          if (binding != null) {
                            // Every required child was found; the binding must exist before
                            // anything below calls getBinding.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                              this.binding = new SandFragmentBinding(rootView, fragmentHolder, colorToggle, controlsLayer, directionIndicator, frameToggle, imageToggle, loadingAnimation, popupFragmentHolder, rotationToggle, saveToggle, binding);

                            FragmentActivity activity = requireActivity();
                            viewModel =
                                (ColorViewModel) new ViewModelProvider(activity).get(ColorViewModel.class);
                            SceneView sceneView = (SceneView) this.getBinding().sceneView;
                            sceneView.setOnTouchListener(new SceneTouchListener(1, this));

                            Camera camera = ((SceneView) sceneView).getScene().camera;
                              // Sets an 80 degree field of view; AR cameras reject it, so this
                              // path throws for them.
                              camera.fieldOfView = 80f;
                              if (camera.arCamera) {
                                  throw new UnsupportedOperationException("Cannot set the field of view for AR cameras.");
                              } else {
                                  // The projection is recomputed so the new field of view takes
                                  // effect.
                                  camera.updateProjection();

                                  // A transparent background and surface format let the layout
                                  // behind show through wherever the scene draws nothing.
                                  sceneView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                                  ((SceneView) sceneView).getHolder().setFormat(PixelFormat.TRANSPARENT);
                                  Renderer renderer = sceneView.getRenderer();
                                  // Without a renderer the lighting, sky node and resolution
                                  // settings are skipped, while listeners, the controller and
                                  // buttons are still set up.
                                  if (renderer != null) {
                                      renderer.scene.setIndirectLight(null);
                                      Node node = new Node();
                                      node.setParent(sceneView.getScene());
                                      node.setLocalPosition(new Vector3(0.0F, 0.0F, 0.0F));
                                      // Throws IllegalStateException if the device check fails;
                                      // with supportedOnDevice always true it never does.
                                      SceneformChecks.checkAndroidN();
                                      Light.Builder builder = new Light.Builder();
                                      builder.color = new Color(android.graphics.Color.WHITE);
                                      builder.castShadows = false;
                                      builder.intensity = 200000f;
                                      Light sky = new Light(builder);
                                      LightInstance skyNode = node.lightInstance;
                                      Light prevSky = skyNode != null ? skyNode.light : null;
                                      // sky was just created, so it never equals prevSky and this
                                      // branch always runs.
                                      if (prevSky != sky) {
                                          if (skyNode != null) {
                                              // Detaching from the renderer mirrors the attach
                                              // below; both are guarded by node.active.
                                              if (node.active) {
                                                  Renderer r = skyNode.renderer;
                                                  if (r != null) {
                                                      r.scene.removeEntity(skyNode.entity);
                                                      r.lightInstances.remove(skyNode);
                                                  }
                                              }
                                              node.lightInstance.dispose();
                                              node.lightInstance = null;
                                          }
                                          // When attached, the renderer is stored in renderer so the
                                          // removal branch above can detach this node later.
                                          LightInstance newSkyNode = new LightInstance(sky, node);
                                          node.lightInstance = newSkyNode;
                                          if (node.active) {
                                              Renderer r = node.getRendererOrDie();
                                              r.scene.addEntity(newSkyNode.entity);
                                              r.lightInstances.add(newSkyNode);
                                              newSkyNode.renderer = r;
                                          }
                                      }

                                      DynamicResolutionOptions dynamicResolutionOptions = new DynamicResolutionOptions();
                                      dynamicResolutionOptions.enabled = true;
                                      dynamicResolutionOptions.quality = QualityLevel.HIGH;
                                      // A minimum scale of 1 keeps dynamic resolution from
                                      // rendering below full size.
                                      dynamicResolutionOptions.minScale = 1f;
                                      dynamicResolutionOptions.sharpness = 1f;
                                      com.google.android.filament.View filamentView = renderer.view;
                                      if (filamentView != null) {
                                          // TRANSLUCENT blending works with the transparent
                                          // surface so the scene composes over the views beneath.
                                          filamentView.setBlendMode(com.google.android.filament.View.BlendMode.TRANSLUCENT);
                                      }
                                      renderer.view.setDynamicResolutionOptions(dynamicResolutionOptions);
                                      renderer.view.setAntiAliasing(com.google.android.filament.View.AntiAliasing.NONE);
                                  }
                                  Scene scene = ((SceneView) sceneView).getScene();
                                  SceneUpdateListener user = new SceneUpdateListener(this);
                                  ArrayList frameUpdate = (ArrayList)scene.updateListeners.list;
                                  // The contains check keeps the listener from being registered
                                  // twice.
                                  if (!frameUpdate.contains(user)) {
                                      frameUpdate.add(user);
                                  }

                                  SandFragmentBinding fragmentBinding = this.getBinding();
                                  ColorViewModel model = this.viewModel;
                                  // viewModel was assigned above; this throws only if the provider
                                  // returned null.
                                  if (model == null) {
                                      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                      throw null;
                                  }
                                  // The controller needs the binding and view model, so it is
                                  // created after both and before the observer and click handlers
                                  // that use it.
                                  this.controller =
                                          new SceneController(fragmentBinding, model, this.requireContext());
                                  ColorViewModel observedModel = this.viewModel;
                                  if (observedModel == null) {
                                      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                      throw null;
                                  }
                                  observedModel.backgroundColor
                                          .observe(getViewLifecycleOwner(), new ObserverAdapter(new FragmentCallback(2, this), 3));
                                  // Button indexes follow ScreenshotClickListener: 0 image, 3
                                  // save, 1 color, 2 frame, and 4 rotation, handled by its default
                                  // branch.
                                  getBinding()
                                          .imageToggle
                                          .setOnClickListener(
                                                  new ScreenshotClickListener(
                                                          this, 0));
                                  ((ImageButton) getBinding().saveToggle).setOnClickListener(new ScreenshotClickListener(this, 3));
                                  ((ImageButton) getBinding().colorToggle).setOnClickListener(new ScreenshotClickListener(this, 1));
                                  ((ImageButton) getBinding().frameToggle).setOnClickListener(new ScreenshotClickListener(this, 2));
                                  ((ImageButton) getBinding().rotationToggle).setOnClickListener(new ScreenshotClickListener(this, 4));
                                  ConstraintLayout rootLayout = getBinding().root;
                                  Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                  return rootLayout;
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
    // Reached when a required child view is missing; root holds the ID of the first one not found.
    String name = view.getResources().getResourceName(root);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
