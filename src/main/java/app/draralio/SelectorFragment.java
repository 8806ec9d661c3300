/*
 * Builds one of two selector screens inside a single fragment, chosen by the kind set in the
 * constructor. onCreateView first calls bindViews, which inflates the layout for that kind and
 * collects each required child view into a binding object. It then calls bindListeners, then sets
 * initial selections and listeners that act on the controller passed at construction. For kind 0
 * the radio group is preset from the preview's frame style. For the other kind a list adapter, a
 * fold-angle slider, toggle buttons and a saved-state count are wired to the scene controller. The
 * binding field stays null until bindViews runs, and each later access throws if it is still null.
 */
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
import databinding.PunchHoleSelectorBinding;
import databinding.SandRotationBinding;
import frame.PreviewFrame;
import mapping.UnboxedEnum;
import app.frametype.FrameCategory;

/**
 * One fragment class serves two selector screens, fixed by kind at construction. Kind 0 pairs with
 * PreviewFrame and PunchHoleSelectorBinding; any other kind pairs with SceneController and
 * SandRotationBinding. Every cast below relies on this pairing.
 */
public final class SelectorFragment extends Fragment {
    /**
     * Equals the kind value that the PreviewFrame constructor assigns.
     */
    public static final int DEFAULT_KIND = 0;
    /**
     * Holds a PunchHoleSelectorBinding or a SandRotationBinding, depending on kind. Each reader
     * casts it to the type that matches kind.
     */
    public Object binding;
    // 0: punch-hole selector, 1: sand rotation selector
    public final int kind;
    /**
     * A PreviewFrame when kind is 0, otherwise a SceneController. It is typed as Object so one
     * field serves both screens, with a cast at each use.
     */
    public final Object controller;

    /**
     * Selects the punch-hole screen. A null preview is rejected by the Kotlin parameter check
     * before the field is assigned.
     */
    public SelectorFragment(PreviewFrame preview) {
        super();
        this.kind = 0;
        Intrinsics.checkNotNullParameter(preview, "controller");
        this.controller = preview;
    }

    /**
     * Selects the rotation screen and stores the controller as given.
     */
    public SelectorFragment(SceneController controller) {
        this.kind = 1;
        this.controller = controller;
    }

    /**
     * Attaches a click listener to the container of the current binding. It must run after
     * bindViews, because while binding is still null it throws the uninitialized-property
     * exception instead.
     */
    public final void bindListeners() {
        switch (this.kind) {
            case 0:
                PunchHoleSelectorBinding colorGridBinding = (PunchHoleSelectorBinding) this.binding;
                if (colorGridBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // throwUninitializedPropertyAccessException always throws; the throw null only
                    // lets the compiler see that this branch ends.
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
     * Inflates the layout for the current kind without attaching it to a parent, then fetches
     * every required child by id and stores them in a new binding. Each lookup records its id
     * first, so when one returns null the nested ifs fall through to a throw naming that id. For
     * example, a missing radioNone leaves id at R.id.radioNone, and the exception reports that
     * resource name.
     */
    public final void bindViews() {
        switch (this.kind) {
            case 0:
                View punchHoleView = getLayoutInflater().inflate(R.layout.punch_hole_selector_fragment, null, false);
                ConstraintLayout punchHoleRoot = (ConstraintLayout) punchHoleView;
                int id = R.id.popup;
                LinearLayout popup = (LinearLayout) ViewBindings.findChildViewById(punchHoleView, R.id.popup);
                if (popup != null) {
                    id = R.id.radioDoubleLeft;
                    RadioButton radioDoubleLeft = (RadioButton) ViewBindings.findChildViewById(punchHoleView, R.id.radioDoubleLeft);
                    if (radioDoubleLeft != null) {
                        id = R.id.radioDoubleRight;
                        RadioButton radioDoubleRight = (RadioButton) ViewBindings.findChildViewById(punchHoleView, R.id.radioDoubleRight);
                        if (radioDoubleRight != null) {
                            id = R.id.radioNone;
                            RadioButton radioNone = (RadioButton) ViewBindings.findChildViewById(punchHoleView, R.id.radioNone);
                            if (radioNone != null) {
                                id = R.id.radioSingle;
                                RadioGroup radioSingle = (RadioGroup) ViewBindings.findChildViewById(punchHoleView, R.id.radioSingle);
                                if (radioSingle != null) {
                                    id = R.id.radioSingleLeft;
                                    RadioButton radioSingleLeft = (RadioButton) ViewBindings.findChildViewById(punchHoleView, R.id.radioSingleLeft);
                                    if (radioSingleLeft != null) {
                                        id = R.id.radioSingleMid;
                                        RadioButton radioSingleMid = (RadioButton) ViewBindings.findChildViewById(punchHoleView, R.id.radioSingleMid);
                                        if (radioSingleMid != null) {
                                            id = R.id.radioSingleRight;
                                            RadioButton radioSingleRight = (RadioButton) ViewBindings.findChildViewById(punchHoleView, R.id.radioSingleRight);
                                            if (radioSingleRight != null) {
                                                // The root layout is passed in two argument
                                                // positions. The break leaves the switch and skips
                                                // the throw below, which runs only when some lookup
                                                // failed.
                                                this.binding = new PunchHoleSelectorBinding(punchHoleRoot, punchHoleRoot, popup, radioDoubleLeft, radioDoubleRight, radioNone, radioSingle, radioSingleLeft, radioSingleMid, radioSingleRight);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(punchHoleView.getResources().getResourceName(id)));
            default:
                View rotationView = getLayoutInflater().inflate(R.layout.sand_rotation_selector_fragment, null, false);
                // outerId tracks only the first four lookups, which finish before the root cast
                // below.
                int outerId = R.id.addToggle;
                ImageView addToggle = (ImageView) ViewBindings.findChildViewById(rotationView, R.id.addToggle);
                if (addToggle != null) {
                    outerId = R.id.foldAngleHolder;
                    LinearLayout foldAngleHolder = (LinearLayout) ViewBindings.findChildViewById(rotationView, R.id.foldAngleHolder);
                    if (foldAngleHolder != null) {
                        outerId = R.id.foldAngleSelector;
                        SeekBar foldAngleSelector = (SeekBar) ViewBindings.findChildViewById(rotationView, R.id.foldAngleSelector);
                        if (foldAngleSelector != null) {
                            outerId = R.id.linearLayout;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rotationView, R.id.linearLayout);
                            if (linearLayout != null) {
                                // The second half of the lookups tracks its id in innerId, so a missing
                                // view from here on is reported by the throw after this block
                                // rather than the outer one.
                                ConstraintLayout rotationRoot = (ConstraintLayout) rotationView;
                                int innerId = R.id.playToggle;
                                ImageView playToggle = (ImageView) ViewBindings.findChildViewById(rotationView, R.id.playToggle);
                                if (playToggle != null) {
                                    innerId = R.id.recordToggle;
                                    ImageView recordToggle = (ImageView) ViewBindings.findChildViewById(rotationView, R.id.recordToggle);
                                    if (recordToggle != null) {
                                        innerId = R.id.recyclerView;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rotationView, R.id.recyclerView);
                                        if (recyclerView != null) {
                                            innerId = R.id.resetToggle;
                                            ImageView resetToggle = (ImageView) ViewBindings.findChildViewById(rotationView, R.id.resetToggle);
                                            if (resetToggle != null) {
                                                innerId = R.id.stateText;
                                                TextView stateText = (TextView) ViewBindings.findChildViewById(rotationView, R.id.stateText);
                                                if (stateText != null) {
                                                    innerId = R.id.stateToggle;
                                                    LinearLayout stateToggle = (LinearLayout) ViewBindings.findChildViewById(rotationView, R.id.stateToggle);
                                                    if (stateToggle != null) {
                                                        innerId = R.id.videoPlannerFragmentHolder;
                                                        FrameLayout videoPlannerFragmentHolder = (FrameLayout) ViewBindings.findChildViewById(rotationView, R.id.videoPlannerFragmentHolder);
                                                        if (videoPlannerFragmentHolder != null) {
                                                            this.binding = new SandRotationBinding(rotationRoot, addToggle, foldAngleHolder, foldAngleSelector, rotationRoot, playToggle, recordToggle, recyclerView, resetToggle, stateText, stateToggle, videoPlannerFragmentHolder);
                                                            // The label shows the number of states saved in the
                                                            // controller followed by the label string, so 3
                                                            // saved states gives "3 " plus that string. The
                                                            // return skips both throws that follow.
                                                            stateText.setText(((SceneController) this.controller).savedStates.size() + " " + getString(R.string.label_state));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rotationView.getResources().getResourceName(innerId)));
                            }
                        }
                    }
                }
                // Reached only when one of the first four lookups failed, so outerId names that
                // view.
                throw new NullPointerException("Missing required view with ID: ".concat(rotationView.getResources().getResourceName(outerId)));
        }
    }

    /**
     * Runs bindViews and then bindListeners, so the binding exists before any listener or initial
     * state is set. It then configures the screen for the current kind and returns the binding's
     * root. The inflater argument is only null-checked; bindViews inflates through the fragment's
     * own inflater.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int checkedId;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
                bindViews();
                bindListeners();
                PunchHoleSelectorBinding colorGridBinding = (PunchHoleSelectorBinding) this.binding;
                if (colorGridBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RadioGroup radioGroup = colorGridBinding.radioGroup;
                // The frame style ordinal picks the button to check. 0 is none, 1 to 3 are single
                // left, middle and right, and 4 and 5 are double left and right. Any other ordinal
                // leaves the group as inflated.
                switch (UnboxedEnum.ordinal(((PreviewFrame) this.controller).frameSettings.style)) {
                    case 0:
                        checkedId = R.id.radioNone;
                        radioGroup.check(checkedId);
                        break;
                    case 1:
                        checkedId = R.id.radioSingleLeft;
                        radioGroup.check(checkedId);
                        break;
                    case 2:
                        checkedId = R.id.radioSingleMid;
                        radioGroup.check(checkedId);
                        break;
                    case 3:
                        checkedId = R.id.radioSingleRight;
                        radioGroup.check(checkedId);
                        break;
                    case 4:
                        checkedId = R.id.radioDoubleLeft;
                        radioGroup.check(checkedId);
                        break;
                    case 5:
                        checkedId = R.id.radioDoubleRight;
                        radioGroup.check(checkedId);
                        break;
                }
                PunchHoleSelectorBinding colorGridBinding2 = (PunchHoleSelectorBinding) this.binding;
                if (colorGridBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The change listener is attached only after the initial check, so presetting the
                // selection does not fire it.
                colorGridBinding2.radioGroup.setOnCheckedChangeListener(new OptionChangeListener(0, this));
                PunchHoleSelectorBinding colorGridBinding3 = (PunchHoleSelectorBinding) this.binding;
                if (colorGridBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout = colorGridBinding3.root;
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
                RecyclerView recyclerView = sandRotationBinding.recyclerView;
                requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(0));
                SceneController sceneController = (SceneController) this.controller;
                // The adapter's RotationFunction is built around the same scene controller that
                // the rest of this screen uses.
                recyclerView.setAdapter(new FrameAdapter(new RotationFunction(sceneController)));
                SandRotationBinding sandRotationBinding2 = (SandRotationBinding) this.binding;
                if (sandRotationBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The device category decides whether the fold-angle controls are shown.
                FrameCategory frameCategory = sceneController.deviceInfo.category;
                View foldAngleHolder = sandRotationBinding2.foldAngleHolder;
                // Fold angle controls appear only for Foldable and TabletCase frames.
                if (frameCategory == FrameCategory.Foldable || frameCategory == FrameCategory.TabletCase) {
                    foldAngleHolder.setVisibility(View.VISIBLE);
                    SeekBar seekBar = sandRotationBinding2.foldAngleSelector;
                    Float angle = (Float) sceneController.scaleData.getValue();
                    // Progress is the stored angle times ten, truncated to an int: 4.5 gives 45,
                    // and 4.57 also gives 45. A null angle sets progress to 0. The listener is
                    // attached after setProgress, so this initial value does not reach it.
                    seekBar.setProgress(angle != null ? (int) (angle.floatValue() * 10) : 0);
                    seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, seekBar, 1));
                } else {
                    // GONE also removes the holder from layout, so it takes no space.
                    foldAngleHolder.setVisibility(View.GONE);
                }
                SandRotationBinding sandRotationBinding3 = (SandRotationBinding) this.binding;
                if (sandRotationBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The play, record and state toggles share FrameClickListener with codes 0, 1 and
                // 2, and bindListeners uses code 3 for the container. The add and reset toggles
                // share StateSaveClickListener with codes 1 and 0 and also receive the binding.
                sandRotationBinding3.playToggle.setOnClickListener(new FrameClickListener(this, 0));
                sandRotationBinding3.recordToggle.setOnClickListener(new FrameClickListener(this, 1));
                sandRotationBinding3.addToggle.setOnClickListener(new StateSaveClickListener(this, sandRotationBinding3, 1));
                sandRotationBinding3.resetToggle.setOnClickListener(new StateSaveClickListener(this, sandRotationBinding3, 0));
                sandRotationBinding3.stateToggle.setOnClickListener(new FrameClickListener(this, 2));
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
