/*
 * Checks a cache that maps string ids to futures. A pending future is returned as stored. After it
 * completes, lookups return a different future holding the same value, and a failed future stored
 * later does not displace that value. When two stores race for one id, the newer store wins even
 * if the older future completes afterwards.
 */
package lib;

import static org.junit.Assert.*;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.FutureCache;

@RunWith(RobolectricTestRunner.class)
public class FutureCacheTest {

    @Test
    public void futuresAreCachedById() throws Exception {
        FutureCache cache = new FutureCache();
        assertNull(cache.lookup("model"));
        CompletableFuture<String> loading = new CompletableFuture<>();
        cache.store("model", loading);
        assertSame(loading, cache.lookup("model"));
        loading.complete("mesh");
        // Once completed, the entry is held as a new future carrying the result rather than the
        // original object.
        assertNotSame(loading, cache.lookup("model"));
        assertEquals("mesh", cache.lookup("model").get());

        CompletableFuture<String> failed = new CompletableFuture<>();
        failed.completeExceptionally(new RuntimeException("bad"));
        // Storing an already-failed future leaves the earlier successful value in place.
        cache.store("model", failed);
        assertEquals("mesh", cache.lookup("model").get());

        // a newer store replaces the pending one; the stale completion does not overwrite it
        CompletableFuture<String> first = new CompletableFuture<>();
        cache.store("texture", first);
        cache.store("texture", CompletableFuture.completedFuture("new"));
        // The first future completes only after it was replaced, and its "old" result must not
        // replace "new".
        first.complete("old");
        assertEquals("new", cache.lookup("texture").get());
        // Nothing in the cache counts as released, so reclaiming reports 0.
        assertEquals(0L, cache.reclaimReleasedResources());
    }
}
