// Stand-in for androidx Fragment: a view made by onCreateView() inside its manager's container.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public class Fragment {
    /** Set by each lifecycle callback. */
    public boolean mCalled;
    FragmentManager manager;
    View view;
    FragmentViewLifecycleOwner viewOwner;
    private final java.util.List<ActivityResultLauncher> launchers = new java.util.ArrayList<>();

    /**
     * There is no savedInstanceState Bundle argument here, unlike androidx's
     * onCreateView(inflater, container, savedInstanceState).
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onDestroy() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    /** The launcher asks the host activity once the fragment is attached. */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback, Object contract) {
        // The contract argument is ignored here, and the order is reversed; androidx takes the
        // contract first and uses it to build the intent and parse the result.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, callback);
        launchers.add(launcher);
        return launcher;
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    public final FragmentActivity requireActivity() {
        return getParentFragmentManager().activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int id) {
        return getResources().getString(id);
    }

    public final FragmentViewLifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewOwner;
    }

    public final View getView() {
        return view;
    }

    void createView(ViewGroup container) {
        viewOwner = new FragmentViewLifecycleOwner();
        view = onCreateView(LayoutInflater.from(requireContext()), container);
    }

    void destroyView() {
        if (viewOwner != null) viewOwner.destroy();
        viewOwner = null;
        view = null;
    }

    boolean deliver(int requestCode, int resultCode, Intent data) {
        for (ActivityResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(new ActivityResult(resultCode, data));
                return true;
            }
        }
        return false;
    }
}
