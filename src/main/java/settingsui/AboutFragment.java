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
 * Credits screen. It writes to the liveData of ColorViewModel, which SettingsFragment observes.
 */
public final class AboutFragment extends Fragment {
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
        // Looked up the same way SettingsFragment does. onDestroy() later writes TRUE into this model's
        // liveData.
        this.viewModel = (ColorViewModel) new ViewModelProvider(requireActivity()).get(ColorViewModel.class);

        InfoFragmentBinding binding = this.binding;
        // Every use re-reads the field and throws instead of carrying on with null.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ConstraintLayout) binding.backButton).setOnClickListener(new MergedClickListener(11, this));
        InfoFragmentBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding2.title).setText(this.getResources().getText(R.string.app_name));
        // The version text is a literal, not read from package info, so it has to be changed by
        // hand.
        String versionCode = "5.0.1";
        // Each credit is followed by a blank line, except the last, which ends without a trailing
        // newline.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.label_version));
        stringBuilder.append(versionCode);
        stringBuilder.append("\n\n");
        stringBuilder.append(getString(R.string.label_designed_by_8k));
        stringBuilder.append("\n\n");
        stringBuilder.append(getString(R.string.label_gif_encoder));
        stringBuilder.append("\nhttps://github.com/sample-dev/android-gif-animated-writer\n\n");
        stringBuilder.append(getString(R.string.label_ffmpeg));
        stringBuilder.append("\nhttps://github.com/demo-coder/FFmpegMediaMetadataRetriever\n\n");
        stringBuilder.append(getString(R.string.label_video_encoder));
        stringBuilder.append("\nhttps://stackoverflow.com/questions/17096726/how-to-encode-bitmaps-into-a-video-using-mediacodec");
        InfoFragmentBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView) binding3.body).setText(stringBuilder.toString());

        InfoFragmentBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayoutA = (ConstraintLayout) binding4.root;
        Intrinsics.checkNotNullExpressionValue(constraintLayoutA, "binding.root");
        return constraintLayoutA;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        this.mCalled = true;
        ColorViewModel viewModel = this.viewModel;
        // Throws if viewModel was never assigned, as happens when onCreateView() has not run.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Writes TRUE into the liveData that SettingsFragment observes. InstructionsFragment
        // writes the same value.
        Boolean hidden = Boolean.TRUE;
        viewModel.liveData.setValue(hidden);
    }
}
