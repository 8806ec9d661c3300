/*
 * Hosts the 3D scene used to frame screenshots. onCreateView inflates the layout and resolves
 * every required child into a SandFragmentBinding. It then sets up the SceneView's camera,
 * transparency, a white light and Filament render options, creates the SceneController and
 * attaches the button listeners. binding and controller are assigned only during onCreateView and
 * their getters throw before then, so the lifecycle overrides and click handlers rely on that call
 * having finished. onPause, onResume and onDestroy forward to the SceneView, and onDestroy first
 * runs a cleanup over the controller's pivot node hierarchy.
 */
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

public final class ScreenshotFragment extends Fragment {

    /**
     * Assigned only after all twelve child lookups in onCreateView succeed; read it through
     * getBinding.
     */
    public SandFragmentBinding binding;
  /**
   * Obtained from a ViewModelProvider scoped to the host activity, so other fragments that request
   * ColorViewModel from the same activity get the same instance.
   */
  public ColorViewModel viewModel;
  public SceneController controller;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment reaches the created state.
     */
    public final ActivityResultLauncher pickImageLauncher;

  public ScreenshotFragment() {
    StartActivityForResult contract = new StartActivityForResult();
    // MediaTask(6, this) receives the picker's ActivityResult; ScreenshotClickListener index 0
    // launches it.
    pickImageLauncher = registerForActivityResult(new MediaTask(6, this), contract);
  }

  @Override
  @SuppressWarnings("MissingSuperCall")
  public void onDestroy() {
    // Setting mCalled directly satisfies the Fragment framework's check that the superclass method
    // was called, without running super.onDestroy.
    mCalled = true;
    // NodeCleanup(2) is applied to the pivot node and all of its descendants before the scene view
    // is destroyed, so the nodes are processed while the view still exists.
    getController().pivotNode.callOnHierarchy(new NodeCleanup(2));
    getBinding().sceneView.destroy();
  }

  @Override
  public void onPause() {
    mCalled = true;
    // Stops the scene view's rendering together with the fragment; onResume restarts it.
    getBinding().sceneView.pause();
  }

  @Override
  public void onResume() {
    mCalled = true;
    getBinding().sceneView.resume();
  }

  /**
   * binding is only assigned in onCreateView, so calling this before the view is inflated throws.
   */
  public SandFragmentBinding getBinding() {
    SandFragmentBinding binding = this.binding;
    if (binding != null) {
      return binding;
    } else {
      // throwUninitializedPropertyAccessException always throws, so the throw null after it is
      // never reached and only lets the method end without a return.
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
      // Same pattern as getBinding: accessing controller before onCreateView assigns it throws
      // with the property name.
      Intrinsics.throwUninitializedPropertyAccessException("controller");
      throw null;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container) {
    // The inflater parameter is only checked for null; inflation uses getLayoutInflater() with no
    // parent and without attaching to a root.
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = getLayoutInflater().inflate(R.layout.sand_fragment, null, false);

    // id always holds the ID of the lookup in progress, so if one returns null the exception at
    // the end names that view.
    int id = R.id.colorPickerFragmentHolder;
    // Each lookup runs only if the previous one found its view, so the first missing view stops
    // the chain and leaves its ID in id.
    FrameLayout colorPickerFragmentHolder =
        (FrameLayout) ViewBindings.findChildViewById(view, R.id.colorPickerFragmentHolder);
    if (colorPickerFragmentHolder != null) {
      id = R.id.colorToggle;
      ImageButton colorToggle = (ImageButton) ViewBindings.findChildViewById(view, R.id.colorToggle);
      if (colorToggle != null) {
        id = R.id.controlsLayer;
        ConstraintLayout controlsLayer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.controlsLayer);
        if (controlsLayer != null) {
          id = R.id.directionIndicator;
          DirectionIndicator directionIndicator =
              (DirectionIndicator) ViewBindings.findChildViewById(view, R.id.directionIndicator);
          if (directionIndicator != null) {
            id = R.id.frameToggle;
            ImageButton frameToggle = (ImageButton) ViewBindings.findChildViewById(view, R.id.frameToggle);
            if (frameToggle != null) {
              id = R.id.imageToggle;
              LinearLayout imageToggle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.imageToggle);
              if (imageToggle != null) {
                id = R.id.linearLayout2;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
                if (linearLayout2 != null) {
                  id = R.id.loadingIndicator;
                  ConstraintLayout loadingIndicator =
                      (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
                  if (loadingIndicator != null) {
                    id = R.id.popupFragmentHolder;
                    FrameLayout popupFragmentHolder =
                        (FrameLayout) ViewBindings.findChildViewById(view, R.id.popupFragmentHolder);
                    if (popupFragmentHolder != null) {
                      id = R.id.rotationToggle;
                      ImageButton rotationToggle =
                          (ImageButton) ViewBindings.findChildViewById(view, R.id.rotationToggle);
                      if (rotationToggle != null) {
                        id = R.id.saveToggle;
                        ImageButton saveToggle = (ImageButton) ViewBindings.findChildViewById(view, R.id.saveToggle);
                        if (saveToggle != null) {
                          id = R.id.scene_view;
                          SceneView sceneViewChild = (SceneView) ViewBindings.findChildViewById(view, R.id.scene_view);
                          if (sceneViewChild != null) {
                            // The layout root must be a ConstraintLayout, because the cast fails
                            // for any other root type.
                            ConstraintLayout rootView = (ConstraintLayout) view;
                              // Must be assigned before the getBinding calls below, all of which
                              // would otherwise throw.
                              this.binding = new SandFragmentBinding(rootView, colorPickerFragmentHolder, colorToggle, controlsLayer, directionIndicator, frameToggle, imageToggle, loadingIndicator, popupFragmentHolder, rotationToggle, saveToggle, sceneViewChild);

                            FragmentActivity activity = requireActivity();
                            viewModel =
                                new ViewModelProvider(activity).get(ColorViewModel.class);
                            SceneView sceneView = this.getBinding().sceneView;
                            // SceneTouchListener(1, this) takes all touch input on the scene view.
                            sceneView.setOnTouchListener(new SceneTouchListener(1, this));

                            Camera camera = sceneView.getScene().camera;
                              // The field of view is assigned before the AR check, so for an AR
                              // camera the value is written and then the method throws; otherwise
                              // updateProjection rebuilds the projection at 80 degrees.
                              camera.fieldOfView = 80f;
                              if (camera.arCamera) {
                                  throw new UnsupportedOperationException("Cannot set the field of view for AR cameras.");
                              } else {
                                  camera.updateProjection();

                                  // The view background and the surface format are both made
                                  // transparent, and together with the translucent blend mode set
                                  // below, pixels the scene leaves empty show what lies behind the
                                  // view.
                                  sceneView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                                  sceneView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                                  Renderer renderer = sceneView.getRenderer();
                                  // With a null renderer, the indirect-light, light node and
                                  // Filament view settings are all skipped, but the update
                                  // listener and controller are still set up.
                                  if (renderer != null) {
                                      // Clears the scene's indirect light, so lighting comes from
                                      // the light node built below.
                                      renderer.scene.setIndirectLight(null);
                                      // A new node at the origin, parented to the scene, carries
                                      // the light.
                                      Node node = new Node();
                                      node.setParent(sceneView.getScene());
                                      node.setLocalPosition(new Vector3(0.0F, 0.0F, 0.0F));
                                      // SceneformChecks sets supportedOnDevice to true, so this
                                      // check does not throw.
                                      SceneformChecks.checkAndroidN();
                                      Light.Builder builder = new Light.Builder();
                                      builder.color = new Color(android.graphics.Color.WHITE);
                                      builder.castShadows = false;
                                      // A white light at intensity 200000 that casts no shadows.
                                      builder.intensity = 200000f;
                                      Light sky = new Light(builder);
                                      LightInstance skyInstance = node.lightInstance;
                                      Light prevSky = skyInstance != null ? skyInstance.light : null;
                                      // sky was just constructed, so it can never be the same
                                      // reference as an existing light, and this branch always
                                      // runs.
                                      if (prevSky != sky) {
                                          if (skyInstance != null) {
                                              // Detaching from the renderer mirrors the attach
                                              // below; both are guarded by node.active.
                                              if (node.active) {
                                                  Renderer lightRenderer = skyInstance.renderer;
                                                  if (lightRenderer != null) {
                                                      lightRenderer.scene.removeEntity(skyInstance.entity);
                                                      lightRenderer.lightInstances.remove(skyInstance);
                                                  }
                                              }
                                              // The old instance is disposed and cleared before
                                              // the replacement is attached.
                                              node.lightInstance.dispose();
                                              node.lightInstance = null;
                                          }
                                          // When attached, the renderer is stored in renderer so the
                                          // removal branch above can detach this node later.
                                          LightInstance newSkyInstance = new LightInstance(sky, node);
                                          node.lightInstance = newSkyInstance;
                                          // The light is registered with the renderer only when
                                          // the node is active, and the renderer is recorded on
                                          // the instance so the removal branch above can detach it
                                          // later.
                                          if (node.active) {
                                              Renderer lightRenderer = node.getRendererOrDie();
                                              lightRenderer.scene.addEntity(newSkyInstance.entity);
                                              lightRenderer.lightInstances.add(newSkyInstance);
                                              newSkyInstance.renderer = lightRenderer;
                                          }
                                      }

                                      DynamicResolutionOptions dynamicResolutionOptions = new DynamicResolutionOptions();
                                      dynamicResolutionOptions.enabled = true;
                                      dynamicResolutionOptions.quality = QualityLevel.HIGH;
                                      // minScale 1 stops dynamic resolution from scaling the
                                      // render below full size, and sharpness 1 is the maximum
                                      // sharpening.
                                      dynamicResolutionOptions.minScale = 1f;
                                      dynamicResolutionOptions.sharpness = 1f;
                                      com.google.android.filament.View filamentView = renderer.view;
                                      if (filamentView != null) {
                                          // A translucent blend mode makes Filament composite the
                                          // view with alpha instead of drawing it opaque.
                                          filamentView.setBlendMode(com.google.android.filament.View.BlendMode.TRANSLUCENT);
                                      }
                                      renderer.view.setDynamicResolutionOptions(dynamicResolutionOptions);
                                      // Anti-aliasing is turned off for this view.
                                      renderer.view.setAntiAliasing(com.google.android.filament.View.AntiAliasing.NONE);
                                  }
                                  Scene scene = sceneView.getScene();
                                  SceneUpdateListener updateListener = new SceneUpdateListener(this);
                                  ArrayList<Scene.OnUpdateListener> updateListeners = scene.updateListeners.list;
                                  // The contains check stops an equal listener from being added to
                                  // the scene's update list a second time.
                                  if (!updateListeners.contains(updateListener)) {
                                      updateListeners.add(updateListener);
                                  }

                                  SandFragmentBinding fragmentBinding = this.getBinding();
                                  ColorViewModel model = this.viewModel;
                                  if (model == null) {
                                      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                      throw null;
                                  }
                                  // After this assignment getController stops throwing, and the
                                  // click listeners attached below, as well as the observer,
                                  // depend on it.
                                  this.controller =
                                          new SceneController(fragmentBinding, model, this.requireContext());
                                  ColorViewModel observedModel = this.viewModel;
                                  if (observedModel == null) {
                                      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                      throw null;
                                  }
                                  // Observing with the view lifecycle owner ties the observation
                                  // to the fragment's view, so it stops when that view is
                                  // destroyed; changes go to FragmentCallback(2, this) through
                                  // ObserverAdapter.
                                  observedModel.backgroundColor
                                          .observe(getViewLifecycleOwner(), new ObserverAdapter(new FragmentCallback(2, this), 3));
                                  getBinding()
                                          .imageToggle
                                          .setOnClickListener(
                                                  new ScreenshotClickListener(
                                                          this, 0));
                                  // The indexes here select the ScreenshotClickListener branches:
                                  // 3 exports, 1 opens color settings, 2 opens the frame selector
                                  // and 4 opens SelectorFragment.
                                  getBinding().saveToggle.setOnClickListener(new ScreenshotClickListener(this, 3));
                                  getBinding().colorToggle.setOnClickListener(new ScreenshotClickListener(this, 1));
                                  getBinding().frameToggle.setOnClickListener(new ScreenshotClickListener(this, 2));
                                  getBinding().rotationToggle.setOnClickListener(new ScreenshotClickListener(this, 4));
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
    // Reached when a required child view is missing; id holds the ID of the first one not found.
    String name = view.getResources().getResourceName(id);
    // The message carries the full resource name of the first child view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
