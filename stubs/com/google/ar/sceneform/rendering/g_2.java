// Stand-in for Sceneform's rendering.Color (R8 name g_2): a, b, c, d are red, green, blue and alpha in 0..1.
package com.google.ar.sceneform.rendering;

public final class g_2 {
    public float a;
    public float b;
    public float c;
    public float d;

    public g_2(int argb) {
        a = ((argb >> 16) & 0xFF) / 255f;
        b = ((argb >> 8) & 0xFF) / 255f;
        c = (argb & 0xFF) / 255f;
        d = ((argb >>> 24) & 0xFF) / 255f;
    }

    public g_2(g_2 color) {
        a = color.a;
        b = color.b;
        c = color.c;
        d = color.d;
    }

    public int toArgb() {
        return (Math.round(d * 255) << 24) | (Math.round(a * 255) << 16) | (Math.round(b * 255) << 8) | Math.round(c * 255);
    }
}
