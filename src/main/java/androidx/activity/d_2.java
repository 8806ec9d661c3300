package androidx.activity;

import databinding.FrameSelectorBinding;

/**
 * The app's merged Runnable lambdas under androidx.activity (R8 name d_2), told apart by kind.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                // The frame type takes a punch-hole style: the frame selector's panel slides back up to show its row.
                ((FrameSelectorBinding) target).panel.animate().translationY(0f).setDuration(100L).start();
                return;
            default:
                throw new UnsupportedOperationException("d_2 kind " + kind + " missing");
        }
    }
}
