package app.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.logicui.screenshotframer.R;

import frame.ExportTask;
import frame.PreviewFrame;

/**
 * The video mode's export chooser: GIF or MP4 of the editor's frames, written by ExportTask (mode 1 or 2) on a
 * worker thread behind the progress overlay. A tap beside the choices closes it.
 */
public final class SelectFragment extends Fragment {
    public final PreviewFrame controller;

    public SelectFragment(PreviewFrame controller) {
        this.controller = controller;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = getLayoutInflater().inflate(R.layout.select_fragment, null, false);
        view.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        view.findViewById(R.id.gifToggle).setOnClickListener(v -> export(1));
        view.findViewById(R.id.mp4Toggle).setOnClickListener(v -> export(2));
        return view;
    }

    private void export(int mode) {
        getParentFragmentManager().popBackStack();
        controller.host.loadingIndicator.setVisibility(View.VISIBLE);
        controller.settings.exporting = true;
        new Thread(new ExportTask(controller, mode)).start();
    }
}
