// Stand-in for androidx SavedStateRegistryController: holds the activity's registry.
package androidx.savedstate;

public final class SavedStateRegistryController {
    public final SavedStateRegistry registry = new SavedStateRegistry();
}
