package app.misc;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.SnackbarManager;

public final class LockedMessageHandler implements Handler.Callback {
    public final SnackbarManager lock;

    public LockedMessageHandler(SnackbarManager snackbarManager) {
        this.lock = snackbarManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Other what values return false so normal Handler dispatch continues.
        if (message.what != 0) {
            return false;
        }
        SnackbarManager owner = this.lock;
        Intrinsics.checkNotNull(message.obj);
        // The read of currentSnackbar happens under the owner's lock object, so it is serialised with
        // other code synchronised on that lock.
        synchronized (owner.lock) {
            Intrinsics.checkNotNull(owner.currentSnackbar);
            throw null;
        }
    }
}
