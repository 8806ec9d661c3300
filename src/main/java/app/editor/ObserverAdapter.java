/*
 * Adapts a ValueMapper into a LiveData Observer that passes each changed value straight to the
 * mapper. The kind field is stored but every branch of the constructor, onChanged, equals and
 * hashCode does the same thing. Equality and hashing depend only on the wrapped target, so two
 * adapters around the same mapper are treated as equal observers whatever their kind.
 */
package app.editor;

import androidx.lifecycle.Observer;

import app.func.ValueMapper;
import app.lambda.ValueFunction;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, ValueFunction {
    public final int kind;
    /**
     * Gets every observed value. hashCode calls target.hashCode() directly, so hashing needs a
     * non-null target.
     */
    public final ValueMapper target;

    public ObserverAdapter(ValueMapper target, int kind) {
        this.kind = kind;
        // Every case stores the same target. Kind 0 goes through the default branch.
        switch (kind) {
            case 1:
                this.target = target;
                return;
            case 2:
                this.target = target;
                return;
            case 3:
                this.target = target;
                return;
            case 4:
                this.target = target;
                return;
            default:
                this.target = target;
                return;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Each branch forwards the value unchanged, and the result of apply is dropped.
        switch (this.kind) {
            case 0:
                this.target.apply(value);
                return;
            case 1:
                this.target.apply(value);
                return;
            case 2:
                this.target.apply(value);
                return;
            case 3:
                this.target.apply(value);
                return;
            default:
                this.target.apply(value);
                return;
        }
    }

    @Override
    public final boolean equals(Object o) {
        // True only when o is both an Observer and a ValueFunction and holds an equal target.
        // Intrinsics.areEqual treats two null targets as equal. The kind is never compared.
        switch (this.kind) {
            case 0:
                if (o instanceof Observer) {
                    return (o instanceof ValueFunction) && Intrinsics.areEqual(this.target, ((ObserverAdapter) o).target);
                }
                return false;
            case 1:
                if (o instanceof Observer) {
                    return (o instanceof ValueFunction) && Intrinsics.areEqual(this.target, ((ObserverAdapter) o).target);
                }
                return false;
            case 2:
                if (o instanceof Observer) {
                    return (o instanceof ValueFunction) && Intrinsics.areEqual(this.target, ((ObserverAdapter) o).target);
                }
                return false;
            case 3:
                if (o instanceof Observer) {
                    return (o instanceof ValueFunction) && Intrinsics.areEqual(this.target, ((ObserverAdapter) o).target);
                }
                return false;
            default:
                if (o instanceof Observer) {
                    return (o instanceof ValueFunction) && Intrinsics.areEqual(this.target, ((ObserverAdapter) o).target);
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the target, which matches equals because equals also ignores kind.
        switch (this.kind) {
            case 0:
                return this.target.hashCode();
            case 1:
                return this.target.hashCode();
            case 2:
                return this.target.hashCode();
            case 3:
                return this.target.hashCode();
            default:
                return this.target.hashCode();
        }
    }
}
