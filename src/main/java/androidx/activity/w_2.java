package androidx.activity;

import app.func.Producer;

/**
 * The app's merged lambdas under androidx.activity (R8 name w_2): Producers told apart by kind.
 */
public final class w_2 implements Producer {
    public final int kind;
    public final Object target;

    public w_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
            case 3:
            case 4:
                throw new UnsupportedOperationException("w_2 kind " + kind
                        + " missing: app.editor.EditorFragment in the build (it comes with the app's core files)");
            default:
                throw new UnsupportedOperationException("w_2 kind " + kind + " missing");
        }
    }
}
