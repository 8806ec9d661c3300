package androidx.activity;

import app.draralio.FrameSelectorFragment;
import app.editor.EditorFragment;
import app.editor.ResultRunnable;
import app.func.Producer;
import kotlin.Unit;

/**
 * The editor's merged callback lambdas under androidx.activity: Producers told apart by kind.
 */
public final class EditorCallback implements Producer {
    public final int kind;
    public final Object target;

    public EditorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2: {
                // A background job ended well: the editor is restored on the main thread.
                EditorFragment fragment = (EditorFragment) target;
                fragment.mainHandler.post(new ResultRunnable(fragment, 0));
                return Unit.INSTANCE;
            }
            case 3: {
                EditorFragment fragment = (EditorFragment) target;
                fragment.mainHandler.post(new ResultRunnable(fragment, 1));
                return Unit.INSTANCE;
            }
            case 4:
                // The queue's add tile: more images, appended to the ones there.
                ((EditorFragment) target).pickImages(false);
                return Unit.INSTANCE;
            case 5:
            case 6:
                // A frame type was chosen (from a filtered list, or from the first one): its punch-hole row follows.
                ((FrameSelectorFragment) target).updatePunchHoleLabel();
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
