// Stand-in for androidx LinearLayoutManager: rows side by side (0, horizontal) or stacked (1, vertical).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** scrollToPosition: the list shows this row at its start, as far as it can scroll. */
    public void s0(int position) {
        scrollPosition = position;
    }

    @Override
    boolean horizontal() {
        return orientation == 0;
    }
}
