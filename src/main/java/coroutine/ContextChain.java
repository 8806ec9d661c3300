/*
 * Defines a chain of keyed elements that can be folded, extended with plus, searched by key, or
 * shortened by key.
 */
package coroutine;

import app.func.ValueCombiner;

import kotlin.coroutines.CoroutineContext.Key;

public interface ContextChain {
   ContextChain minusKey(Key key);

   Object fold(Object initial, ValueCombiner operation);

   ContextChain plus(ContextChain context);

   Element getElement(Key key);
}
