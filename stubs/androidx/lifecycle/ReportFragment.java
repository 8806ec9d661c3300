// Stand-in for androidx ReportFragment, the fragment that marks an activity's lifecycle as reported; from API 29
// the events come through the activity callbacks (LifecycleCallbacks).
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle.Event;

import app.compat.CompatHelper;

public class ReportFragment extends android.app.Fragment {
    // Stand-in for ReportFragment.LifecycleCallbacks: hands an activity's lifecycle to its registry after create,
    // start and resume and before pause, stop and destroy.
    public static class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
            CompatHelper.dispatchLifecycleEvent(activity, Event.ON_CREATE);
        }

        @Override
        public void onActivityPostStarted(Activity activity) {
            CompatHelper.dispatchLifecycleEvent(activity, Event.ON_START);
        }

        @Override
        public void onActivityPostResumed(Activity activity) {
            CompatHelper.dispatchLifecycleEvent(activity, Event.ON_RESUME);
        }

        @Override
        public void onActivityPrePaused(Activity activity) {
            CompatHelper.dispatchLifecycleEvent(activity, Event.ON_PAUSE);
        }

        @Override
        public void onActivityPreStopped(Activity activity) {
            CompatHelper.dispatchLifecycleEvent(activity, Event.ON_STOP);
        }

        @Override
        public void onActivityPreDestroyed(Activity activity) {
            CompatHelper.dispatchLifecycleEvent(activity, Event.ON_DESTROY);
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
}
