/*
 * Key that pairs a mapper with a base key. topKey always resolves to the innermost non-ContextKey
 * base, however deeply ContextKeys wrap one another.
 */
package coroutine;

import androidx.lifecycle.SafeCastMapper;

import app.func.ValueMapper;

import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextKey implements Key {
   public final ValueMapper mapper;
   public final Key topKey;

   public ContextKey(Key baseKey, SafeCastMapper mapper) {
      Intrinsics.checkNotNullParameter(baseKey, "baseKey");
      this.mapper = mapper;
      // Nested keys all resolve to the outermost base key
      this.topKey = baseKey instanceof ContextKey ? ((ContextKey)baseKey).topKey : baseKey;
   }
}
