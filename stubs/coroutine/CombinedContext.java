// Stand-in for kotlin's CombinedContext on the app's Java ContextChain: an element in front of the rest of a
// context (arguments element first, then the rest, as b4.CombinedContext takes them).
package coroutine;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext.Key;

/**
 * Matches Kotlin's CombinedContext in minusKey, lookup, equals and hashCode; unlike Kotlin's
 * class, which serializes itself through writeReplace as an array of its elements, this stub has
 * no writeReplace and so falls back to default Java serialization.
 */
public final class CombinedContext implements ContextChain, Serializable {
    public final Element element;
    public final ContextChain left;

    public CombinedContext(Element element, ContextChain left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public ContextChain minusKey(Key key) {
        if (element.getElement(key) != null) {
            return left;
        }
        ContextChain newLeft = left.minusKey(key);
        if (newLeft == left) return this;
        if (newLeft == EmptyContext.INSTANCE) return element;
        return new CombinedContext(element, newLeft);
    }

    @Override
    public Object fold(Object initial, app.func.ValueCombiner operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public ContextChain plus(ContextChain context) {
        return CoroutineContextImpl.plusContext(this, context);
    }

    @Override
    public Element getElement(Key key) {
        CombinedContext cur = this;
        while (true) {
            Element found = cur.element.getElement(key);
            if (found != null) return found;
            if (!(cur.left instanceof CombinedContext)) return cur.left.getElement(key);
            cur = (CombinedContext) cur.left;
        }
    }

    private int size() {
        int count = 2;
        for (ContextChain cur = left; cur instanceof CombinedContext; cur = ((CombinedContext) cur).left) count++;
        return count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CombinedContext) || ((CombinedContext) other).size() != size()) return false;
        ContextChain cur = this;
        while (cur instanceof CombinedContext) {
            Element e = ((CombinedContext) cur).element;
            if (!e.equals(((CombinedContext) other).getElement(e.getKey()))) return false;
            cur = ((CombinedContext) cur).left;
        }
        Element last = (Element) cur;
        return last.equals(((CombinedContext) other).getElement(last.getKey()));
    }

    @Override
    public int hashCode() {
        return left.hashCode() + element.hashCode();
    }

    @Override
    public String toString() {
        return "[" + fold("", FoldOperation.JOIN_NAMES) + "]";
    }
}
