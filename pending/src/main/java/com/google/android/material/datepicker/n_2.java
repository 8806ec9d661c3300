package com.google.android.material.datepicker;

import android.view.View;

import app.colorpicker.ColorPickerFragment;
import app.draralio.SelectorFragment;
import app.queue.QueueAdapter;
import app.queue.QueueFragment;

/**
 * The app's merged click lambdas filed under com.google.android.material.datepicker (R8 name n_2), told apart
 * by kind.
 */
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
            case 5:
                // A tap beside the custom colour picker closes it.
                ((ColorPickerFragment) target).m().N();
                return;
            case 6:
                // A tap beside the punch-hole chooser closes it.
                ((SelectorFragment) target).m().N();
                return;
            case 7:
                // A tap on the queue's background closes it.
                ((QueueFragment) target).m().N();
                return;
            case 8:
                // The add tile.
                ((QueueAdapter) target).addContent.invoke();
                return;
            default:
                throw new UnsupportedOperationException("n_2 kind " + kind + " missing");
        }
    }
}
