package app.color;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.t_2;

/** The 3D screen's background colour popup. */
public final class ColorFragment extends t_2 {
    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        throw new UnsupportedOperationException("colour popup missing: the colour settings screen (issue 5)");
    }
}
