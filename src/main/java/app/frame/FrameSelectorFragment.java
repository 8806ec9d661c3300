/*
 * Builds the frame selector screen: it inflates the layout, looks up each required child by id,
 * and wraps them in a FrameSelectorBinding before anything else runs. It then fills two lists,
 * frame categories and preset colors, with FrameAdapter instances that share the SceneController
 * and report changes through SelectionRefresher callbacks. Picking a frame re-runs the size and
 * fold setup so the punch-hole choices and fold-angle slider appear only for categories that use
 * them; picking a color asks the controller to update its presenter. The setup methods read
 * binding and controller.deviceInfo, so they work only after onCreateView has set binding.
 */
package app.frame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.logicui.screenshotframer.R;

import app.frame2.SceneController;
import app.draralio.OptionChangeListener;
import app.databinding.FrameSelectorBinding;
import viewmodel.ColorViewModel;
import app.frametype.FrameCategory;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;

public final class FrameSelectorFragment extends Fragment {

    /**
     * Fallback slider progress when the controller holds no scale, and also the SeekBarListener
     * mode that makes it cast its owner to this fragment.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreateView finds all views; the setup methods throw while it is unset.
     */
    public FrameSelectorBinding binding;

    /**
     * Shared with both adapters and the slider listener, which read and change its device info and
     * scale.
     */
    public final SceneController controller;
    /**
     * Fetched through ViewModelProvider on the activity, so fragments of the same activity get the
     * same instance.
     */
    public ColorViewModel viewModel;

    public FrameSelectorFragment(SceneController controller) {
        super();
        this.controller = controller;
    }



    /**
     * Shows the angle slider only for Foldable and TabletCase frames. It needs binding from onCreateView, and
     * without it the call ends in an exception.
     */
    public void setupFoldControls() {
        FrameSelectorBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SceneController controller = this.controller;
        // Any other category hides the whole holder, and no listener is attached to the slider.
        if (controller.deviceInfo.category == FrameCategory.Foldable || controller.deviceInfo.category == FrameCategory.TabletCase) {
            binding.foldAngleHolder.setVisibility(View.VISIBLE);
            SeekBar foldAngleSelector = binding.foldAngleSelector;
            // The stored scale maps to slider steps of a tenth: 2.5 becomes progress 25, and the
            // cast drops the rest, so 2.57 also gives 25; SeekBarListener multiplies by 0.1 to go
            // back.
            Float value = (Float) controller.scaleData.getValue();
            int progress = value != null ? (int) (value * 10) : FrameSelectorFragment.DEFAULT_VALUE;
            foldAngleSelector.setProgress(progress);
            // Mode DEFAULT_VALUE (0) tells the listener its owner is this fragment.
            foldAngleSelector.setOnSeekBarChangeListener(new SeekBarListener(this, foldAngleSelector, FrameSelectorFragment.DEFAULT_VALUE));
        } else {
            binding.foldAngleHolder.setVisibility(View.GONE);
        }

    }

    /**
     * Shows punch-hole size choices only for Basic frames and checks the button that matches the
     * stored size.
     */
    public void setupSizeControls() {
        FrameSelectorBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SceneController controller = this.controller;
        if (controller.deviceInfo.category == FrameCategory.Basic) {
            binding.punchHoleHolder.setVisibility(View.VISIBLE);
            // Chosen from deviceInfo.size; exactly one button ends up checked each call.
            RadioButton sizeButton;
            // size 1, 2 and 3 select small, medium and large. 0 or any other value falls
            // back to none.
            switch (controller.deviceInfo.size) {
                case 1:
                    sizeButton = binding.radioSmall;
                    break;
                case 2:
                    sizeButton = binding.radioMedium;
                    break;
                case 3:
                    sizeButton = binding.radioLarge;
                    break;
                case 0:
                default:
                    sizeButton = binding.radioNone;
            }

            RadioButton selectedButton = sizeButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(selectedButton, "when (controller.config.…dioNone\n                }");
            // On a repeat call the listener attached by the previous call is still on the group
            // when this check happens.
            selectedButton.setChecked(true);

            // Binding is read again from the field and checked once more before the listener is
            // set.
            FrameSelectorBinding sizeBinding = this.binding;
            if (sizeBinding != null) {
                RadioGroup sizeSelector = sizeBinding.sizeSelector;
                sizeSelector.setOnCheckedChangeListener(new OptionChangeListener(1, this));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // Non-Basic frames hide the size choices but keep whatever button was last checked.
            binding.punchHoleHolder.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The passed inflater and container are not used; the fragment's own inflater builds the
        // view with no parent.
        View view = getLayoutInflater().inflate(R.layout.sand_frame_selector_fragment, null, false);

        // missingId always holds the id being looked up next, so when a lookup returns null the
        // exception at the end names the first view the layout lacks.
        int missingId = R.id.colorSelector;
        RecyclerView colorSelector = (RecyclerView) ViewBindings.findChildViewById(view, R.id.colorSelector);
        if (colorSelector != null) {
            missingId = R.id.foldAngleHolder;
            LinearLayout foldAngleHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.foldAngleHolder);
            if (foldAngleHolder != null) {
                missingId = R.id.foldAngleSelector;
                SeekBar foldAngleSelector = (SeekBar) ViewBindings.findChildViewById(view, R.id.foldAngleSelector);
                if (foldAngleSelector != null) {
                    missingId = R.id.grid;
                    RecyclerView grid = (RecyclerView) ViewBindings.findChildViewById(view, R.id.grid);
                    if (grid != null) {
                        missingId = R.id.linearLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
                        if (linearLayout != null) {
                            // The root is used twice in the binding, as root and as rootLayout.
                            ConstraintLayout root = (ConstraintLayout) view;

                            missingId = R.id.punchHoleHolder;
                            LinearLayout punchHoleHolder = (LinearLayout) ViewBindings.findChildViewById(view, R.id.punchHoleHolder);
                            if (punchHoleHolder != null) {
                                missingId = R.id.radioLarge;
                                RadioButton radioLarge = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioLarge);
                                if (radioLarge != null) {
                                    missingId = R.id.radioMedium;
                                    RadioButton radioMedium = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioMedium);
                                    if (radioMedium != null) {
                                        missingId = R.id.radioNone;
                                        RadioButton radioNone = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioNone);
                                        if (radioNone != null) {
                                            missingId = R.id.radioSmall;
                                            RadioButton radioSmall = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioSmall);
                                            if (radioSmall != null) {
                                                missingId = R.id.sizeSelector;
                                                RadioGroup sizeSelector = (RadioGroup) ViewBindings.findChildViewById(view, R.id.sizeSelector);
                                                if (sizeSelector != null) {
                                                    // Binding is assigned before the setup calls below
                                                    // because they read this field, not local views.
                                                    this.binding = new FrameSelectorBinding(root, colorSelector, foldAngleHolder, foldAngleSelector, grid, root, punchHoleHolder, radioLarge, radioMedium, radioNone, radioSmall, sizeSelector);
                                                    FragmentActivity activity = this.requireActivity();
                                                    // Must be set before the color adapter is built,
                                                    // which reads it a few lines down.
                                                    this.viewModel = (new ViewModelProvider(activity)).get(ColorViewModel.class);
                                                    binding.rootLayout.setOnClickListener(new com.google.android.material.datepicker.MergedClickListener(10, this));
                                                    RecyclerView frameList = binding.grid;
                                                    // Refresher mode 1 re-runs setupSizeControls and
                                                    // setupFoldControls after a frame is chosen, since
                                                    // those controls depend on the new category.
                                                    frameList.setAdapter(new FrameAdapter(controller, new SelectionRefresher(this, 1)));
                                                    // requireContext throws if the fragment is not
                                                    // attached; its result is not kept.
                                                    this.requireContext();
                                                    frameList.setLayoutManager(new LinearLayoutManager(0));
                                                    // Runs once here for the current category; the frame
                                                    // refresher repeats both calls on later changes.
                                                    this.setupSizeControls();
                                                    this.setupFoldControls();
                                                    RecyclerView colorList = binding.colorSelector;
                                                    this.requireContext();
                                                    colorList.setLayoutManager(new LinearLayoutManager(0));
                                                    ColorViewModel currentViewModel = this.viewModel;
                                                    if (currentViewModel == null) {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                        throw null;
                                                    }

                                                    // Refresher mode 0 calls controller.updatePresenter
                                                    // after a color swatch is picked.
                                                    SelectionRefresher colorRefresher = new SelectionRefresher(this, 0);
                                                    colorList.setAdapter(new FrameAdapter(currentViewModel, colorRefresher));
                                                    FrameSelectorBinding rootBinding = this.binding;
                                                    if (rootBinding != null) {
                                                        ConstraintLayout rootView = rootBinding.root;
                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                                        return rootView;
                                                    } else {
                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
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

        // Reached only when a lookup above failed; getResourceName turns missingId into the
        // layout's id name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
