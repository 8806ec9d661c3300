// Stand-in for androidx RecyclerView.LayoutManager as the carousel's layout manager extends it, with the members its
// callers use: mWidth and mHeight the list's width and height, I() J() K() L() its bottom, left, right and top padding
// (getPaddingBottom, getPaddingLeft, getPaddingRight, getPaddingTop); setRecyclerView attaches it to its list.
package w0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class u0_2 extends RecyclerView.LayoutManager {
    public int mWidth;
    public int mHeight;
    protected RecyclerView recyclerView;

    public void setRecyclerView(RecyclerView list) {
        recyclerView = list;
        mWidth = list == null ? 0 : list.getWidth();
        mHeight = list == null ? 0 : list.getHeight();
    }

    public int I() {
        return recyclerView != null ? recyclerView.getPaddingBottom() : 0;
    }

    public int J() {
        return recyclerView != null ? recyclerView.getPaddingLeft() : 0;
    }

    public int K() {
        return recyclerView != null ? recyclerView.getPaddingRight() : 0;
    }

    public int L() {
        return recyclerView != null ? recyclerView.getPaddingTop() : 0;
    }
}
