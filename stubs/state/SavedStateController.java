// Stand-in for androidx SavedStateRegistryController: holds the activity's registry.
package state;

public final class SavedStateController {
    public final SavedStateRegistry registry = new SavedStateRegistry();
}
