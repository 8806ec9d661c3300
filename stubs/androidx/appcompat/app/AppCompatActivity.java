// Stand-in for androidx AppCompatActivity: its delegate, its saved-state registry and the listeners run
// when the context is available, before onCreate.
package androidx.appcompat.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.savedstate.SavedStateRegistryController;

public abstract class AppCompatActivity extends FragmentActivity {
    public final SavedStateRegistryController stateController = new SavedStateRegistryController();
    private final AppCompatDelegate delegate = new AppCompatDelegate();
    private final List<OnContextAvailableListener> contextListeners = new ArrayList<>();

    public AppCompatDelegate getDelegate() {
        return delegate;
    }

    /**
     * Listeners added after onCreate never run in this stub, whereas the androidx version calls a
     * listener at once when the context is already available.
     */
    public final void addOnContextAvailableListener(OnContextAvailableListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        stateController.registry.restore(savedInstanceState);
        for (OnContextAvailableListener listener : contextListeners) listener.onContextAvailable();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateController.registry.save(outState);
    }
}
