// Stand-in for androidx OnContextAvailableListener: run when the activity gets its context, before onCreate.
package callbacks;

public interface Callback {
    void invoke();
}
