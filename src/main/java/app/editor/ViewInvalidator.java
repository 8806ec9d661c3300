/*
 * A one-argument Kotlin lambda and ValueMapper that redraws the fragment's canvas each time it
 * gets a value. The value is cast to Integer but not otherwise used, and both kinds behave the
 * same. apply always returns Unit.INSTANCE.
 */
package app.editor;

import app.func.ValueMapper;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ViewInvalidator extends Lambda implements ValueMapper {
    public final int kind;
    public final EditorFragment fragment;

    public ViewInvalidator(EditorFragment fragment, int kind) {
        // 1 is the lambda's arity, which matches the single value apply accepts.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void invoke(Integer color) {
        switch (kind) {
            case 0:
            default:
                this.fragment.getBinding().canvas.invalidate();
                return;
            case 1:
                this.fragment.getBinding().canvas.invalidate();
                return;
        }
    }

    @Override // app.func.ValueMapper
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
            default:
                // A non-null value that is not an Integer throws ClassCastException here. A null
                // value passes the cast and still triggers the redraw.
                invoke((Integer) value);
                return Unit.INSTANCE;
            case 1:
                invoke((Integer) value);
                return Unit.INSTANCE;
        }
    }
}
