/*
 * Reacts to a radio selection on one of two screens. Type 0 writes a style code into the preview's
 * frameSettings, redraws the canvas and pops the chooser. It then has every FrameSelectorFragment
 * in the parent manager rebuild its punch-hole label. Any other type maps the checked id to a size
 * from 0 to 3 on controller.deviceInfo and asks the controller to update its presenter.
 */
package app.draralio;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.logicui.screenshotframer.R;

import app.frame.FrameSelectorFragment;

/**
 * One listener class serves two screens, chosen by type. Type 0 needs a SelectorFragment
 * target and any other type an app.frame.FrameSelectorFragment; a mismatch throws ClassCastException.
 */
public final class OptionChangeListener implements

RadioGroup.OnCheckedChangeListener {
    
    /**
     * 0 selects the style-chooser branch, and every other value selects the size branch.
     */
    public final int type;
    public final Fragment target;
    
    public OptionChangeListener(int type, Fragment target) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (type) {
            case 0 -> {
                SelectorFragment fragment = (SelectorFragment) target;
                switch (checkedId) {
                    // Style codes run from 1 to 6 in radio order, with the none option at 1. An
                    // unlisted id leaves style unchanged, but the canvas is still redrawn and the
                    // chooser still popped.
                    case R.id.radioNone -> ((frame.PreviewFrame) fragment.controller).frameSettings.style = 1;
                    case R.id.radioSingleLeft -> ((frame.PreviewFrame) fragment.controller).frameSettings.style = 2;
                    case R.id.radioSingleMid -> ((frame.PreviewFrame) fragment.controller).frameSettings.style = 3;
                    case R.id.radioSingleRight -> ((frame.PreviewFrame) fragment.controller).frameSettings.style = 4;
                    case R.id.radioDoubleLeft -> ((frame.PreviewFrame) fragment.controller).frameSettings.style = 5;
                    case R.id.radioDoubleRight -> ((frame.PreviewFrame) fragment.controller).frameSettings.style = 6;
                    default -> {
                    }
                }
                ((frame.PreviewFrame) fragment.controller).host.canvas.invalidate();
                // popBackStack is asynchronous, so the chooser may still be in the list below, and
                // the loop skips anything that is not a frame selector.
                fragment.getParentFragmentManager().popBackStack();
                // The frame selector under the chooser shows the new style.
                for (Fragment shown : fragment.getParentFragmentManager().getFragments()) {
                    if (shown instanceof app.draralio.FrameSelectorFragment) {
                        ((app.draralio.FrameSelectorFragment) shown).updatePunchHoleLabel();
                    }
                }
            }
            default -> {
                FrameSelectorFragment fragment = (FrameSelectorFragment) target;
                // Every arm below assigns size, so the initial 1 is never used. For example,
                // radioMedium gives 2, and any id other than the three listed gives 3.
                int size = 1;
                switch (checkedId) {
                    case R.id.radioNone -> size = 0;
                    case R.id.radioSmall -> size = 1;
                    case R.id.radioMedium -> size = 2;
                    default -> size = 3;
                }
                
                fragment.controller.deviceInfo.size = size;
                // Runs after the size is stored so that the presenter sees the new value.
                fragment.controller.updatePresenter();
            }
        }
    }
}
