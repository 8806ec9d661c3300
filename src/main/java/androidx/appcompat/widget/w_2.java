package androidx.appcompat.widget;

/**
 * The app's R8-merged class. m is the non-null check R8 leaves for an enum it unboxed to its ordinal plus one,
 * where 0 stands for null.
 */
public final class w_2 {
    private w_2() {
    }

    public static void m(int value, String name) {
        if (value == 0) throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }
}
