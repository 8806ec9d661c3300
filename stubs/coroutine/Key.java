// Stand-in for kotlin CoroutineContext.Key in the app's Java copy of the coroutine context: an element's key.
package coroutine;

public interface Key {
}
