/*
 * Empty chain that acts as the identity element. plus() returns its argument, fold() returns the
 * initial value untouched, minusKey() returns itself and getElement() finds nothing. The single
 * INSTANCE is what FoldOperation compares against by reference, and every instance hashes to 0.
 */
package coroutine;

import app.func.ValueCombiner;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements ContextChain, Serializable {
   public static final EmptyContext INSTANCE = new EmptyContext();

   @Override
   public final ContextChain minusKey(Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   @Override
   public final Object fold(Object initial, ValueCombiner operation) {
      return initial;
   }

   @Override
   public final ContextChain plus(ContextChain context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   @Override
   public final Element getElement(Key key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }
}
