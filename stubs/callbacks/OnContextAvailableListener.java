// Stand-in for androidx OnContextAvailableListener, kept in package callbacks where its caller imports it: invoke
// (onContextAvailable) runs when the activity gets its context, before onCreate.
package callbacks;

public interface OnContextAvailableListener {
    void invoke();
}
