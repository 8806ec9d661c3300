package app.ui;

import com.logicui.screenshotframer.ui.core.MainActivity;

import callbacks.Callback;

public final class SavedStateHook implements Callback {
    public final MainHost activity;

    public SavedStateHook(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void invoke() {
        MainHost activity = this.activity;
        FragmentManagerCompat fragmentManager = activity.getDelegate();
        // The view factory must be installed and the restored state consumed before the delegate's
        // onCreate runs.
        fragmentManager.installViewFactory();
        activity.stateController.registry.consumeRestoredState("androidx:appcompat");
        fragmentManager.onCreate();
    }
}
