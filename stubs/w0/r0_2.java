// Stand-in for androidx RecyclerView.ItemDecoration as its one subclass here extends it, beside RecyclerView's nested
// ItemDecoration: f draws over the list's rows (onDrawOver).
package w0;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r0_2 {
    public abstract void f(Canvas canvas, RecyclerView recyclerView);
}
