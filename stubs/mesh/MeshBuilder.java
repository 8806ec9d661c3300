// Stand-in for androidx ViewBindings.findChildViewById, under the name its callers give it: the first view with
// the id among a root's children, as generated view bindings find them.
package mesh;

import android.view.View;
import android.view.ViewGroup;

public final class MeshBuilder {
    private MeshBuilder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return (T) found;
        }
        return null;
    }
}
