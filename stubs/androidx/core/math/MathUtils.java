// Stand-in for androidx.core MathUtils: clamp.
package androidx.core.math;

public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
