// Stand-in for Material SnackbarManager (the name its caller gives it): the lock its handler takes and the
// record of the snackbar being shown.
package app.fragment;

public final class FrameOptionsFragment {
    public final Object lock = new Object();
    public Object current;
}
