package settingsui;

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

/**
 * Settings screen with frame-rate, credits and instructions rows. Child screens target
 * settingsFragmentHolder.
 */
public final class SettingsFragment extends Fragment {
    public static final int DEFAULT_STATE;
    public com.google.android.material.datepicker.MergedViewBinding binding;

    static {
        DEFAULT_STATE = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Views are bound by hand, and each lookup must succeed before the next one is tried.
        View viewInflate = this.getLayoutInflater().inflate(R.layout.settings_fragment, null, false);
        // i holds the id of the view currently being looked up, so the exception at the end names
        // the first view that is missing.
        int i = R.id.creditsToggle;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.creditsToggle);
        if (linearLayout != null) {
            i = R.id.darkenBackground;
            View viewFindViewById = ViewBindings.findChildViewById(viewInflate, R.id.darkenBackground);
            if (viewFindViewById != null) {
                i = R.id.frameRateText;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.frameRateText);
                if (textView != null) {
                    i = R.id.frameRateToggle;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.frameRateToggle);
                    if (linearLayout2 != null) {
                        // The root is cast directly, so the layout's top element must be a
                        // ConstraintLayout.
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                        i = R.id.settingsFragmentHolder;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.settingsFragmentHolder);
                        if (frameLayout != null) {
                            i = R.id.videoInstructionsToggle;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.videoInstructionsToggle);
                            if (linearLayout3 != null) {
                                this.binding = new com.google.android.material.datepicker.MergedViewBinding(constraintLayout, linearLayout, viewFindViewById, textView, linearLayout2, constraintLayout, frameLayout, linearLayout3, 2);
                                ViewModelProvider viewModelLookup = new ViewModelProvider(requireActivity());
                                ColorViewModel colorViewModel = (ColorViewModel) viewModelLookup.get(ColorViewModel.class);
                                // Observes the liveData that AboutFragment and
                                // InstructionsFragment set to TRUE in their onDestroy().
                                colorViewModel.liveData.observe(getViewLifecycleOwner(), new ObserverAdapter(new ImageDisplayTask(this, 3, colorViewModel), 4));

                                SharedPreferences sharedPreferences = this.requireContext().getSharedPreferences("ScreenshotSharedPreference", 0);
                                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
                                // This default of 5 must match the one in ToggleClickListener, so
                                // an unset preference is shown and toggled consistently.
                                int i2 = sharedPreferences.getInt("FrameRate", 5);

                                String string = String.valueOf(i2);
                                com.google.android.material.datepicker.MergedViewBinding binding = this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TextView) binding.e).setText(string + " fps");
                                com.google.android.material.datepicker.MergedViewBinding binding2 = this.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((LinearLayout) binding2.f).setOnClickListener(new ToggleClickListener(this, 0));
                                com.google.android.material.datepicker.MergedViewBinding binding3 = this.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((LinearLayout) binding3.i).setOnClickListener(new ToggleClickListener(this, 2));
                                com.google.android.material.datepicker.MergedViewBinding binding4 = this.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((LinearLayout) binding4.c).setOnClickListener(new ToggleClickListener(this, 1));
                                com.google.android.material.datepicker.MergedViewBinding binding5 = this.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConstraintLayout constraintLayouta = binding5.getRoot();
                                Intrinsics.checkNotNullExpressionValue(constraintLayouta, "binding.root");
                                return constraintLayouta;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id into a readable
        // name for the message.
        String string2 = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(string2));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        // Calls popBackStack() getBackStackEntryCount() + 1 times: getBackStackEntryCount() = 3 gives four calls, and a negative getBackStackEntryCount() gives none.
        int fragments = this.getParentFragmentManager().getBackStackEntryCount();
        if (fragments >= 0) {
            int i = 0;
            while (true) {
                // Each exception is discarded, so a failing call neither stops the remaining calls
                // nor skips setting mCalled below.
                try {
                    this.getParentFragmentManager().popBackStack();
                } catch (Exception exception) {
                }
                if (i == fragments) {
                    break;
                }
                ++i;
            }
        }

        this.mCalled = true;
    }
}
