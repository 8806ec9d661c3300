/*
 * Concrete ScrollOffset that adds nothing, so offsets can be created; both fields start at 0.
 */
package app.carousel;

public final class DefaultScrollOffset extends ScrollOffset {
}
