/*
 * Serves two kinds of seek bar, chosen by channel. The three color bars of ColorPickerFragment
 * update a channel and the preview as they move, and publish the color on release. An
 * EditorFragment bar selects a bitmap index. The fragment field is cast to the type the channel
 * implies, so a mismatched pair fails with ClassCastException on the first event.
 */
package app.colorpicker;

import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.editor.EditorFragment;
import kotlin.collections.CollectionsKt;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    // 0, 1 and 2 are the red, green and blue bars of ColorPickerFragment; anything else belongs to EditorFragment
    public final int channel;
    public final Fragment fragment;

    public SeekBarChangeListener(int channel, Fragment fragment) {
        this.channel = channel;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int channel = this.channel;
        Fragment fragment = this.fragment;
        switch (channel) {
            case 0:
                ColorPickerFragment redPicker = (ColorPickerFragment) fragment;
                redPicker.red = progress;
                redPicker.updatePreview();
                return;
            case 1:
                ColorPickerFragment greenPicker = (ColorPickerFragment) fragment;
                greenPicker.green = progress;
                greenPicker.updatePreview();
                return;
            case 2:
                ColorPickerFragment bluePicker = (ColorPickerFragment) fragment;
                bluePicker.blue = progress;
                bluePicker.updatePreview();
                return;
            default:
                // Example: three bitmaps give a last index of 2, so progress 5 selects index 2.
                // With no bitmaps getLastIndex is -1, and that value is stored.
                EditorFragment editorFragment = (EditorFragment) fragment;
                // Math.min keeps the index at or below the last index of bitmaps, even when the bar's
                // progress runs past it.
                editorFragment.getController().selectedIndex = Math.min(CollectionsKt.getLastIndex(editorFragment.getController().bitmaps), progress);
                editorFragment.getController().refresh();
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int channel = this.channel;
        Fragment fragment = this.fragment;
        switch (channel) {
            case 0:
                ColorPickerFragment.publishColor((ColorPickerFragment) fragment);
                return;
            case 1:
                ColorPickerFragment.publishColor((ColorPickerFragment) fragment);
                return;
            case 2:
                ColorPickerFragment.publishColor((ColorPickerFragment) fragment);
                return;
            default:
                return;
        }
    }
}
