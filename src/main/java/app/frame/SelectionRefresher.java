/*
 * Callback given to FrameAdapter that reacts to a selection in the fragment: mode 0 asks the
 * controller to update its presenter, any other mode re-runs the size and fold setup. It always
 * returns Unit.
 */
package app.frame;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;


import app.func.Producer;

public final class SelectionRefresher extends Lambda implements Producer {

    public final int mode;

    public final FrameSelectorFragment fragment;

    public SelectionRefresher(FrameSelectorFragment fragment, int mode) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        FrameSelectorFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.controller.updatePresenter();
                break;
            default:
                fragment.setupSizeControls();
                fragment.setupFoldControls();
                break;
        }
        return unit;
    }

}
