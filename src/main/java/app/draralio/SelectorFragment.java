package app.draralio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.datepicker.MergedClickListener;
import com.logicui.screenshotframer.R;

import app.frame.SeekBarListener;
import app.frame2.SceneController;
import app.frames.FrameAdapter;
import app.frames.FrameClickListener;
import app.frames.RotationFunction;
import app.frames.StateSaveClickListener;
import kotlin.jvm.internal.Intrinsics;
import databinding.ColorGridBinding;
import databinding.SandRotationBinding;
import frame.PreviewFrame;
import mapping.UnboxedEnum;
import app.frametype.FrameCategory;

/**
 * One fragment class serves two selector screens, fixed by kind at construction. Kind 0 pairs with
 * PreviewFrame and ColorGridBinding; any other kind pairs with SceneController and
 * SandRotationBinding. Every cast below relies on this pairing.
 */
public final class SelectorFragment extends Fragment {
    public static final int DEFAULT_KIND = 0;
    /**
     * Null until bindViews runs. Each read checks it and throws for "binding" when it is missing.
     */
    public Object binding;
    // 0: punch-hole selector, 1: sand rotation selector
    public final int kind;
    public final Object controller;

    /**
     * The preview is checked for null here; the SceneController constructor below does no such
     * check.
     */
    public SelectorFragment(PreviewFrame preview) {
        super();
        this.kind = 0;
        Intrinsics.checkNotNullParameter(preview, "controller");
        this.controller = preview;
    }

    public SelectorFragment(SceneController controller) {
        this.kind = 1;
        this.controller = controller;
    }

    /**
     * Must run after bindViews; otherwise binding is null and this throws. Any kind other than 0
     * takes the sand rotation branch.
     */
    public final void bindListeners() {
        switch (this.kind) {
            case 0:
                ColorGridBinding colorGridBinding = (ColorGridBinding) this.binding;
                if (colorGridBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Execution never continues past here. If the helper returns, throw null still
                    // raises a NullPointerException.
                    throw null;
                }
                colorGridBinding.container.setOnClickListener(new MergedClickListener(6, this));
                break;
            default:
                SandRotationBinding sandRotationBinding = (SandRotationBinding) this.binding;
                if (sandRotationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                sandRotationBinding.container.setOnClickListener(new FrameClickListener(this, 3));
                break;
        }
    }

    /**
     * Inflates the layout for this kind with no parent and stores the binding. Each required view
     * is looked up in order, and the tracked id always holds the view being looked up. The first
     * missing view is therefore the one named in the exception.
     */
    public final void bindViews() {
        switch (this.kind) {
            case 0:
                View inflate = getLayoutInflater().inflate(R.layout.punch_hole_selector_fragment, null, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                int i = R.id.popup;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.popup);
                if (linearLayout != null) {
                    i = R.id.radioDoubleLeft;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.radioDoubleLeft);
                    if (radioButton != null) {
                        i = R.id.radioDoubleRight;
                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.radioDoubleRight);
                        if (radioButton2 != null) {
                            i = R.id.radioNone;
                            RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.radioNone);
                            if (radioButton3 != null) {
                                i = R.id.radioSingle;
                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.radioSingle);
                                if (radioGroup != null) {
                                    i = R.id.radioSingleLeft;
                                    RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.radioSingleLeft);
                                    if (radioButton4 != null) {
                                        i = R.id.radioSingleMid;
                                        RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.radioSingleMid);
                                        if (radioButton5 != null) {
                                            i = R.id.radioSingleRight;
                                            RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.radioSingleRight);
                                            if (radioButton6 != null) {
                                                this.binding = new ColorGridBinding(constraintLayout, constraintLayout, linearLayout, radioButton, radioButton2, radioButton3, radioGroup, radioButton4, radioButton5, radioButton6);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; a full set of views leaves the switch
                // through the break above.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            default:
                View inflate2 = getLayoutInflater().inflate(R.layout.sand_rotation_selector_fragment, null, false);
                int i2 = R.id.addToggle;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.addToggle);
                if (imageView != null) {
                    i2 = R.id.foldAngleHolder;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.foldAngleHolder);
                    if (linearLayout2 != null) {
                        i2 = R.id.foldAngleSelector;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(inflate2, R.id.foldAngleSelector);
                        if (seekBar != null) {
                            i2 = R.id.linearLayout;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.linearLayout);
                            if (linearLayout3 != null) {
                                // The second half of the lookups tracks its id in i3, so a missing
                                // view from here on is reported by the throw after this block
                                // rather than the outer one.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                                int i3 = R.id.playToggle;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.playToggle);
                                if (imageView2 != null) {
                                    i3 = R.id.recordToggle;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.recordToggle);
                                    if (imageView3 != null) {
                                        i3 = R.id.recyclerView;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate2, R.id.recyclerView);
                                        if (recyclerView != null) {
                                            i3 = R.id.resetToggle;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.resetToggle);
                                            if (imageView4 != null) {
                                                i3 = R.id.stateText;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate2, R.id.stateText);
                                                if (textView != null) {
                                                    i3 = R.id.stateToggle;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.stateToggle);
                                                    if (linearLayout4 != null) {
                                                        i3 = R.id.videoPlannerFragmentHolder;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate2, R.id.videoPlannerFragmentHolder);
                                                        if (frameLayout != null) {
                                                            this.binding = new SandRotationBinding(constraintLayout2, imageView, linearLayout2, seekBar, constraintLayout2, imageView2, imageView3, recyclerView, imageView4, textView, linearLayout4, frameLayout);
                                                            // The label shows the item count followed by the
                                                            // state string, e.g. 3 items gives "3 " plus the
                                                            // label. Only this line sets it.
                                                            textView.setText(((SceneController) this.controller).savedStates.size() + " " + getString(R.string.label_state));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i3)));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
        }
    }

    /**
     * Builds the views and listeners through bindViews and then bindListeners, then reads the
     * binding. That order is required, because binding is null until bindViews runs.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                bindViews();
                bindListeners();
                ColorGridBinding colorGridBinding = (ColorGridBinding) this.binding;
                if (colorGridBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RadioGroup radioGroup = (RadioGroup) colorGridBinding.radioGroup;
                // Set the saved choice before the change listener is attached below, so this
                // initial check does not reach OptionChangeListener. Indexes 0 to 5 map to radio
                // buttons; any other index leaves the group unchecked.
                switch (UnboxedEnum.ordinal(((PreviewFrame) this.controller).transform.style)) {
                    case 0:
                        i = R.id.radioNone;
                        radioGroup.check(i);
                        break;
                    case 1:
                        i = R.id.radioSingleLeft;
                        radioGroup.check(i);
                        break;
                    case 2:
                        i = R.id.radioSingleMid;
                        radioGroup.check(i);
                        break;
                    case 3:
                        i = R.id.radioSingleRight;
                        radioGroup.check(i);
                        break;
                    case 4:
                        i = R.id.radioDoubleLeft;
                        radioGroup.check(i);
                        break;
                    case 5:
                        i = R.id.radioDoubleRight;
                        radioGroup.check(i);
                        break;
                }
                ColorGridBinding colorGridBinding2 = (ColorGridBinding) this.binding;
                if (colorGridBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RadioGroup) colorGridBinding2.radioGroup).setOnCheckedChangeListener(new OptionChangeListener(0, this));
                ColorGridBinding colorGridBinding3 = (ColorGridBinding) this.binding;
                if (colorGridBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = colorGridBinding3.root;
                // The root view returned to the fragment must be non-null.
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            default:
                Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                bindViews();
                bindListeners();
                SandRotationBinding sandRotationBinding = (SandRotationBinding) this.binding;
                if (sandRotationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView recyclerView = (RecyclerView) sandRotationBinding.recyclerView;
                requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(0));
                SceneController sceneController = (SceneController) this.controller;
                recyclerView.setAdapter(new FrameAdapter(new RotationFunction(sceneController)));
                SandRotationBinding sandRotationBinding2 = (SandRotationBinding) this.binding;
                if (sandRotationBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameCategory frameCategory = sceneController.deviceInfo.category;
                View linearLayout = sandRotationBinding2.foldAngleHolder;
                // Fold angle controls appear only for Foldable and TabletCase frames. 0 and 8 are
                // View.VISIBLE and View.GONE.
                if (frameCategory == FrameCategory.Foldable || frameCategory == FrameCategory.TabletCase) {
                    linearLayout.setVisibility(0);
                    SeekBar seekBar = (SeekBar) sandRotationBinding2.foldAngleSelector;
                    Float f = (Float) sceneController.scaleData.getValue();
                    // Progress is the angle times ten, truncated: 12.37 gives 123. A null angle
                    // gives 0. Progress is set before the listener is attached, so this initial
                    // value is not reported.
                    seekBar.setProgress(f != null ? (int) (f.floatValue() * 10) : 0);
                    seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, seekBar, 1));
                } else {
                    linearLayout.setVisibility(8);
                }
                // From here each button gets its own listener. The index passed to
                // FrameClickListener and StateSaveClickListener selects the action.
                SandRotationBinding sandRotationBinding3 = (SandRotationBinding) this.binding;
                if (sandRotationBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) sandRotationBinding3.playToggle).setOnClickListener(new FrameClickListener(this, 0));
                ((ImageView) sandRotationBinding3.recordToggle).setOnClickListener(new FrameClickListener(this, 1));
                ((ImageView) sandRotationBinding3.addToggle).setOnClickListener(new StateSaveClickListener(this, sandRotationBinding3, 1));
                ((ImageView) sandRotationBinding3.resetToggle).setOnClickListener(new StateSaveClickListener(this, sandRotationBinding3, 0));
                ((LinearLayout) sandRotationBinding3.stateToggle).setOnClickListener(new FrameClickListener(this, 2));
                SandRotationBinding sandRotationBinding4 = (SandRotationBinding) this.binding;
                if (sandRotationBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout2 = sandRotationBinding4.root;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.root");
                return constraintLayout2;
        }
    }
}
