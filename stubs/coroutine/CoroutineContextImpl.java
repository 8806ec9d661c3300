// Stand-in for kotlin-stdlib's coroutine-context helpers (CoroutineContext.plus, getPolymorphicElement,
// minusPolymorphicKey) on the app's Java copy of the coroutine context.
package coroutine;

import kotlin.coroutines.CoroutineContext.Key;

public final class CoroutineContextImpl {
    /** Context a plus context b: b's elements replace a's under the same key, the interceptor kept in front. */
    public static ContextChain plusContext(ContextChain context, ContextChain added) {
        return added == EmptyContext.INSTANCE ? context : (ContextChain) added.fold(context, FoldOperation.MERGE_CONTEXTS);
    }

    public static Element getPolymorphicElement(ContextElement element, Key key) {
        if (key instanceof ContextKey) {
            ContextKey polymorphic = (ContextKey) key;
            return isSubKey(polymorphic, element.getKey()) ? (Element) polymorphic.mapper.apply(element) : null;
        }
        return element.getKey() == key ? element : null;
    }

    public static ContextChain minusPolymorphicKey(ContextElement element, Key key) {
        if (key instanceof ContextKey) {
            ContextKey polymorphic = (ContextKey) key;
            return isSubKey(polymorphic, element.getKey()) && polymorphic.mapper.apply(element) != null
                    ? EmptyContext.INSTANCE : element;
        }
        return element.getKey() == key ? EmptyContext.INSTANCE : element;
    }

    private static boolean isSubKey(ContextKey polymorphic, Key key) {
        return key == polymorphic || polymorphic.topKey == key;
    }
}
