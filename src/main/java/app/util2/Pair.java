/*
 * Holds two values of any type as an immutable, serializable pair, with value-based equality and a
 * readable "(first, second)" form.
 */
package app.util2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;
    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof Pair)) {
                return false;
            } else {
                Pair other = (Pair)obj;
                // Compares first, then second, and treats two nulls as equal.
                return !Intrinsics.areEqual(this.first, other.first) ? false : Intrinsics.areEqual(this.second, other.second);
            }
        }
    }

    public final int hashCode() {
        int secondHash = 0;
        // The hash is 31 × hash(first) + hash(second), with null counting as 0; for example,
        // hashes 2 and 5 give 67.
        int firstHash = (this.first == null ? 0 : this.first.hashCode()) * 31;
        if (this.second != null) {
            secondHash = this.second.hashCode();
        }

        return firstHash + secondHash;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
