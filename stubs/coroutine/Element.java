// Stand-in for kotlin CoroutineContext.Element in the app's Java copy: a context of one element, under its key.
package coroutine;

import kotlin.coroutines.CoroutineContext.Key;

public interface Element extends ContextChain {
    Key getKey();
}
