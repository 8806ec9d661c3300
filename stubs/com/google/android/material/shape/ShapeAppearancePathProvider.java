// Stand-in for Material ShapeAppearancePathProvider, only its PathListener (app.compat.ShapePathBuilder builds
// the paths): target is the drawable told of each corner's and edge's path (its shadow operations).
package com.google.android.material.shape;

public final class ShapeAppearancePathProvider {
    public static final class PathListener {
        public final Object target;

        public PathListener(Object target) {
            this.target = target;
        }
    }
}
