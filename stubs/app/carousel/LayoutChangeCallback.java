// Stand-in for an unidentified library listener, told when its view's layout changes.
package app.carousel;

public interface LayoutChangeCallback {
    void onLayoutChange();
}
