package util.throwable;

import java.lang.reflect.Method;

import checks.ParamChecks;
import strategy.DefaultStrategy;
import strategy.Strategy;

public class ThrowableSuppressor {
    /**
     * Attaches the suppressed throwable by reflection, and does nothing when no method was found.
     * Any failure, including a null argument, is rethrown as is without wrapping.
     */
    public void addSuppressed(Throwable resultThrowable, Throwable suppressedThrowable) {
        try {
            ParamChecks.checkParameter(resultThrowable, "cause");
            ParamChecks.checkParameter(suppressedThrowable, "exception");
            Method method = SuppressionReflection.addSuppressedMethod;
            if (method != null) {
                method.invoke(resultThrowable, suppressedThrowable);
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; the throw keyword here only ends the flow for the
            // compiler.
            throw sneakyThrow(thrown);
        }
    }

    public Strategy createStrategy() {
        return new DefaultStrategy();
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
