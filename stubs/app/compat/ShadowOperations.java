// Stand-in for Material ShapePath's shadow compat operation: a corner's or edge's shadow steps and where they go.
package app.compat;

import android.graphics.Matrix;

import java.util.List;

public final class ShadowOperations {
    public final List<float[]> operations;
    public final Matrix transform;

    public ShadowOperations(List<float[]> operations, Matrix transform) {
        this.operations = operations;
        this.transform = transform;
    }
}
