package app.frame;

import i4.h_2;

import app.util2.f_2;

import app.func.Producer;

/**
 * Runs after a selection changes. Mode 0 refreshes the controller's presenter. Other modes rebuild
 * the size and fold controls, because a new category can show or hide them.
 */
public final class SelectionRefresher extends h_2 implements Producer {

    public final int mode;

    public final FrameSelectorFragment fragment;

    public SelectionRefresher(FrameSelectorFragment fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        f_2 unit = f_2.a;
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
