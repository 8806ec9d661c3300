// Stand-in for androidx ViewBindings: findView is findChildViewById, the first view with the id under a view.
package mesh;

import android.view.View;
import android.view.ViewGroup;

public final class MeshBuilder {
    private MeshBuilder() {
    }

    public static View findView(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) return view;
        }
        return null;
    }
}
