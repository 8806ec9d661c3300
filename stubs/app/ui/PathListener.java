// Stand-in for Material ShapeAppearancePathProvider.PathListener: target is the drawable told of each corner's
// and edge's path (its shadow operations).
package app.ui;

public final class PathListener {
    public final Object target;

    public PathListener(Object target) {
        this.target = target;
    }
}
