package com.google.android.material.datepicker;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's merged view binding filed under com.google.android.material.datepicker: the root and seven views of
 * one layout, kind telling the layouts apart (1 colour picker, 2 settings).
 */
public final class MergedViewBinding {
    public final ConstraintLayout root;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final ConstraintLayout g;
    public final View h;
    public final View i;
    public final int kind;

    public MergedViewBinding(ConstraintLayout root, View c, View d, View e, View f, ConstraintLayout g, View h, View i, int kind) {
        this.root = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
