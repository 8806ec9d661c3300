/*
 * Handler callback for messages whose what is 0 or 1: it checks message.obj for null and then
 * throws. Any other what returns false, which leaves the message to the Handler's own
 * handleMessage.
 */
package app.misc;

import android.os.Handler;
import android.os.Message;

import kotlin.jvm.internal.Intrinsics;

public final class ThrowingMessageHandler implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;
        if (what == 0) {
            Intrinsics.checkNotNull(message.obj);
            throw null;
        } else if (what == 1) {
            Intrinsics.checkNotNull(message.obj);
            throw null;
        } else {
            return false;
        }
    }
}
