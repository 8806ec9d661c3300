// Stand-in for androidx CoordinatorLayout, only its Behavior: the base of the sheet and swipe behaviours.
package androidx.coordinatorlayout.widget;

public final class CoordinatorLayout {
    private CoordinatorLayout() {
    }

    public abstract static class Behavior {
    }
}
