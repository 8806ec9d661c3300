package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.t_2;

/** The app's merged click lambdas. Kind 10: a tap outside a popup closes it (pops the back stack). */
public final class n_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
                ((t_2) target).m().N();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
