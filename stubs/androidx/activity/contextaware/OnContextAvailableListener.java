// Stand-in for androidx OnContextAvailableListener: onContextAvailable runs when the activity gets its context,
// before onCreate.
package androidx.activity.contextaware;

public interface OnContextAvailableListener {
    void onContextAvailable();
}
