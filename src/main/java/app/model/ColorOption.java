package app.model;

/** A frame-colour preset of the 3D device: the body colour and the accent colour (buttons, rings, hinge). */
public final class ColorOption {
    public final long bodyColor;
    public final long accentColor;

    public ColorOption(long bodyColor, long accentColor) {
        this.bodyColor = bodyColor;
        this.accentColor = accentColor;
    }
}
