/*
 * Settings screen that inflates settings_fragment by hand, looking up six child views in a fixed
 * order and throwing a NullPointerException that names the first missing one. Once all are found
 * it builds a MergedViewBinding, observes the activity-scoped ColorViewModel's infoClosed flag,
 * shows the stored frame rate and attaches ToggleClickListener instances with actions 0, 2 and 1
 * to three views of the binding. Those listeners read binding and the same preference file, so
 * binding must be set before any click. onDestroy() pops the parent back stack repeatedly before
 * marking itself called.
 */
package settingsui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.logicui.screenshotframer.R;

import app.quanevio.ImageDisplayTask;
import app.editor.ObserverAdapter;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import viewmodel.ColorViewModel;

public final class SettingsFragment extends Fragment {
    public static final int DEFAULT_STATE;
    public com.google.android.material.datepicker.MergedViewBinding binding;

    static {
        DEFAULT_STATE = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with a null parent and attachToRoot false, so the view stays detached until the
        // framework adds the returned root; the inflater parameter is not used.
        View view = this.getLayoutInflater().inflate(R.layout.settings_fragment, null, false);
        // id holds the id of the view currently being looked up, so the exception at the end names
        // the first view that is missing.
        int id = R.id.creditsToggle;
        LinearLayout creditsToggle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.creditsToggle);
        if (creditsToggle != null) {
            id = R.id.darkenBackground;
            View darkenBackground = ViewBindings.findChildViewById(view, R.id.darkenBackground);
            if (darkenBackground != null) {
                id = R.id.frameRateText;
                TextView frameRateText = (TextView) ViewBindings.findChildViewById(view, R.id.frameRateText);
                if (frameRateText != null) {
                    id = R.id.frameRateToggle;
                    LinearLayout frameRateToggle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.frameRateToggle);
                    if (frameRateToggle != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException before the remaining lookups run.
                        ConstraintLayout root = (ConstraintLayout) view;
                        id = R.id.settingsFragmentHolder;
                        FrameLayout settingsFragmentHolder = (FrameLayout) ViewBindings.findChildViewById(view, R.id.settingsFragmentHolder);
                        if (settingsFragmentHolder != null) {
                            id = R.id.videoInstructionsToggle;
                            LinearLayout videoInstructionsToggle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.videoInstructionsToggle);
                            if (videoInstructionsToggle != null) {
                                this.binding = new com.google.android.material.datepicker.MergedViewBinding(root, creditsToggle, darkenBackground, frameRateText, frameRateToggle, root, settingsFragmentHolder, videoInstructionsToggle, 2);
                                // Scoped to the activity, so this returns the same ColorViewModel
                                // instance that AboutFragment and InstructionsFragment use, which
                                // is how their onDestroy() writes reach the observer registered
                                // next.
                                ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
                                ColorViewModel colorViewModel = viewModelProvider.get(ColorViewModel.class);
                                // Observes the infoClosed flag that AboutFragment and
                                // InstructionsFragment set to TRUE in their onDestroy().
                                colorViewModel.infoClosed.observe(getViewLifecycleOwner(), new ObserverAdapter(new ImageDisplayTask(this, 3, colorViewModel), 4));

                                // Uses the same file name and mode as ToggleClickListener, so both
                                // read and write the one FrameRate entry.
                                SharedPreferences sharedPreferences = this.requireContext().getSharedPreferences("ScreenshotSharedPreference", Context.MODE_PRIVATE);
                                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                                // Defaults to 5 when nothing is stored. ToggleClickListener stores
                                // only 5 or 10, but any other stored value is shown unchanged; for
                                // example, 24 gives "24 fps".
                                int frameRate = sharedPreferences.getInt("FrameRate", 5);

                                String frameRateValue = String.valueOf(frameRate);
                                com.google.android.material.datepicker.MergedViewBinding rateTextBinding = this.binding;
                                if (rateTextBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextView) rateTextBinding.e).setText(frameRateValue + " fps");
                                // ToggleClickListener's switch maps action 0 to the frame rate
                                // toggle, action 1 to AboutFragment and action 2, like any other
                                // value, to InstructionsFragment.
                                com.google.android.material.datepicker.MergedViewBinding rateToggleBinding = this.binding;
                                if (rateToggleBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((LinearLayout) rateToggleBinding.f).setOnClickListener(new ToggleClickListener(this, 0));
                                com.google.android.material.datepicker.MergedViewBinding instructionsBinding = this.binding;
                                if (instructionsBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((LinearLayout) instructionsBinding.i).setOnClickListener(new ToggleClickListener(this, 2));
                                com.google.android.material.datepicker.MergedViewBinding creditsBinding = this.binding;
                                if (creditsBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((LinearLayout) creditsBinding.c).setOnClickListener(new ToggleClickListener(this, 1));
                                com.google.android.material.datepicker.MergedViewBinding rootBinding = this.binding;
                                if (rootBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConstraintLayout rootView = rootBinding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then holds that view's id, so the message
        // names it in package:id/name form.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // Calls popBackStack() getBackStackEntryCount() + 1 times: getBackStackEntryCount() = 3 gives four calls, and a negative getBackStackEntryCount() gives none.
        int count = this.getParentFragmentManager().getBackStackEntryCount();
        if (count >= 0) {
            int index = 0;
            while (true) {
                // Each exception is discarded, so a failing call neither stops the remaining calls
                // nor skips setting mCalled below.
                try {
                    this.getParentFragmentManager().popBackStack();
                } catch (Exception exception) {
                }
                // The loop breaks only after the call made when index equals count, which is why
                // there is one more call than back stack entries.
                if (index == count) {
                    break;
                }
                ++index;
            }
        }

        // Set only after every popBackStack() attempt, in place of calling super.onDestroy(), so
        // the framework's super-call check passes.
        this.mCalled = true;
    }
}
