package color;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Runnables told apart by kind: kind 1 settles a side sheet at the requested state. */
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
                // The side sheet's view settles at the edge of the requested state, which it then takes.
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) target;
                behavior.startSettling((View) behavior.viewRef.get(), state);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
