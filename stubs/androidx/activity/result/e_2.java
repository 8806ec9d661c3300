// Stand-in for androidx ActivityResultLauncher (R8 name e_2): starts the activity for a result that the
// host activity hands back to the callback.
package androidx.activity.result;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class e_2 {
    private static int nextRequestCode = 1;
    private final Fragment fragment;
    public final c_2 callback;
    public final int requestCode = nextRequestCode++;

    public e_2(Fragment fragment, c_2 callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    /** launch */
    public void a(Intent intent) {
        fragment.requireActivity().startActivityForResult(intent, requestCode);
    }
}
