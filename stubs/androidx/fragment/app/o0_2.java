// Stand-in for androidx FragmentManager (R8 name o0_2): runs transactions at once and keeps their back stack.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class o0_2 {
    final x_2 activity;
    final List<t_2> attached = new ArrayList<>();
    final List<a_2> backStack = new ArrayList<>();

    o0_2(x_2 activity) {
        this.activity = activity;
    }

    /** getBackStackEntryCount */
    public int B() {
        return backStack.size();
    }

    /** popBackStack: undoes the last transaction put on the back stack. */
    public void N() {
        if (backStack.isEmpty()) return;
        a_2 record = backStack.remove(backStack.size() - 1);
        for (int i = record.ops.size() - 1; i >= 0; i--) {
            a_2.Op op = record.ops.get(i);
            remove(op.added, true);
            for (t_2 removed : op.removed) add(op.containerId, removed);
        }
    }

    public List<t_2> getFragments() {
        return new ArrayList<>(attached);
    }

    void replace(a_2.Op op, boolean kept) {
        for (t_2 fragment : new ArrayList<>(attached)) {
            if (fragment.view != null && fragment.view.getParent() == container(op.containerId)) {
                op.removed.add(fragment);
                remove(fragment, !kept);
            }
        }
        add(op.containerId, op.added);
    }

    private ViewGroup container(int id) {
        View found = activity.findViewById(id);
        if (!(found instanceof ViewGroup)) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        return (ViewGroup) found;
    }

    private void add(int containerId, t_2 fragment) {
        ViewGroup container = container(containerId);
        fragment.manager = this;
        attached.add(fragment);
        fragment.createView(container);
        if (fragment.view != null) container.addView(fragment.view);
        fragment.D();
    }

    /** Takes the fragment's view out; a fragment that is not kept on the back stack is destroyed too. */
    private void remove(t_2 fragment, boolean destroy) {
        if (!attached.remove(fragment)) return;
        fragment.C();
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        if (destroy) fragment.y();
        fragment.destroyView();
    }
}
