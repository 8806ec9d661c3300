package app.quanevio;

import androidx.appcompat.widget.w_2;

import app.func.l_2;
import n3.a_2;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.a1_2;
import com.google.ar.sceneform.rendering.f1_2;
import com.google.ar.sceneform.rendering.i_2;

import java.util.Iterator;
import java.util.function.Consumer;

/**
 * kind selects the behaviour. Kinds 0 to 12 cast target to l_2 and pass it the accepted value. Any
 * other kind ignores target and treats the value as a Node.
 */
public final class NodeConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public NodeConsumer(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 1: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 2: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 3: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 4: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 5: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 6: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 7: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 8: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 9: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 10: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 11: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
            case 12: {
                l_2 callback = (l_2) target;
                a_2.z(callback, "$tmp0");
                callback.d(obj);
                return;
            }
        }
        // If a non-Node value reaches this point, the cast throws ClassCastException.
        Node node = (Node) obj;
        // Nodes with u unset are left untouched.
        if (!node.u) {
            return;
        }
        f1_2 instance = node.x;
        a1_2 renderable = instance == null ? null : instance.b;
        if (renderable != null) {
            i_2 state = renderable.h;
            int n = state.a;
            // Refresh only when the value changed and is set
            if (n != node.w && n != 0) {
                node.m();
                node.w = state.a;
            }
        }
        Iterator iterator = node.A.iterator();
        if (iterator.hasNext()) {
            w_2.u(iterator.next());
            throw null;
        }
    }
}
