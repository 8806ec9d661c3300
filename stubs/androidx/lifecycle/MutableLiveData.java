// Stand-in for androidx MutableLiveData: holds a value and calls its observers with each new
// one, and with the current one when they start observing; an observer ends with its owner's view.
package androidx.lifecycle;

import androidx.fragment.app.FragmentViewLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData {
    private static final Object NOT_SET = new Object();
    private Object value = NOT_SET;
    private final List<Observer> observers = new ArrayList<>();

    public MutableLiveData() {
    }

    public MutableLiveData(Object initial) {
        value = initial;
    }

    public void setValue(Object newValue) {
        value = newValue;
        for (Observer observer : new ArrayList<>(observers)) observer.onChanged(newValue);
    }

    public Object getValue() {
        return value == NOT_SET ? null : value;
    }

    public void observe(FragmentViewLifecycleOwner owner, Observer observer) {
        if (owner.isDestroyed()) return;
        observers.add(observer);
        owner.addOnDestroy(() -> observers.remove(observer));
        if (value != NOT_SET) observer.onChanged(value);
    }
}
