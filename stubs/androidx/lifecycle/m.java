// Stand-in for androidx Lifecycle.Event (R8 name m).
package androidx.lifecycle;

public enum m {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
