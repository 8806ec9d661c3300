// Stand-in for androidx ItemTouchHelper.RecoverAnimation, kept in package w0 where its callers import it: a row going
// back after a gesture; e its holder.
package w0;

public final class RecoverAnimation {
    public final ViewHolder e;

    public RecoverAnimation(ViewHolder holder) {
        this.e = holder;
    }
}
