// Stand-in for Sceneform's Material: an opaque colour material and the float parameters set on it.
package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

public final class Material {
    private final Map<String, Object> parameters = new HashMap<>();

    public Material(Color color) {
        parameters.put("color", new Color(color));
    }

    public void setFloat(String name, float value) {
        parameters.put(name, value);
    }

    public Float getFloat(String name) {
        return (Float) parameters.get(name);
    }

    public Color getColor() {
        return new Color((Color) parameters.get("color"));
    }
}
