// Stand-in for Filament's Engine: makes swap chains for surfaces.
package com.google.android.filament;

public class Engine {
    public SwapChain createSwapChain(Object surface) {
        return new SwapChain(surface);
    }
}
