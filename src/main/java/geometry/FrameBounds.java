package geometry;

/**
 * Where the 2D preview puts the device's screen, in the editor's screen coordinates.
 */
public final class FrameBounds {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
