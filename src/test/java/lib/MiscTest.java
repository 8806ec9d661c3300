/*
 * Checks small helpers: a tagged symbol that prints in angle brackets, a message handler whose
 * result and failure depend on the message, and a factory that makes an async handler on a given
 * looper.
 */
package lib;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.async.MainHandlers;
import app.misc.TaggedValue;
import app.misc.ThrowingMessageHandler;

/** app.misc and app.async: what is left of them after the minifier. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    @Test
    public void symbolsHandlersAndAsyncHandler() {
        assertEquals("<COMPLETING>", new TaggedValue("COMPLETING").toString());
        ThrowingMessageHandler handler = new ThrowingMessageHandler();
        // A message with what set to 2 is not handled and returns false.
        assertFalse(handler.handleMessage(Message.obtain(null, 2)));
        // What 0 with an object attached ends in a null-pointer error.
        assertThrows(NullPointerException.class, () -> handler.handleMessage(Message.obtain(null, 0, "x")));

        HandlerThread thread = new HandlerThread("async");
        thread.start();
        // The handler must run on the looper passed in, here a background thread's.
        Handler async = MainHandlers.createAsyncHandler(thread.getLooper());
        assertSame(thread.getLooper(), async.getLooper());
        thread.quit();
    }
}
