// Stand-in for androidx SavedStateRegistryController: holds the activity's registry.
package state;

public final class SavedStateRegistryController {
    public final SavedStateRegistry registry = new SavedStateRegistry();
}
