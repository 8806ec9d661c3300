package app.editor;

import app.func.ValueMapper;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Redraws the editor canvas on every value received. The Integer value and kind do not change what
 * happens.
 */
public final class ViewInvalidator extends Lambda implements ValueMapper {
    public final int kind;
    public final EditorFragment this$0;

    public ViewInvalidator(EditorFragment editorFragment, int i) {
        super(1);
        this.kind = i;
        this.this$0 = editorFragment;
    }

    public final void invoke(Integer num) {
        switch (kind) {
            case 0:
            default:
                this.this$0.getBinding().canvas.invalidate();
                return;
            case 1:
                this.this$0.getBinding().canvas.invalidate();
                return;
        }
    }

    @Override // app.func.ValueMapper
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
            default:
                // apply expects an Integer. Any other type fails this cast before the canvas is
                // invalidated.
                invoke((Integer) obj);
                return Unit.INSTANCE;
            case 1:
                invoke((Integer) obj);
                return Unit.INSTANCE;
        }
    }
}
