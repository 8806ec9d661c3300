/*
 * Lets a ValueMapper be used as a raw java.util.function.Consumer. accept switches on caseId, but
 * every one of its 30 branches (cases 0 through 28 and default) runs the same two steps: it checks
 * that function is non-null, then hands the value to function.apply. So caseId only picks a branch
 * and never changes what happens. Both fields are final and set once in the constructor, so one
 * adapter always forwards to the same mapper.
 */
package app.frame2;

import app.func.ValueMapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Consumer;

/**
 * Implements the raw Consumer type, so accept takes Object and no generic type check limits what
 * reaches the mapper.
 */
public final class ConsumerAdapter implements Consumer {
    /**
     * Read again on every accept call. It is final, so an adapter stays on one branch for its
     * whole life.
     */
    public final int caseId;
    /**
     * The mapper that receives each accepted value. The constructor stores it without a check, so
     * a null function is caught only when accept first runs, by checkNotNullParameter.
     */
    public final ValueMapper function;

    /**
     * Any int is accepted for caseId; values outside 0..28 go to default, which behaves the same as
     * every listed case.
     */
    public ConsumerAdapter(ValueMapper function, int caseId) {
        this.caseId = caseId;
        this.function = function;
    }

    /**
     * accept keeps nothing and returns nothing; its only effect is the apply call. Any exception
     * thrown by apply reaches the caller of accept unchanged, because no branch catches it.
     */
    @Override
    public final void accept(Object value) {
        // The branch order has no effect on results, since every case body is the same check
        // followed by the same call.
        switch (this.caseId) {
            case 0:
                // Throws if function is null and reports it under the name $tmp0. value itself is
                // passed on without a check, so null reaches apply.
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                // apply runs only after the check passes, so with a null function none of the
                // mapper's work happens.
                this.function.apply(value);
                break;
            // Same as case 0: the same null check on function, then the same forwarding of value.
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 16:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 19:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 20:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 21:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 22:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 23:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 24:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 25:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 26:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 27:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            case 28:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
            // Catches every caseId the cases do not list, such as -1 or 29.
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(value);
                break;
        }
    }
}
