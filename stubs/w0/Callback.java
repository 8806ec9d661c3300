// Stand-in for androidx ItemTouchHelper.Callback, kept in package w0 where its callers import it: which ways a row may
// be swiped, and what a swipe does; clearView puts the row back.
package w0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Callback {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public static int makeMovementFlags(int dragFlags, int swipeFlags) {
        return (swipeFlags << 8) | dragFlags;
    }

    public abstract int getMovementFlags(RecyclerView list, ViewHolder holder);

    public abstract boolean onMove(RecyclerView list, ViewHolder holder, ViewHolder target);

    public abstract void onSwiped(ViewHolder holder, int direction);

    /** The share of the row's width a swipe must cover. */
    public float getSwipeThreshold(ViewHolder holder) {
        return 0.5f;
    }

    public static void clearView(ViewHolder holder) {
        holder.itemView.setTranslationX(0f);
    }
}
