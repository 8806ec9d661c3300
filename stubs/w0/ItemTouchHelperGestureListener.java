// Stand-in for androidx ItemTouchHelper's ItemTouchHelperGestureListener, kept in package w0 where its callers import
// it; a: whether a long press starts a drag.
package w0;

import android.view.GestureDetector;

public final class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ItemTouchHelper helper;
    public boolean a = true;

    public ItemTouchHelperGestureListener(ItemTouchHelper helper) {
        this.helper = helper;
    }
}
