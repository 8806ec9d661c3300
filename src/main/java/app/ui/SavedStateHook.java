/*
 * Runs when the activity's context becomes available: it installs the AppCompat view factory,
 * takes the state saved under "androidx:appcompat" from the registry, then calls the delegate's
 * onCreate.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.logicui.screenshotframer.ui.core.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SavedStateHook implements OnContextAvailableListener {
    public final AppCompatActivity activity;

    public SavedStateHook(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        AppCompatActivity activity = this.activity;
        AppCompatDelegate delegate = activity.getDelegate();
        delegate.installViewFactory();
        // The returned bundle is not used here.
        activity.stateController.registry.consumeRestoredState("androidx:appcompat");
        delegate.onCreate();
    }
}
