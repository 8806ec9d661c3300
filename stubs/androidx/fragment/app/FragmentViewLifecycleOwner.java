// Stand-in for androidx FragmentViewLifecycleOwner: alive from the view's creation to its
// destruction; LiveData drops its observers when it ends.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentViewLifecycleOwner {
    private final List<Runnable> onDestroy = new ArrayList<>();
    private boolean destroyed;

    public boolean isDestroyed() {
        return destroyed;
    }

    public void addOnDestroy(Runnable action) {
        onDestroy.add(action);
    }

    void destroy() {
        destroyed = true;
        for (Runnable action : new ArrayList<>(onDestroy)) action.run();
        onDestroy.clear();
    }
}
