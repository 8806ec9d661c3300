/*
 * Wraps a Throwable as a serializable value. Two wrappers are equal when Intrinsics.areEqual finds
 * their exceptions equal, and the hash is taken from the exception.
 */
package app.util2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    public final boolean equals(Object obj) {
        return obj instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure)obj).exception);
    }

    public final int hashCode() {
        return this.exception.hashCode();
    }

    public final String toString() {
        return "Failure(" + this.exception + ')';
    }


}
