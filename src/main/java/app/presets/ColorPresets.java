package app.presets;

import app.model.ColorOption;

/** The 3D device's frame-colour presets; the first is the starting one. */
public final class ColorPresets {
    public static final ColorOption[] colors = {
            new ColorOption(0xFF2B2B2EL, 0xFF55555AL),
            new ColorOption(0xFFE6E6E8L, 0xFFB4B4B8L),
            new ColorOption(0xFF1F3F73L, 0xFF6D8FC7L),
            new ColorOption(0xFF2F5D3AL, 0xFF8DB89AL),
            new ColorOption(0xFF8A2433L, 0xFFE0A3ADL),
    };

    private ColorPresets() {
    }
}
