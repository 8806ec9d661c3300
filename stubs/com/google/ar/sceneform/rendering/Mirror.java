// Stand-in for Sceneform's Renderer.Mirror: a surface the frames are copied to.
package com.google.ar.sceneform.rendering;

import android.view.Surface;

import com.google.android.filament.SwapChain;
import com.google.android.filament.Viewport;

public final class Mirror {
    public SwapChain swapChain;
    public Surface surface;
    public Viewport viewport;
}
