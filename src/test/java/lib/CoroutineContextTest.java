/*
 * Exercises two coroutine context implementations. The first half builds combined contexts from
 * Kotlin elements and checks lookup, key removal, printing, order-free equality and replacement on
 * plus. The second half does the same for the Java context types, and also checks that the
 * interceptor-keyed element is kept outermost. It then checks that a polymorphic key, built on a
 * base key with a cast mapper, matches only elements of its class.
 */
package lib;

import static org.junit.Assert.*;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.ContinuationInterceptor;
import androidx.lifecycle.SafeCastMapper;
import b4.CombinedContext;
import coroutine.ContextChain;
import coroutine.ContextElement;
import coroutine.ContextKey;
import coroutine.EmptyContext;
import kotlin.coroutines.CoroutineContext.Key;
import coroutine.KeyedElement;

@RunWith(RobolectricTestRunner.class)
public class CoroutineContextTest {
    /**
     * A Kotlin element that prints its label, so the context's printed form can be compared as a
     * string.
     */
    static final class Named extends AbstractCoroutineContextElement {
        final String name;

        Named(CoroutineContext.Key<Named> key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Three separate anonymous instances give three distinct keys, since keys are matched by
     * identity.
     */
    static final CoroutineContext.Key<Named> A = new CoroutineContext.Key<Named>() {};
    static final CoroutineContext.Key<Named> B = new CoroutineContext.Key<Named>() {};
    static final CoroutineContext.Key<Named> C = new CoroutineContext.Key<Named>() {};

    @Test
    public void combinedContextOfKotlinElements() {
        Named a = new Named(A, "a");
        Named b = new Named(B, "b");
        // The constructor takes the element first and the rest second, so a prints before b.
        CombinedContext ab = new CombinedContext(b, a);
        assertSame(a, ab.get(A));
        assertSame(b, ab.get(B));
        assertNull(ab.get(C));
        // Removing one key from a pair returns the remaining element itself, not a one-item
        // wrapper.
        assertSame(a, ab.minusKey(B));
        assertSame(b, ab.minusKey(A));
        // Removing a key that is absent returns the same instance.
        assertSame(ab, ab.minusKey(C));
        assertEquals("[a, b]", ab.toString());
        // Equality ignores order: the same two elements in either order compare equal.
        assertEquals(new CombinedContext(a, b), ab);
        Named c = new Named(C, "c");
        CombinedContext abc = new CombinedContext(c, ab);
        // Dropping the middle key of three collapses the chain to c over a.
        assertEquals(new CombinedContext(c, a), abc.minusKey(B));
        // Adding an element under an existing key replaces the old element and keeps the others.
        CoroutineContext plus = ab.plus(new Named(A, "a2"));
        assertEquals("a2", plus.get(A).name);
        assertSame(b, plus.get(B));
    }

    /** The app's Java copy of the context (coroutine package). */
    static class Part extends ContextElement {
        final String name;

        Part(Key key, String name) {
            super(key);
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Keyed by the interceptor key, which the chain treats specially when combining.
     */
    static final class Front extends Part implements KeyedElement {
        Front() {
            super(ContinuationInterceptor.Key, "front");
        }
    }

    @Test
    public void javaContextCopyCombinesLooksUpAndRemoves() {
        Key x = new Key() {};
        Key y = new Key() {};
        Part a = new Part(x, "a");
        Part b = new Part(y, "b");
        ContextChain two = a.plus(b);
        assertEquals("[a, b]", two.toString());
        assertSame(b, two.getElement(y));
        assertSame(a, two.minusKey(y));
        // Removing the only element's key yields the shared empty context.
        assertSame(EmptyContext.INSTANCE, a.minusKey(x));
        // Adding any context to the empty one returns that context unchanged.
        assertSame(two, EmptyContext.INSTANCE.plus(two));
        Part b2 = new Part(y, "b2");
        // b2 shares b's key, so it replaces b in place.
        assertEquals("[a, b2]", two.plus(b2).toString());
        // the element under the interceptor key stays in front (outermost)
        assertEquals("[a, b, front]", a.plus(new Front()).plus(b).toString());
        // Folding with a counter visits every element once, giving 3.
        assertEquals(Integer.valueOf(3), a.plus(new Front()).plus(b).fold(0, (n, e) -> (Integer) n + 1));

        // a polymorphic key finds elements of its class under its base key
        ContextKey frontsOnly = new ContextKey(x, new SafeCastMapper(0, Front.class)) {};
        // Nesting one polymorphic key in another resolves topKey to the base key x, while the
        // mapper now accepts any Part.
        ContextKey partsOf = new ContextKey(frontsOnly, new SafeCastMapper(0, Part.class)) {};
        assertSame(x, partsOf.topKey);
        // a is a Part but not a Front, so the Front-only key finds nothing while the Part key
        // finds a.
        assertNull(a.getElement(frontsOnly));
        assertSame(a, a.getElement(partsOf));
        // Key removal follows the same rule: the Part key removes a, and the Front-only key leaves
        // a in place.
        assertSame(EmptyContext.INSTANCE, a.minusKey(partsOf));
        assertSame(a, a.minusKey(frontsOnly));
    }
}
