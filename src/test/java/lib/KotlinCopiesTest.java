/*
 * Checks small value and helper classes: a pair and a failure wrapper with value equality, a lazy
 * holder that runs its supplier once across threads, per-thread default objects chosen by a kind
 * number, and a helper that attaches suppressed exceptions. Each is checked only through its
 * public results: equality, printed form, call counts and thrown exceptions.
 */
package lib;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ThreadLocalDefaults;
import app.util2.Failure;
import app.util2.Pair;
import app.util2.Result;
import app.util2.SynchronizedLazy;
import util.throwable.ThrowableSuppressor;

/** app.util2, app.util and util.throwable: the Kotlin runtime copies. */
@RunWith(RobolectricTestRunner.class)
public class KotlinCopiesTest {

    @Test
    public void pairsAndResultsCompareByValue() {
        assertEquals(new Pair(1, "a"), new Pair(1, "a"));
        assertNotEquals(new Pair(1, 2), new Pair(2, 1));
        // The hash combines the parts as 31 × 1 + 2, which is 33.
        assertEquals(33, new Pair(1, 2).hashCode());
        // A null second part prints as "null".
        assertEquals("(1, null)", new Pair(1, null).toString());
        IllegalStateException error = new IllegalStateException("x");
        assertEquals(new Failure(error), new Failure(error));
        assertSame(error, Result.exceptionOrNull(new Failure(error)));
        // A plain value that is not a failure gives no exception.
        assertNull(Result.exceptionOrNull("value"));
    }

    @Test
    public void lazyValueIsMadeOnceAndDefaultsPerThread() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        SynchronizedLazy lazy = new SynchronizedLazy(() -> "v" + calls.incrementAndGet());
        // Before the first read, the holder prints a fixed not-initialised message.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        // The value is first made on another thread; the main thread then sees that same "v1", and
        // the counter proves the supplier ran once.
        Thread other = new Thread(lazy::getValue);
        other.start();
        other.join();
        assertEquals("v1", lazy.getValue());
        assertEquals("v1", lazy.toString());
        assertEquals(1, calls.get());

        // Kind 1 gives each thread its own Random: one thread always gets the same instance, and
        // another thread gets a different one.
        ThreadLocalDefaults randoms = new ThreadLocalDefaults(1);
        Object[] seen = new Object[1];
        Thread t = new Thread(() -> seen[0] = randoms.get());
        t.start();
        t.join();
        assertTrue(randoms.get() instanceof Random);
        assertSame(randoms.get(), randoms.get());
        assertNotSame(seen[0], randoms.get());
        // Kind 0 gives the UTF-8 charset.
        assertEquals(StandardCharsets.UTF_8, new ThreadLocalDefaults(0).get());
    }

    @Test
    public void suppressedExceptionIsAttached() {
        ThrowableSuppressor suppressor = new ThrowableSuppressor();
        Exception cause = new Exception("main");
        Exception extra = new Exception("extra");
        suppressor.addSuppressed(cause, extra);
        assertArrayEquals(new Throwable[] {extra}, cause.getSuppressed());
        try {
            // A null suppressed exception must throw a null-pointer error whose message mentions
            // "exception".
            suppressor.addSuppressed(cause, null);
            fail();
        } catch (NullPointerException expected) {
            assertTrue(expected.getMessage().contains("exception"));
        }
    }
}
