// Stand-in for Sceneform's DpToMetersViewSizer: a view renderable takes its view's size in dp over the dp per metre.
package com.google.ar.sceneform.rendering;

import android.view.View;

import com.google.ar.sceneform.math.Vector3;

public final class DpToMetersViewSizer implements ViewSizer {
    public final int dpPerMeters;

    public DpToMetersViewSizer(int dpPerMeters) {
        if (dpPerMeters <= 0) throw new IllegalArgumentException("dpPerMeters must be greater than zero.");
        this.dpPerMeters = dpPerMeters;
    }

    @Override
    public Vector3 getSize(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        return new Vector3(view.getWidth() / density / dpPerMeters, view.getHeight() / density / dpPerMeters, 0f);
    }
}
