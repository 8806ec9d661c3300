// Stand-in for androidx BackStackRecord: a fragment transaction.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class BackStackRecord {
    static final class Op {
        final int containerId;
        final Fragment added;
        final List<Fragment> removed = new ArrayList<>();

        Op(int containerId, Fragment added) {
            this.containerId = containerId;
            this.added = added;
        }
    }

    private final FragmentManager manager;
    final List<Op> ops = new ArrayList<>();
    private boolean mAddToBackStack;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** setReorderingAllowed(true) */
    public BackStackRecord setReorderingAllowed() {
        // The flag is dropped here, whereas androidx keeps it so the manager may reorder and merge
        // operations.
        return this;
    }

    public BackStackRecord replace(int containerId, Fragment fragment) {
        ops.add(new Op(containerId, fragment));
        return this;
    }

    /** addToBackStack(null) */
    public BackStackRecord addToBackStack() {
        mAddToBackStack = true;
        return this;
    }

    /** commit() is commitInternal(false): runs the operations at once. */
    public int commitInternal(boolean allowStateLoss) {
        // allowStateLoss is unused here; androidx throws IllegalStateException when a commit comes
        // after the state is saved and it is false.
        for (Op op : ops) manager.replace(op, mAddToBackStack);
        if (mAddToBackStack) manager.backStack.add(this);
        return mAddToBackStack ? manager.backStack.size() - 1 : -1;
    }
}
