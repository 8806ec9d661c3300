package androidx.lifecycle;

import app.func.ValueMapper;

/** The app's merged ValueMapper lambdas (a key's safe cast), one case per kind. */
public final class SafeCastMapper implements ValueMapper {
    public final int kind;
    public final Object target;

    public SafeCastMapper(int kind, Object target) {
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
