// Stand-in for Material KeylineState.Keyline, a focal line of the carousel; the debug decoration draws one line each.
package app.carousel;

public final class Keyline {
}
