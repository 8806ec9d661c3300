// Stand-in for kotlinx-coroutines-android's internal HandlerContext: the main dispatcher over its handler
// (its callers only build it).
package app.async;

import android.os.Handler;

public final class AsyncHandler {
    public final Handler handler;

    public AsyncHandler(Handler handler) {
        this.handler = handler;
    }
}
