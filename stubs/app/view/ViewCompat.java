// Stand-in for androidx.core ViewCompat's static map of views to their property animators (its callers only read it),
// kept in package app.view where its callers import it.
package app.view;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap sViewPropertyAnimatorMap = new WeakHashMap();
}
