// Stand-in for Sceneform's rendering.Color: red, green, blue and alpha in 0..1.
package com.google.ar.sceneform.rendering;

/**
 * Keeps only these members; Sceneform's Color also has float-channel constructors and setters.
 */
public final class Color {
    public float r;
    public float g;
    public float b;
    public float a;

    public Color(int argb) {
        r = ((argb >> 16) & 0xFF) / 255f;
        g = ((argb >> 8) & 0xFF) / 255f;
        b = (argb & 0xFF) / 255f;
        a = ((argb >>> 24) & 0xFF) / 255f;
    }

    public Color(Color color) {
        r = color.r;
        g = color.g;
        b = color.b;
        a = color.a;
    }

    public int toArgb() {
        return (Math.round(a * 255) << 24) | (Math.round(r * 255) << 16) | (Math.round(g * 255) << 8) | Math.round(b * 255);
    }
}
