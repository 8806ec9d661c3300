// Stand-in for androidx RecyclerView.OnItemTouchListener (R8 name u_2): may take a gesture over from the rows.
package w0;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface u_2 {
    boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event);

    void onTouchEvent(RecyclerView list, MotionEvent event);
}
