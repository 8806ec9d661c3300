// Stand-in for androidx FragmentActivity: owns the fragment manager, the activity's
// ViewModels and the activity results handed to fragments' launchers; Back pops its back stack first.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends Activity {
    public final FragmentManager fragments = new FragmentManager(this);
    public final Map<String, Object> viewModels = new HashMap<>();
    int nextRequestCode = 1;

    public final FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : fragments.attached) {
            // The first fragment with a launcher for the request code takes the result; androidx
            // hands results out through the activity's result registry.
            if (fragment.deliver(requestCode, resultCode, data)) return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (fragments.getBackStackEntryCount() > 0) fragments.popBackStack();
        else super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (Fragment fragment : fragments.attached) if (fragment.view != null) fragment.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (Fragment fragment : fragments.attached) if (fragment.view != null) fragment.onResume();
    }
}
