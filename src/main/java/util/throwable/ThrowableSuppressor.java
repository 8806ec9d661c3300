/*
 * Attaches one throwable to another as suppressed through the reflectively found method, and
 * supplies a Random instance.
 */
package util.throwable;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class ThrowableSuppressor {
    /**
     * Does nothing when the method was not found. Any exception from the null checks or the
     * reflective call, including an InvocationTargetException, is rethrown unchanged through
     * sneakyThrow.
     */
    public void addSuppressed(Throwable resultThrowable, Throwable suppressedThrowable) {
        try {
            Intrinsics.checkNotNullParameter(resultThrowable, "cause");
            Intrinsics.checkNotNullParameter(suppressedThrowable, "exception");
            Method method = SuppressionReflection.addSuppressedMethod;
            if (method != null) {
                method.invoke(resultThrowable, suppressedThrowable);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Random defaultPlatformRandom() {
        // Returns a new instance on each call.
        return new FallbackThreadLocalRandom();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates as it is. The
        // declared RuntimeException return type lets callers write throw sneakyThrow(...), though
        // the method never returns.
        throw (T) thrown;
    }
}
