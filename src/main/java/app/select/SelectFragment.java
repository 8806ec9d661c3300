package app.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.t_2;

import frame.PreviewFrame;

/**
 * The export chooser for a loaded video's frames: GIF or MP4.
 */
public final class SelectFragment extends t_2 {
    public final PreviewFrame controller;

    public SelectFragment(PreviewFrame controller) {
        this.controller = controller;
    }

    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        throw new UnsupportedOperationException("SelectFragment missing: the GIF/MP4 export chooser (2D video issue)");
    }
}
