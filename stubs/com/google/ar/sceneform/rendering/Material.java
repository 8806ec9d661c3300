// Stand-in for Sceneform's Material: an opaque colour material and the float parameters set on it.
package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

public final class Material {
    private final Map<String, Object> parameters = new HashMap<>();

    public Material(g_2 color) {
        parameters.put("color", new g_2(color));
    }

    public void setFloat(String name, float value) {
        parameters.put(name, value);
    }

    public Float getFloat(String name) {
        return (Float) parameters.get(name);
    }

    public g_2 getColor() {
        return new g_2((g_2) parameters.get("color"));
    }
}
