/*
 * Finds, once at class load, the public Throwable method addSuppressed that takes a single
 * Throwable, and keeps it in a static field, or null if the runtime has none.
 */
package util.throwable;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class SuppressionReflection {
    /**
     * Null when no matching method exists, so callers must check it before invoking.
     */
    public static final Method addSuppressedMethod;

    static {
        Method method;
        Method[] throwableMethods = Throwable.class.getMethods();
        Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
        int length = throwableMethods.length;
        int i = 0;
        while (true) {
            // Running off the end sets method to null, so the last entry examined is never kept by
            // mistake.
            if (i >= length) {
                method = null;
                break;
            }
            method = throwableMethods[i];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                // The ternary yields null for any arity other than one, so only an overload with a
                // single parameter of exactly Throwable matches.
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = method;
        // getSuppressed is searched for as well, but the result is not kept
        int length2 = throwableMethods.length;
        int i2 = 0;
        while (i2 < length2 && !Intrinsics.areEqual(throwableMethods[i2].getName(), "getSuppressed")) {
            i2++;
        }
    }
}
