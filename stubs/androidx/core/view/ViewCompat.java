// Stand-in for androidx.core ViewCompat's static map of views to their property animators (its callers only read it).
package androidx.core.view;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap sViewPropertyAnimatorMap = new WeakHashMap();
}
