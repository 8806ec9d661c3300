// Stand-in for androidx ActivityResultContracts, for StartActivityForResult: the result is the plain ActivityResult,
// as the launcher hands it on.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    public static final class StartActivityForResult {
    }
}
