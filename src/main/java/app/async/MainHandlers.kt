/*
 * Holds a main-thread coroutine HandlerContext built on an asynchronous Handler, which
 * createAsyncHandler gets by reflectively calling Handler.createAsync; if building it throws,
 * mainHandler is null.
 */
package app.async

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    @Suppress("NewApi")
    private val mainHandler: HandlerContext? =
        runCatching { HandlerContext(createAsyncHandler(Looper.getMainLooper())) }
            .getOrNull()

    @JvmStatic
    @Suppress("NewApi")
    fun createAsyncHandler(looper: Looper): Handler =
        Handler::class.java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
}
