// Stand-in for androidx ItemTouchHelper.RecoverAnimation (R8 name v_2): a row going back after a gesture; e its holder.
package w0;

public final class v_2 {
    public final k1_2 e;

    public v_2(k1_2 holder) {
        this.e = holder;
    }
}
