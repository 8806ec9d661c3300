// Stand-in for androidx FragmentViewLifecycleOwner (R8 name f1_2): alive from the view's creation to its
// destruction; LiveData drops its observers when it ends.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class f1_2 {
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
