// Stand-in for androidx ViewCompat's static map of views to their property animators (its callers only read it).
package app.view;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap weakMap = new WeakHashMap();
}
