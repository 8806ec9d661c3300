// Stand-in for Filament's View: the rendering options the app sets (blend mode, dynamic resolution, anti-aliasing).
package com.google.android.filament;

/**
 * The setters here only keep their arguments for the getters to return, while Filament's View also
 * passes each setting to its native engine.
 */
public class View {
    public enum BlendMode { OPAQUE, TRANSLUCENT }

    public enum AntiAliasing { NONE, FXAA }

    public enum QualityLevel { LOW, MEDIUM, HIGH, ULTRA }

    public static class DynamicResolutionOptions {
        public boolean enabled;
        public boolean homogeneousScaling;
        public float minScale = 0.5f;
        public float maxScale = 1f;
        public float sharpness = 0.9f;
        public QualityLevel quality = QualityLevel.LOW;
    }

    private BlendMode blendMode = BlendMode.OPAQUE;
    private AntiAliasing antiAliasing = AntiAliasing.FXAA;
    private DynamicResolutionOptions dynamicResolution = new DynamicResolutionOptions();

    public void setBlendMode(BlendMode mode) {
        blendMode = mode;
    }

    public BlendMode getBlendMode() {
        return blendMode;
    }

    public void setAntiAliasing(AntiAliasing type) {
        antiAliasing = type;
    }

    public AntiAliasing getAntiAliasing() {
        return antiAliasing;
    }

    public void setDynamicResolutionOptions(DynamicResolutionOptions options) {
        dynamicResolution = options;
    }

    public DynamicResolutionOptions getDynamicResolutionOptions() {
        return dynamicResolution;
    }
}
