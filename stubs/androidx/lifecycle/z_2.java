// Stand-in for androidx MutableLiveData (R8 name z_2): holds a value and calls its observers with each new
// one, and with the current one when they start observing; an observer ends with its owner's view.
package androidx.lifecycle;

import androidx.fragment.app.FragmentViewLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class z_2 {
    private static final Object NOT_SET = new Object();
    private Object value = NOT_SET;
    private final List<a0_2> observers = new ArrayList<>();

    public z_2() {
    }

    public z_2(Object initial) {
        value = initial;
    }

    /** setValue */
    public void g(Object newValue) {
        value = newValue;
        for (a0_2 observer : new ArrayList<>(observers)) observer.a(newValue);
    }

    /** getValue */
    public Object d() {
        return value == NOT_SET ? null : value;
    }

    /** observe */
    public void e(FragmentViewLifecycleOwner owner, a0_2 observer) {
        if (owner.isDestroyed()) return;
        observers.add(observer);
        owner.addOnDestroy(() -> observers.remove(observer));
        if (value != NOT_SET) observer.a(value);
    }
}
