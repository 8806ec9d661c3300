// Stand-in for androidx ViewModelProvider.Factory (R8 name t0_2): c makes a view model of the class.
package androidx.lifecycle;

public interface t0_2 {
    r0_2 c(Class<?> modelClass);
}
