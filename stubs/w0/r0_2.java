// Stand-in for androidx RecyclerView.ItemDecoration (R8 name r0_2): f draws over the list's rows (onDrawOver).
package w0;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r0_2 {
    public abstract void f(Canvas canvas, RecyclerView recyclerView);
}
