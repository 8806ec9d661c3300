/*
 * Base for arrangement states: it carries a mutable position, which is 0 unless one is given, and
 * leaves apply to subclasses.
 */
package app.carousel;

public abstract class ArrangementState {
    public int position;

    public ArrangementState() {
        this.position = 0;
    }

    public abstract void apply();

    public ArrangementState(int position) {
        this.position = position;
    }
}
