package mapping;

/**
 * Unboxed enum values are stored as ordinal + 1; this gives the ordinal back.
 */
public final class ConfigIndexMapper {
    private ConfigIndexMapper() {
    }

    public static int toIndex(int value) {
        return value - 1;
    }
}
