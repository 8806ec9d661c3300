// Stand-in for androidx CoordinatorLayout.Behavior: the base of the sheet and swipe behaviours.
package app.layout;

public abstract class LayoutBehavior {
}
