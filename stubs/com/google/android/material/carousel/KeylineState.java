// Stand-in for Material KeylineState, only its Keyline: a focal line of the carousel; the debug decoration draws
// one line each.
package com.google.android.material.carousel;

public final class KeylineState {
    public static final class Keyline {
    }
}
