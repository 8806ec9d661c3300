/*
 * Completion callback that FutureCache.store attaches to a pending future: if that future is still
 * the one pending for its key, it removes it and, on success, keeps the value in weakCache behind
 * a weak reference. The maps change under cache.lock, the lock that lookup and store also hold.
 */
package app.cache;

import java.lang.ref.WeakReference;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

public final class CacheCompletionHandler implements BiFunction<Object, Throwable, Void> {

    public final FutureCache cache;
    public final Object key;
    public final CompletableFuture<?> future;

    /**
     *  Constructs a new handler that will update the cache correctly once
     *  the future completes.
     */
    public CacheCompletionHandler(FutureCache cache, Object key, CompletableFuture<?> future) {
        this.cache = cache;
        this.key = key;
        this.future = future;
    }

    @Override
    public final Void apply(Object value, /* Nullable */ Throwable exception) {
        synchronized (cache) {
            // Moving from pending to faster-to-access `weakCache`.
            synchronized (cache.lock) {
                // Compared by identity, so a completion for a future that a later store replaced
                // leaves the newer entry alone.
                if (cache.pending.get(key) == future) {
                    cache.pending.remove(key);

                    if (exception == null) {
                        cache.weakCache.put(
                            key,
                            new WeakReference<Object>(value)
                        );
                    }
                }
            }
        }
        return null;
    }

}
