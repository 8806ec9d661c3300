package app.misc;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

import app.fragment.FrameOptionsFragment;

public final class LockedMessageHandler implements Handler.Callback {
    public final FrameOptionsFragment lock;

    public LockedMessageHandler(FrameOptionsFragment frameOptionsFragment) {
        this.lock = frameOptionsFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Other what values return false so normal Handler dispatch continues.
        if (message.what != 0) {
            return false;
        }
        FrameOptionsFragment owner = this.lock;
        Intrinsics.checkNotNull(message.obj);
        // The read of current happens under the owner's lock object, so it is serialised with
        // other code synchronised on that lock.
        synchronized (owner.lock) {
            Intrinsics.checkNotNull(owner.current);
            throw null;
        }
    }
}
