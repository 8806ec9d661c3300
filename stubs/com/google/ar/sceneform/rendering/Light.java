// Stand-in for Sceneform's Light: a directional light made from its builder.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public final class Light {
    /** Light.Builder for a directional light. */
    public static final class Builder {
        public boolean castShadows = true;
        public Vector3 direction = new Vector3(0f, 0f, -1f);
        public Color color = new Color(0xFFFFFFFF);
        /** in lux */
        public float intensity = 420f;
    }

    public final boolean castShadows;
    public final Vector3 direction;
    public final Color color;
    public final float intensity;

    public Light(Builder builder) {
        castShadows = builder.castShadows;
        direction = new Vector3(builder.direction);
        color = new Color(builder.color);
        intensity = builder.intensity;
    }
}
