package lib;

import static org.junit.Assert.*;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import b4.CombinedContext;

@RunWith(RobolectricTestRunner.class)
public class CoroutineContextTest {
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

    static final CoroutineContext.Key<Named> A = new CoroutineContext.Key<Named>() {};
    static final CoroutineContext.Key<Named> B = new CoroutineContext.Key<Named>() {};
    static final CoroutineContext.Key<Named> C = new CoroutineContext.Key<Named>() {};

    @Test
    public void combinedContextOfKotlinElements() {
        Named a = new Named(A, "a");
        Named b = new Named(B, "b");
        CombinedContext ab = new CombinedContext(b, a);
        assertSame(a, ab.get(A));
        assertSame(b, ab.get(B));
        assertNull(ab.get(C));
        assertSame(a, ab.minusKey(B));
        assertSame(b, ab.minusKey(A));
        assertSame(ab, ab.minusKey(C));
        assertEquals("[a, b]", ab.toString());
        assertEquals(new CombinedContext(a, b), ab);
        Named c = new Named(C, "c");
        CombinedContext abc = new CombinedContext(c, ab);
        assertEquals(new CombinedContext(c, a), abc.minusKey(B));
        CoroutineContext plus = ab.plus(new Named(A, "a2"));
        assertEquals("a2", plus.get(A).name);
        assertSame(b, plus.get(B));
    }
}
