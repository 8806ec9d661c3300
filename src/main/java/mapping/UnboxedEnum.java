package mapping;

/**
 * Unboxed enum values are stored as ordinal + 1; this gives the ordinal back.
 */
public final class UnboxedEnum {
    private UnboxedEnum() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
