package app.util;

import java.nio.charset.Charset;
import java.util.Random;

/**
 * Each thread gets its own value, created on its first get(), so a Random is never shared between
 * threads.
 */
public final class ThreadLocalDefaults extends ThreadLocal {
    public final int mode;

    public ThreadLocalDefaults(int mode) {
        super();
        this.mode = mode;
    }

    // Mode 0 supplies a UTF-8 charset, any other mode a Random.
    @Override
    public final Object initialValue() {
        switch (mode) {
            case 0:
                return Charset.forName("UTF-8");
            default:
                return new Random();
        }
    }
}
