package viewmodel;

/**
 * The activity's shared state: the device's screen size and what the screens set.
 */
public final class ColorViewModel {
    public int screenWidth;
    public int screenHeight;
}
