// Stand-in for androidx ActivityResultContracts.StartActivityForResult: the result is the plain
// ActivityResult (b_2), as the launcher hands it on.
package contract;

public final class ActivityIntentContract {
}
