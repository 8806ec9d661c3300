// Stand-in for androidx FragmentActivity (R8 name x_2): owns the fragment manager, the activity's
// ViewModels and the activity results handed to fragments' launchers; Back pops its back stack first.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class x_2 extends Activity {
    public final o0_2 fragments = new o0_2(this);
    public final Map<String, Object> viewModels = new HashMap<>();
    int nextRequestCode = 1;

    public final o0_2 getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (t_2 fragment : fragments.attached) {
            if (fragment.deliver(requestCode, resultCode, data)) return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (fragments.B() > 0) fragments.N();
        else super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (t_2 fragment : fragments.attached) if (fragment.view != null) fragment.C();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (t_2 fragment : fragments.attached) if (fragment.view != null) fragment.D();
    }
}
