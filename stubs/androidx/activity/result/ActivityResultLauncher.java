// Stand-in for androidx ActivityResultLauncher: starts the activity for a result that the
// host activity hands back to the callback.
package androidx.activity.result;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ActivityResultLauncher {
    private static int nextRequestCode = 1;
    private final Fragment fragment;
    public final ActivityResultCallback callback;
    public final int requestCode = nextRequestCode++;

    public ActivityResultLauncher(Fragment fragment, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void launch(Intent intent) {
        fragment.requireActivity().startActivityForResult(intent, requestCode);
    }
}
