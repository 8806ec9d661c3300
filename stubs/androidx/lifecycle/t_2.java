// Stand-in for androidx LifecycleOwner (R8 name t_2): g() is getLifecycle().
package androidx.lifecycle;

public interface t_2 {
    Object g();
}
