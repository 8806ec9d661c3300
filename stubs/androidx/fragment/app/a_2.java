// Stand-in for androidx BackStackRecord (R8 name a_2): a fragment transaction.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    static final class Op {
        final int containerId;
        final t_2 added;
        final List<t_2> removed = new ArrayList<>();

        Op(int containerId, t_2 added) {
            this.containerId = containerId;
            this.added = added;
        }
    }

    private final o0_2 manager;
    final List<Op> ops = new ArrayList<>();
    private boolean addToBackStack;

    public a_2(o0_2 manager) {
        this.manager = manager;
    }

    /** setReorderingAllowed(true) */
    public a_2 k() {
        return this;
    }

    /** replace(containerId, fragment) */
    public a_2 j(int containerId, t_2 fragment) {
        ops.add(new Op(containerId, fragment));
        return this;
    }

    /** addToBackStack(null) */
    public a_2 c() {
        addToBackStack = true;
        return this;
    }

    /** commit: runs the operations at once. */
    public int e(boolean allowStateLoss) {
        for (Op op : ops) manager.replace(op, addToBackStack);
        if (addToBackStack) manager.backStack.add(this);
        return addToBackStack ? manager.backStack.size() - 1 : -1;
    }
}
