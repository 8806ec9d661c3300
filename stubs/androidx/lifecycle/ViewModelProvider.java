// Stand-in for androidx ViewModelProvider: one instance per class in the activity's store. Its Factory's create makes a
// view model of the class.
package androidx.lifecycle;

import androidx.fragment.app.FragmentActivity;

public class ViewModelProvider {
    private final FragmentActivity owner;

    public ViewModelProvider(FragmentActivity owner) {
        this.owner = owner;
    }

    public <T> T get(Class<T> modelClass) {
        Object model = owner.viewModels.get(modelClass.getName());
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            owner.viewModels.put(modelClass.getName(), model);
        }
        return modelClass.cast(model);
    }

    public interface Factory {
        ViewModel create(Class<?> modelClass);
    }
}
