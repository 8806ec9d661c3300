/*
 * Holds an int kind and an optional value, and the constructor used sets the kind. Kind 3 stores a
 * string and prints it in angle brackets, such as <name>. Kind 0 sets a SwipeDismissBehavior's
 * alpha distances and swipe direction and stores nothing. Kind 1 also stores nothing.
 */
package app.misc;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

public final class TaggedValue {
    public final int kind;
    public Object value;

    public TaggedValue() {
        this.kind = 1;
    }

    public TaggedValue(SwipeDismissBehavior swipeDismissBehavior) {
        this.kind = 0;
        Objects.requireNonNull(swipeDismissBehavior);
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
    }

    public TaggedValue(String symbol) {
        this.kind = 3;
        this.value = symbol;
    }

    @Override // Object
    public final String toString() {
        switch (this.kind) {
            case 3:
                return "<" + ((String) this.value) + ">";
            default:
                return super.toString();
        }
    }
}
