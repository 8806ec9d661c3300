// Stand-in for Filament's SwapChain: the native surface frames go to.
package com.google.android.filament;

public class SwapChain {
    public final Object surface;

    public SwapChain(Object surface) {
        this.surface = surface;
    }
}
