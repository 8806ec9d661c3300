package app.frame2;

import app.func.ValueMapper;

import app.checks.ParamChecks;

import java.util.function.Consumer;

/**
 * Adapts a ValueMapper to java.util.function.Consumer; the result of apply is dropped.
 */
public final class ConsumerAdapter implements Consumer {
    /**
     * caseId only selects a switch branch. Every branch, default included, does the same thing, so
     * the value never changes the behaviour.
     */
    public final int caseId;
    public final ValueMapper function;

    /**
     * Any int is accepted for i; values outside 0..28 go to default, which behaves the same as
     * every listed case.
     */
    public ConsumerAdapter(ValueMapper valueMapper, int i) {
        this.caseId = i;
        this.function = valueMapper;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // Throws if function is null and reports it under the name $tmp0. obj itself is
                // passed on without a check, so null reaches apply.
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 1:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 2:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 3:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 4:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 5:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 6:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 7:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 8:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 9:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 10:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 11:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 12:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 13:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 14:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 15:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 16:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 17:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 18:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 19:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 20:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 21:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 22:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 23:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 24:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 25:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 26:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 27:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            case 28:
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
            default:
                // Default covers every caseId below 0 or above 28 and keeps the same contract as
                // the numbered cases.
                ParamChecks.checkNotNullParameter(this.function, "$tmp0");
                this.function.apply(obj);
                break;
        }
    }
}
