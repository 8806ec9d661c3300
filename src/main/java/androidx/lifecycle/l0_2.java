package androidx.lifecycle;

import app.func.ValueMapper;

/** The app's merged lambdas (R8 class l0_2), one case per kind. */
public final class l0_2 implements ValueMapper {
    public final int kind;
    public final Object target;

    public l0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 0:
                // a polymorphic context key's safe cast: { it as? E } for the element class in target
                return ((Class<?>) target).isInstance(value) ? value : null;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
