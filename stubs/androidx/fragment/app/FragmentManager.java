// Stand-in for androidx FragmentManager: runs transactions at once and keeps their back stack.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {
    final FragmentActivity activity;
    final List<Fragment> attached = new ArrayList<>();
    final List<BackStackRecord> backStack = new ArrayList<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Undoes the last transaction put on the back stack. */
    public void popBackStack() {
        // The pop runs at once, whereas androidx's popBackStack only enqueues it to run later on
        // the main thread.
        if (backStack.isEmpty()) return;
        BackStackRecord record = backStack.remove(backStack.size() - 1);
        for (int i = record.ops.size() - 1; i >= 0; i--) {
            BackStackRecord.Op op = record.ops.get(i);
            remove(op.added, true);
            for (Fragment removed : op.removed) add(op.containerId, removed);
        }
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(attached);
    }

    void replace(BackStackRecord.Op op, boolean kept) {
        for (Fragment fragment : new ArrayList<>(attached)) {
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

    private void add(int containerId, Fragment fragment) {
        ViewGroup container = container(containerId);
        fragment.manager = this;
        attached.add(fragment);
        fragment.createView(container);
        if (fragment.view != null) container.addView(fragment.view);
        // Only onResume is called; androidx first runs onCreate, onViewCreated and onStart as
        // well.
        fragment.onResume();
    }

    /** Takes the fragment's view out; a fragment that is not kept on the back stack is destroyed too. */
    private void remove(Fragment fragment, boolean destroy) {
        if (!attached.remove(fragment)) return;
        fragment.onPause();
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        if (destroy) fragment.onDestroy();
        fragment.destroyView();
    }
}
