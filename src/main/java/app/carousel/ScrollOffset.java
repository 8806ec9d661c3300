/*
 * Base class holding a mutable x and y offset pair as floats, with no behaviour of its own.
 */
package app.carousel;

public abstract class ScrollOffset {
    public float xOffset;
    public float yOffset;
}
