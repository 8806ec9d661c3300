// Stand-in for androidx LinearLayoutManager: rows side by side (0, horizontal) or stacked (1, vertical).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /** The list shows this row at its start, as far as it can scroll. */
    public void scrollToPosition(int position) {
        scrollPosition = position;
    }

    @Override
    boolean horizontal() {
        return orientation == 0;
    }
}
