// Stand-in for androidx.appcompat MenuPresenter.Callback, under the name its one implementer uses: l asks to open a
// sub-menu (onOpenSubMenu), b says the menu closed (onCloseMenu).
package g;

public interface b0_2 {
    boolean l(MenuBuilder menu);

    void b(MenuBuilder menu, boolean allMenusAreClosing);
}
