// Stand-in for androidx LifecycleRegistry: handleLifecycleEvent moves it to the state the event leads to.
package androidx.lifecycle;

import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.Lifecycle.State;

public class LifecycleRegistry {
    public State state = State.INITIALIZED;

    /**
     * Only the state changes here; androidx also notifies its registered observers and checks that
     * it is on the main thread.
     */
    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                state = State.CREATED;
                break;
            case ON_START:
            case ON_PAUSE:
                state = State.STARTED;
                break;
            case ON_RESUME:
                state = State.RESUMED;
                break;
            case ON_DESTROY:
                state = State.DESTROYED;
                break;
            default:
                throw new IllegalArgumentException(event + " has no target state");
        }
    }
}
