// Stand-in for androidx.appcompat MenuPresenter.Callback (R8 name b0_2): l asks to open a sub-menu, b says the
// menu closed.
package g;

public interface b0_2 {
    boolean l(o_2 menu);

    void b(o_2 menu, boolean allMenusAreClosing);
}
