// Stand-in for androidx.appcompat MenuPresenter, only its Callback: onOpenSubMenu asks to open a sub-menu,
// onCloseMenu says the menu closed.
package androidx.appcompat.view.menu;

public interface MenuPresenter {
    interface Callback {
        boolean onOpenSubMenu(MenuBuilder menu);

        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
    }
}
