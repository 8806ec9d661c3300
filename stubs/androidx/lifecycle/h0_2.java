// Stand-in for androidx ReportFragment.LifecycleCallbacks (R8 name h0_2): hands an activity's lifecycle to its
// registry after create, start and resume and before pause, stop and destroy.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.compat.CompatHelper;

public class h0_2 implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        CompatHelper.dispatchLifecycleEvent(activity, m.ON_CREATE);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        CompatHelper.dispatchLifecycleEvent(activity, m.ON_START);
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        CompatHelper.dispatchLifecycleEvent(activity, m.ON_RESUME);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        CompatHelper.dispatchLifecycleEvent(activity, m.ON_PAUSE);
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        CompatHelper.dispatchLifecycleEvent(activity, m.ON_STOP);
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        CompatHelper.dispatchLifecycleEvent(activity, m.ON_DESTROY);
    }

    // The plain callbacks come before the post ones (or after the pre ones); the events go with those.
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
