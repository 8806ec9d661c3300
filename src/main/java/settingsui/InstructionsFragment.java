package settingsui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = InfoFragmentBinding.inflate(getLayoutInflater());
        this.viewModel = new ViewModelProvider(requireActivity()).get(ColorViewModel.class);

        // Every use re-reads the field and throws instead of carrying on with null.
        InfoFragmentBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.backButton.setOnClickListener(new MergedClickListener(12, this));

        InfoFragmentBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        titleBinding.title.setText(getResources().getText(R.string.label_instructions));

        String separator = "\n\n";
        // Four instructions joined by blank lines, with no trailing separator. A fifth needs
        // another separator plus getString(...) pair.
        String body = getString(R.string.instruction_1) + separator
                + getString(R.string.instruction_2) + separator
                + getString(R.string.instruction_3) + separator
                + getString(R.string.instruction_4);

        InfoFragmentBinding bodyBinding = this.binding;
        if (bodyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        bodyBinding.body.setText(body);

        InfoFragmentBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = rootBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        this.mCalled = true;
        // The same TRUE value that AboutFragment writes. SettingsFragment observes this infoClosed flag.
        Boolean closed = Boolean.TRUE;

        ColorViewModel viewModel = this.viewModel;
        // Throws if viewModel was never assigned, as happens when onCreateView() has not run.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            viewModel.infoClosed.setValue(closed);
        }
    }
}
