package settingsui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MergedClickListener;
import com.logicui.screenshotframer.R;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;
import frames.InfoFragmentBinding;
import viewmodel.ColorViewModel;

/**
 * Instructions screen. It matches AboutFragment in binding, view model lookup and onDestroy(), and differs
 * in title, body text and the MergedClickListener argument (12 where AboutFragment uses 11).
 */
public final class InstructionsFragment extends Fragment {
    public static final int DEFAULT_STATE;
    public InfoFragmentBinding binding;
    public ColorViewModel viewModel;

    static {
        DEFAULT_STATE = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = InfoFragmentBinding.inflate(getLayoutInflater());
        this.viewModel = (ColorViewModel) new ViewModelProvider(requireActivity()).get(ColorViewModel.class);

        // Every use re-reads the field and throws instead of carrying on with null.
        InfoFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) binding.backButton).setOnClickListener(new MergedClickListener(12, this));

        InfoFragmentBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding2.title).setText(getResources().getText(R.string.label_instructions));

        String str = "\n\n";
        // Four instructions joined by blank lines, with no trailing separator. A fifth needs
        // another str plus getString(...) pair.
        String string = getString(R.string.instruction_1) + str
                + getString(R.string.instruction_2) + str
                + getString(R.string.instruction_3) + str
                + getString(R.string.instruction_4);

        InfoFragmentBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding3.body).setText(string);

        InfoFragmentBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayouta = (ConstraintLayout) binding4.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayouta, "binding.root");
        return constraintLayouta;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        this.mCalled = true;
        // The same TRUE value that AboutFragment writes. SettingsFragment observes this liveData.
        Boolean visible = Boolean.TRUE;

        ColorViewModel viewModel = this.viewModel;
        // Throws if viewModel was never assigned, as happens when onCreateView() has not run.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            viewModel.liveData.setValue(visible);
        }
    }
}
