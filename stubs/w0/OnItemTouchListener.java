// Stand-in for androidx RecyclerView.OnItemTouchListener, kept in package w0 where its callers import it: may
// take a gesture over from the rows.
package w0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemTouchListener {
    boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event);

    void onTouchEvent(RecyclerView list, MotionEvent event);
}
