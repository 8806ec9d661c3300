// Stand-in for androidx ItemTouchHelper's gesture listener (R8 name w_2); a: whether a long press starts a drag.
package w0;

import android.view.GestureDetector;

public final class w_2 extends GestureDetector.SimpleOnGestureListener {
    public final y_2 helper;
    public boolean a = true;

    public w_2(y_2 helper) {
        this.helper = helper;
    }
}
