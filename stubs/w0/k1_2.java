// Stand-in for androidx RecyclerView.ViewHolder (R8 name k1_2).
package w0;

import android.view.View;

public class k1_2 {
    public final View itemView;

    public k1_2(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }
}
