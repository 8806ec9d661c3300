package androidx.lifecycle;

import android.view.View;

import app.draralio.FrameSelectorFragment;
import app.editor.EditorFragment;
import app.func.Producer;
import kotlin.Unit;

/**
 * The app's merged lambdas under androidx.lifecycle that answer a change (the queue emptied, a colour chosen):
 * Producers told apart by kind.
 */
public final class ChangeCallback implements Producer {
    public final int kind;
    public final Object target;

    public ChangeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2: {
                // The queue was emptied: the editor has no screenshots, so the queue's toggle goes and the queue closes.
                EditorFragment fragment = (EditorFragment) target;
                fragment.getBinding().imageLayer.setVisibility(View.INVISIBLE);
                fragment.getParentFragmentManager().popBackStack();
                return Unit.INSTANCE;
            }
            case 3:
                // A frame colour was chosen: the preview redraws in it.
                ((FrameSelectorFragment) target).frameState.host.canvas.invalidate();
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
