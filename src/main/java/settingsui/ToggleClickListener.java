/*
 * Click handler shared by three SettingsFragment views; the action number fixed at construction
 * selects its behaviour. Action 0 flips the FrameRate preference between 5 and 10 and updates a
 * TextView label. Any other action fades a view of the owner's binding to full opacity and
 * replaces the settingsFragmentHolder content, with AboutFragment for 1 and InstructionsFragment
 * otherwise, adding the change to the back stack. Every branch reads owner.binding, so clicks are
 * valid only after SettingsFragment.onCreateView() has completed.
 */
package settingsui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.logicui.screenshotframer.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have dedicated branches; every other value falls into the instructions branch.
     */
    public final int action;
    public final SettingsFragment owner;

    public ToggleClickListener(SettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        SettingsFragment owner = this.owner;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SharedPreferences sharedPreferences = owner.requireContext().getSharedPreferences("ScreenshotSharedPreference", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");

                // Toggles between 5 and 10 fps
                int frameRate = 5;
                // Only a stored 5 moves to 10; any other value, including 10 or an unexpected 24,
                // resets to 5.
                if (sharedPreferences.getInt("FrameRate", 5) == 5) {
                    frameRate = 10;
                }

                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putInt("FrameRate", frameRate);
                // apply() writes asynchronously, so the label below uses frameRate directly instead of
                // re-reading the preference.
                edit.apply();

                com.google.android.material.datepicker.MergedViewBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) binding.e).setText(frameRate + " fps");
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                com.google.android.material.datepicker.MergedViewBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((View) binding.d).animate().alpha(1.0f).setDuration(100L).start();
                FragmentManager fragmentManager = owner.getParentFragmentManager();
                // A fresh BackStackRecord is built on each click. commitInternal(false) behaves
                // like commit(): it schedules the transaction and throws if the FragmentManager
                // state is already saved.
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.setReorderingAllowed();
                transaction.replace(R.id.settingsFragmentHolder, new AboutFragment());
                // Because of the back stack entry, navigating back pops the transaction and
                // destroys the info fragment, whose onDestroy() then sets infoClosed to TRUE.
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                com.google.android.material.datepicker.MergedViewBinding binding = owner.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((View) binding.d).animate().alpha(1.0f).setDuration(100L).start();
                FragmentManager fragmentManager = owner.getParentFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.setReorderingAllowed();
                // Each click commits its own transaction, so two quick clicks push two back stack
                // entries.
                transaction.replace(R.id.settingsFragmentHolder, new InstructionsFragment());
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            }
        }
    }
}
