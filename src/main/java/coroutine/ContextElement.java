/*
 * Base element that acts as a one-entry chain. fold() applies the operation to itself exactly
 * once, plus() merges through CoroutineContextImpl, and minusKey() and getElement() use the
 * polymorphic-key helpers, so these results can depend on the given key.
 */
package coroutine;

import app.func.ValueCombiner;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextElement implements Element {
   public final Key key;

   public ContextElement(Key key) {
      this.key = key;
   }

   @Override
   public ContextChain minusKey(Key key) {
      return CoroutineContextImpl.minusPolymorphicKey(this, key);
   }

   @Override
   public final Object fold(Object initial, ValueCombiner operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public final ContextChain plus(ContextChain context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return CoroutineContextImpl.plusContext(this, context);
   }

   @Override
   public Element getElement(Key key) {
      return CoroutineContextImpl.getPolymorphicElement(this, key);
   }

   @Override
   public final Key getKey() {
      return this.key;
   }
}
