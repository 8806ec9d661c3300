// Stand-in for androidx ItemTouchHelper.Callback (R8 name x_2): which ways a row may be swiped, and what a swipe
// does; a(holder) is clearView, which puts the row back.
package w0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class x_2 {
    public static final int LEFT = 4;
    public static final int RIGHT = 8;

    public static int makeMovementFlags(int dragFlags, int swipeFlags) {
        return (swipeFlags << 8) | dragFlags;
    }

    public abstract int getMovementFlags(RecyclerView list, k1_2 holder);

    public abstract boolean onMove(RecyclerView list, k1_2 holder, k1_2 target);

    public abstract void onSwiped(k1_2 holder, int direction);

    /** The share of the row's width a swipe must cover. */
    public float getSwipeThreshold(k1_2 holder) {
        return 0.5f;
    }

    /** clearView */
    public static void a(k1_2 holder) {
        holder.itemView.setTranslationX(0f);
    }
}
