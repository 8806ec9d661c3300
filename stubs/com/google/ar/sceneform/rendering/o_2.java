// Stand-in for Sceneform's Light (R8 name o_2): a directional light made from its builder.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class o_2 {
    public final boolean castShadows;
    public final Vector3 direction;
    public final g_2 color;
    public final float intensity;

    public o_2(n_2 builder) {
        castShadows = builder.b;
        direction = new Vector3(builder.d);
        color = new g_2(builder.e);
        intensity = builder.f;
    }
}
