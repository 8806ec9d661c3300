// Stand-in for androidx RecyclerView and its nested Adapter, ViewHolder, OnItemTouchListener, ItemDecoration and
// LayoutManager: makes and binds a row per adapter item (no recycling) and lays the rows
// out as its layout manager says, a new adapter from its first row; a drag scrolls them along the layout
// manager's orientation, within their extent; item touch listeners may take over a gesture, as an ItemTouchHelper
// does to swipe a row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import android.graphics.Canvas;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layoutManager = new LinearLayoutManager(1);
    public final ArrayList<OnItemTouchListener> mOnItemTouchListeners = new ArrayList<>();
    /** The item touch listener that took the current gesture. */
    public OnItemTouchListener mInterceptingOnItemTouchListener;
    public ArrayList<Object> mOnChildAttachStateListeners;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private float lastX, lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.observable.unregister(this);
        adapter = newAdapter;
        if (adapter != null) adapter.observable.register(this);
        scrollTo(0, 0);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Each item gets its own holder, made and bound once per rebuild with no recycling;
            // the real RecyclerView creates holders only for rows it lays out, reuses them, and
            // passes a view type to onCreateViewHolder.
            ViewHolder holder = adapter.onCreateViewHolder(this);
            holder.itemView.setTag(holder);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    /** The holder that shows the row at this position. */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // The child index stands for the adapter position, which holds only because rebuild adds
        // one child per item in order; the real method gives null for rows that are not laid out.
        return position >= 0 && position < getChildCount() ? (ViewHolder) getChildAt(position).getTag() : null;
    }

    /**
     * Decorations are only kept in the list and never drawn here, unlike the real RecyclerView,
     * which calls each decoration's draw methods around its children.
     */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) mInterceptingOnItemTouchListener = null;
        for (OnItemTouchListener listener : new ArrayList<>(mOnItemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, event)) {
                mInterceptingOnItemTouchListener = listener;
                return true;
            }
        }
        return drag(event);
    }

    /** Scrolls by a drag once it passes the touch slop; true while it is dragging. */
    private boolean drag(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float moved = layoutManager.horizontal() ? lastX - event.getX() : lastY - event.getY();
            if (!dragging && Math.abs(moved) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) return false;
            dragging = true;
            scrollWithin(Math.round(moved));
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragging;
    }

    private void scrollWithin(int by) {
        if (getChildCount() == 0) return;
        View last = getChildAt(getChildCount() - 1);
        if (layoutManager.horizontal()) {
            scrollTo(Math.max(0, Math.min(getScrollX() + by, last.getRight() - getWidth())), 0);
        } else {
            scrollTo(0, Math.max(0, Math.min(getScrollY() + by, last.getBottom() - getHeight())));
        }
    }

    /**
     * Lifting the finger only ends the drag: there is no fling, whereas the real RecyclerView
     * flings with the drag's velocity on release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mInterceptingOnItemTouchListener == null) {
            drag(event);
            return true;
        }
        mInterceptingOnItemTouchListener.onTouchEvent(this, event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) mInterceptingOnItemTouchListener = null;
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int available = MeasureSpec.getSize(widthSpec);
        int spans = layoutManager.spans();
        int cellWidth = spans > 1 && available > 0 ? available / spans : 0;
        int width = 0, height = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidthSpec = cellWidth > 0
                    ? MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthSpec, 0, child.getLayoutParams().width);
            child.measure(childWidthSpec, getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, child.getLayoutParams().height));
            if (spans > 1) {
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
                if (i % spans == spans - 1 || i == getChildCount() - 1) {
                    height += rowHeight;
                    rowHeight = 0;
                }
                width = available;
            } else if (layoutManager.horizontal()) {
                width += child.getMeasuredWidth();
                height = Math.max(height, child.getMeasuredHeight());
            } else {
                width = Math.max(width, child.getMeasuredWidth());
                height += child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = layoutManager.spans();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            if (spans > 1) {
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
                x += child.getMeasuredWidth();
                if (i % spans == spans - 1) {
                    x = 0;
                    y += rowHeight;
                    rowHeight = 0;
                }
            } else if (layoutManager.horizontal()) {
                x += child.getMeasuredWidth();
            } else {
                y += child.getMeasuredHeight();
            }
        }
        int position = layoutManager.scrollPosition;
        if (position >= 0 && position < getChildCount()) {
            View first = getChildAt(position);
            scrollTo(0, 0);
            scrollWithin(layoutManager.horizontal() ? first.getLeft() : first.getTop());
            layoutManager.scrollPosition = -1;
        } else {
            scrollWithin(0);
        }
    }

    /** Observable tells the lists that show it to rebuild their rows. */
    public abstract static class Adapter {
        public final Observable observable = new Observable();

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

        public static final class Observable {
            private final java.util.List<RecyclerView> lists = new java.util.ArrayList<>();

            public void register(RecyclerView list) {
                if (!lists.contains(list)) lists.add(list);
            }

            public void unregister(RecyclerView list) {
                lists.remove(list);
            }

            /** notifyDataSetChanged */
            public void notifyChanged() {
                // Each list rebuilds its rows at once, whereas the real notifyDataSetChanged marks
                // the data changed and rebinds at the next layout pass.
                for (RecyclerView list : new java.util.ArrayList<>(lists)) list.rebuild();
            }
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    /** May take a gesture over from the rows. */
    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event);

        void onTouchEvent(RecyclerView list, MotionEvent event);
    }

    public abstract static class ItemDecoration {
        /** Draws over the list's rows. */
        public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        }
    }

    /**
     * mWidth and mHeight are the list's width and height, the getPadding methods its padding; setRecyclerView
     * attaches it to its list.
     */
    public abstract static class LayoutManager {
        int scrollPosition = -1;
        public int mWidth;
        public int mHeight;
        protected RecyclerView mRecyclerView;

        boolean horizontal() {
            return false;
        }

        int spans() {
            return 1;
        }

        public void setRecyclerView(RecyclerView list) {
            mRecyclerView = list;
            mWidth = list == null ? 0 : list.getWidth();
            mHeight = list == null ? 0 : list.getHeight();
        }

        public int getPaddingBottom() {
            return mRecyclerView != null ? mRecyclerView.getPaddingBottom() : 0;
        }

        public int getPaddingLeft() {
            return mRecyclerView != null ? mRecyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingRight() {
            return mRecyclerView != null ? mRecyclerView.getPaddingRight() : 0;
        }

        public int getPaddingTop() {
            return mRecyclerView != null ? mRecyclerView.getPaddingTop() : 0;
        }
    }
}
