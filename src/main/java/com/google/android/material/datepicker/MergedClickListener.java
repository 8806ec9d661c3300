package com.google.android.material.datepicker;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.colorpicker.ColorPickerFragment;
import app.draralio.SelectorFragment;
import app.queue.QueueAdapter;
import app.queue.QueueFragment;
import frame.PreviewFrame;

/**
 * The app's merged click lambdas filed under com.google.android.material.datepicker, told apart by kind.
 */
public final class MergedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MergedClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                // Cancel stops the video's frame extraction, which then drops the frames.
                ((PreviewFrame) target).cancelled = true;
                return;
            case 5:
                // A tap beside the custom colour picker closes it.
                ((ColorPickerFragment) target).getParentFragmentManager().popBackStack();
                return;
            case 6:
                // A tap beside the punch-hole chooser closes it.
                ((SelectorFragment) target).getParentFragmentManager().popBackStack();
                return;
            case 7:
                // A tap on the queue's background closes it.
                ((QueueFragment) target).getParentFragmentManager().popBackStack();
                return;
            case 8:
                // The add tile.
                ((QueueAdapter) target).addContent.invoke();
                return;
            case 10:
                // A tap outside the 3D frame selector closes it.
            case 11:
                // Back from About.
            case 12:
                // Back from Instructions.
                ((Fragment) target).getParentFragmentManager().popBackStack();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
