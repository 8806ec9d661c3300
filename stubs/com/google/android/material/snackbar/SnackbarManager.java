// Stand-in for Material SnackbarManager: the lock its handler takes and the record of the snackbar being shown.
package com.google.android.material.snackbar;

public final class SnackbarManager {
    public final Object lock = new Object();
    public Object currentSnackbar;
}
