// Stand-in for Sceneform's Light.Builder for a directional light (R8 name n_2): b casts shadows, d direction,
// e colour, f intensity in lux.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class n_2 {
    public boolean b = true;
    public Vector3 d = new Vector3(0f, 0f, -1f);
    public g_2 e = new g_2(0xFFFFFFFF);
    public float f = 420f;
}
