package app.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;

import com.google.ar.sceneform.resources.ResourceHolder;

/**
 *  Maintains a cache of `Object` instances associated with an arbitrary
 *  key. This class allows for storing a key-value pair and having a
 *  duplicate receive a premade value without needing to reproduce the work.
 *  Completed values are held only through weak references.
 */
public final class FutureCache implements ResourceHolder {

    /**
     * Guards both maps. After any store, completion or lookup, a key sits in at most one of them.
     */
    public final Object lock = new Object();
    public final HashMap<Object, WeakReference<Object>> weakCache = new HashMap<>();
    public final HashMap<Object, CompletableFuture<?>> pending = new HashMap<>();

    @Override
    public final long reclaimReleasedResources() {
        return 0L;
    }

    /**
     *  Attempts to locate a value which was associated with a key
     *  via a call to {@link #store(Object, CompletableFuture)}.
     */
    public final CompletableFuture<?> lookup(Object key) {
        Object value;

        synchronized (lock) {
            WeakReference<Object> weakRef;

            if ((weakRef = weakCache.get(key)) != null) {
                if ((value = weakRef.get()) != null) {
                    // Each call wraps the live value in a new completed future.
                    return CompletableFuture.completedFuture(value);
                }
                // A cleared reference is dropped, then pending is tried. Null means nothing is
                // held for the key.
                weakCache.remove(key);
            }

            return pending.get(key);
        }
    }

    /**
     *  Stores the given key and the given value which should be
     *  accessible via the key given. If the future has already
     *  completed, its value is stored at once (unless it completed
     *  exceptionally); otherwise the future is kept as pending until
     *  it completes.
     */
    @SuppressWarnings("unchecked")
    public final void store(Object key, CompletableFuture<?> futureResource) {
        if (futureResource == null) {
            throw new NullPointerException("Parameter 'futureResource' was null.");
        }

        if (futureResource.isDone()) {
            // Exceptional completion stores nothing and leaves any earlier entry for the key in
            // place.
            if (futureResource.isCompletedExceptionally()) return;

            Object result = ((CompletableFuture<Object>) futureResource).getNow(null);
            // A future completed with null throws NullPointerException here.
            result.getClass();

            synchronized (lock) {
                // The completed value replaces any pending future.
                weakCache.put(key, new WeakReference<Object>(result));
                pending.remove(key);
            }
        } else {
            synchronized (lock) {
                pending.put(key, futureResource);
                // Needed because lookup checks weakCache first and would otherwise return the
                // older value.
                weakCache.remove(key);
            }

            // Registered outside the lock. If the future completed meanwhile, the handler runs at
            // once and still finds its own future pending.
            futureResource.handle(new CacheCompletionHandler(this, key, futureResource));
        }
    }

}
