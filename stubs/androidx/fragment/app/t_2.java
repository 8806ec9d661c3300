// Stand-in for androidx Fragment (R8 name t_2): a view made by x() inside its manager's container.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.b_2;
import androidx.activity.result.c_2;
import androidx.activity.result.e_2;

public class t_2 {
    /** mCalled: set by each lifecycle callback. */
    public boolean C;
    o0_2 manager;
    View view;
    f1_2 viewOwner;
    private final java.util.List<e_2> launchers = new java.util.ArrayList<>();

    /** onCreateView */
    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onDestroy */
    public void y() {
        C = true;
    }

    /** onPause */
    public void C() {
        C = true;
    }

    /** onResume */
    public void D() {
        C = true;
    }

    /** registerForActivityResult: the launcher asks the host activity once the fragment is attached. */
    public final e_2 O(c_2 callback, Object contract) {
        e_2 launcher = new e_2(this, callback);
        launchers.add(launcher);
        return launcher;
    }

    /** getParentFragmentManager */
    public final o0_2 m() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    /** requireActivity */
    public final x_2 P() {
        return m().activity;
    }

    /** requireContext */
    public final Context Q() {
        return P();
    }

    /** getLayoutInflater */
    public final LayoutInflater k() {
        return LayoutInflater.from(Q());
    }

    /** getResources */
    public final Resources o() {
        return Q().getResources();
    }

    /** getString */
    public final String r(int id) {
        return o().getString(id);
    }

    /** getViewLifecycleOwner */
    public final f1_2 s() {
        if (viewOwner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewOwner;
    }

    public final View getView() {
        return view;
    }

    void createView(ViewGroup container) {
        viewOwner = new f1_2();
        view = x(LayoutInflater.from(Q()), container);
    }

    void destroyView() {
        if (viewOwner != null) viewOwner.destroy();
        viewOwner = null;
        view = null;
    }

    boolean deliver(int requestCode, int resultCode, Intent data) {
        for (e_2 launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.b(new b_2(resultCode, data));
                return true;
            }
        }
        return false;
    }
}
