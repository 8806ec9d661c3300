/*
 * Keeps a sceneform Node's collider in step with its renderable, or hands a value on to a
 * ValueMapper, depending on the integer kind fixed at construction. For the Node path, an active
 * node is compared against the change id of its current renderable. The node's collider is
 * refreshed once per new non-zero id, and the stored renderableId records that id so later calls
 * skip it. The lifecycle listeners are read only after that check.
 */
package app.quanevio;


import app.func.ValueMapper;
import kotlin.jvm.internal.Intrinsics;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Renderable;
import com.google.ar.sceneform.rendering.RenderableInstance;
import com.google.ar.sceneform.utilities.ChangeId;

import java.util.Iterator;
import java.util.function.Consumer;

/**
 * kind selects the behaviour. Kinds 0 to 12 cast target to ValueMapper and pass it the accepted value. Any
 * other kind ignores target and treats the value as a Node.
 */
public final class NodeConsumer implements Consumer {
    /**
     * Final, so one instance always takes the same branch of accept for its whole life.
     */
    public final int kind;
    /**
     * Read only by kinds 0 to 12; for those it must be a non-null ValueMapper or accept throws
     * before apply is reached.
     */
    public final Object target;

    public NodeConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        Object target = this.target;
        switch (kind) {
            // Cases 0 to 12 are identical, and each returns right after apply so it never falls
            // through into the Node logic below.
            case 0: {
                ValueMapper callback = (ValueMapper) target;
                // Fails with an exception when target is null, so apply is never called with a
                // missing callback.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 1: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 2: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 3: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 4: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 5: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 6: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 7: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 8: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 9: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 10: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 11: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
            case 12: {
                ValueMapper callback = (ValueMapper) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.apply(value);
                return;
            }
        }
        // Reached only for kinds outside 0 to 12; a value that is not a Node makes this cast throw
        // ClassCastException.
        Node node = (Node) value;
        // Nodes with active unset are left untouched.
        if (!node.active) {
            return;
        }
        RenderableInstance instance = node.renderableInstance;
        // A node without a renderable instance, or an instance without a renderable, skips the
        // collider step but still goes on to the listener step.
        Renderable renderable = instance == null ? null : instance.renderable;
        if (renderable != null) {
            ChangeId changeId = renderable.changeId;
            int id = changeId.id;
            // Refresh only when the value changed and is set
            if (id != node.renderableId && id != 0) {
                // With renderableId 3 and a change id of 4, the collider is rebuilt and
                // renderableId becomes 4, so a second call while the id is still 4 does nothing;
                // an id of 0 never triggers a rebuild.
                node.refreshCollider();
                node.renderableId = changeId.id;
            }
        }
        Iterator iterator = node.lifecycleListeners.iterator();
        if (iterator.hasNext()) {
            Intrinsics.checkNotNull(iterator.next());
            throw null;
        }
    }
}
