/*
 * Seven shared fold operations in one class, told apart by kind. Kind 0 joins element strings.
 * Kinds 1 and 2 merge an element into an accumulated chain through combine(). Kind 3 returns its
 * first argument as a Boolean, kind 4 returns it unchanged, kind 5 requires it non-null and
 * returns null, and every other kind casts it to ThreadState.
 */
package coroutine;

import kotlin.coroutines.ContinuationInterceptor;

import app.func.ValueCombiner;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class FoldOperation extends Lambda implements ValueCombiner {
   public static final FoldOperation JOIN_NAMES = new FoldOperation(0);
   public static final FoldOperation MERGE_CONTEXTS = new FoldOperation(1);
   public static final FoldOperation PLUS_CONTEXT = new FoldOperation(2);
   public static final FoldOperation KEEP_BOOLEAN = new FoldOperation(3);
   public static final FoldOperation KEEP_FIRST = new FoldOperation(4);
   public static final FoldOperation DISCARD_FIRST = new FoldOperation(5);
   public static final FoldOperation KEEP_STATE = new FoldOperation(6);
   public final int kind;

   public FoldOperation(int kind) {
      super(2);
      this.kind = kind;
   }

   /**
    * Only kind 1 reaches the reordering branch; kind 2 falls to the default and uses
    * acc.plus(element).
    */
   public final ContextChain combine(Element element, ContextChain acc) {
      ContextChain result = element;
      switch(this.kind) {
      case 1:
         Intrinsics.checkNotNullParameter(acc, "acc");
         Intrinsics.checkNotNullParameter(element, "element");
         ContextChain rest = acc.minusKey(element.getKey());
         EmptyContext empty = EmptyContext.INSTANCE;
         // If removing the element's key leaves the empty chain, the element alone is returned.
         if (rest != empty) {
            // Keep the element stored under ContinuationInterceptor.Key at the front of the chain
            Key frontKey = ContinuationInterceptor.Key;
            KeyedElement front = (KeyedElement)rest.getElement(frontKey);
            if (front == null) {
               result = new CombinedContext(element, rest);
            } else {
               ContextChain remaining = rest.minusKey(frontKey);
               // Example: rest [A, F, B] with F under ContinuationInterceptor.Key gives F, element, then [A, B]. Rest
               // [F] alone gives (F, element).
               result = remaining == empty ? new CombinedContext(front, element) : new CombinedContext(front, new CombinedContext(element, remaining));
            }
         }

         return result;
      default:
         return acc.plus(element);
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0: {
         String acc = (String)first;
         Element element = (Element)second;
         Intrinsics.checkNotNullParameter(acc, "acc");
         Intrinsics.checkNotNullParameter(element, "element");
         // Example: "" with element A gives "A", then "A" with element B gives "A, B".
         return acc.length() == 0 ? element.toString() : acc + ", " + element;
      }
      case 1: {
         ContextChain acc = (ContextChain)first;
         return this.combine((Element)second, acc);
      }
      case 2: {
         ContextChain acc = (ContextChain)first;
         return this.combine((Element)second, acc);
      }
      case 3: {
         boolean value = (Boolean)first;
         return value;
      }
      case 4:
         return first;
      case 5:
         // A null first argument fails here instead of returning null.
         Intrinsics.checkNotNull(first);
         return null;
      default:
         return (kotlinx.coroutines.internal.ThreadState)first;
      }
   }
}
