// Stand-in for the profile installer's delayed-write lambda: kind 0 hands the
// context to ProfileInstallerInitializer.writeInBackground.
package androidx.profileinstaller;

import android.content.Context;

public final class DelayedInit implements Runnable {
    public final Context context;
    public final int kind;

    public DelayedInit(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ProfileInstallerInitializer.writeInBackground(context);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
