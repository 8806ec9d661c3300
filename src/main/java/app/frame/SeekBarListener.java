/*
 * Turns fold-angle slider drags into controller.setScale calls at a tenth per step, so progress 25
 * sets scale 2.5. The tracking flag is set only between start and stop of a touch, which makes
 * progress changes from setProgress calls in code change nothing. Mode 0 reads the controller from
 * a FrameSelectorFragment owner; any other mode reads it from a SelectorFragment.
 */
package app.frame;

import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.frame2.SceneController;
import app.draralio.SelectorFragment;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * True only while the user's finger is on the slider.
     */
    public boolean tracking;
    public final int mode;
    public final Fragment owner;
    public final SeekBar seekBar;

    public SeekBarListener(Fragment owner, SeekBar seekBar, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                if (tracking) {
                    ((FrameSelectorFragment) owner).controller.setScale(this.seekBar.getProgress() * 0.1f);
                }
                break;
            default:
                if (tracking) {
                    ((SceneController) ((SelectorFragment) owner).controller).setScale(this.seekBar.getProgress() * 0.1f);
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                tracking = true;
                break;
            default:
                tracking = true;
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                tracking = false;
                break;
            default:
                tracking = false;
                break;
        }
    }

}
