/*
 * Computes a value once on first request from a Producer, using double-checked locking so that
 * concurrent callers share a single result.
 */
package app.util2;

import kotlin.UNINITIALIZED_VALUE;

import java.io.Serializable;

import app.func.Producer;

public final class SynchronizedLazy implements Serializable {
    public volatile Object value;
    public Producer initializer;
    public final Object lock;

    public SynchronizedLazy(Producer initializer) {
        this.initializer = initializer;
        // The value counts as unset for as long as it is still UNINITIALIZED_VALUE.INSTANCE.
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    public final Object getValue() {
        Object current = this.value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        // The volatile read lets calls after initialization return without taking the lock.
        if (current != uninitialized) {
            return current;
        } else {
            synchronized(this.lock) {
                Object result = this.value;
                // Checking again under the lock stops a second thread from running the initializer
                // after the first has finished.
                if (result == uninitialized) {
                    Producer init = this.initializer;
                    result = init.invoke();
                    this.value = result;
                    // Dropping the initializer releases whatever it references.
                    this.initializer = null;
                }

                return result;
            }
        }
    }

    public final String toString() {
        // Reports the state without forcing initialization.
        return this.value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

}
