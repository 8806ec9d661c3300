package color;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** The app's merged runnables under color (R8 name StateRunnable), told apart by kind. */
public final class StateRunnable implements Runnable {
    public final int state;
    public final int kind;
    public final Object target;

    public StateRunnable(int state, int kind, Object target) {
        this.state = state;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The side sheet settles in the requested state.
                ((SideSheetBehavior) target).setStateInternal(state);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
