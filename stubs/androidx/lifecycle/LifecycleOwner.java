// Stand-in for androidx LifecycleOwner.
package androidx.lifecycle;

public interface LifecycleOwner {
    Object getLifecycle();
}
