/*
 * Holds a coroutine context as a left-leaning chain: element is the newest entry and left is the
 * rest, ending in a plain element. Lookups walk newest to oldest, fold visits oldest to newest,
 * and removal rebuilds only the nodes in front of the removed key, sharing the rest.
 */
package b4

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Keys are expected to occur once, so a match here drops just this element and returns the
        // untouched tail.
        if (element[key] != null) {
            return left
        }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing was removed lets callers detect no change by identity.
            newLeft === left -> this
            // When the tail was a single element that got removed, the result collapses to the
            // bare element instead of a node with an empty left.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    public override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            val found = cur.element[key]
            if (found != null) {
                return found
            }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext = super.plus(context)

    private fun size(): Int {
        var count = 2
        var cur = this
        while (true) {
            // Starts at 2 for the head element and the final plain element, adding one per further
            // node: C over (B over A) counts 3.
            cur = cur.left as? CombinedContext ?: break
            count++
        }
        return count
    }

    // True when every element of the given context is also found in this one.
    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (get(cur.element.key) != cur.element) {
                return false
            }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                next as CoroutineContext.Element
                return get(next.key) == next
            }
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
