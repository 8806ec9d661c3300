// Stand-in for Sceneform's Renderer.Mirror (R8 name i1): a surface the frames are copied to; a swap chain, b the
// surface, c the viewport.
package com.google.ar.sceneform.rendering;

import android.view.Surface;

import com.google.android.filament.SwapChain;
import com.google.android.filament.Viewport;

public final class i1 {
    public SwapChain a;
    public Surface b;
    public Viewport c;
}
