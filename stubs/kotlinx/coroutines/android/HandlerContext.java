// Stand-in for kotlinx-coroutines-android's internal HandlerContext: the main dispatcher over its handler
// (its callers only build it).
package kotlinx.coroutines.android;

import android.os.Handler;

public final class HandlerContext {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
