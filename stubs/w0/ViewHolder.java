// Stand-in for androidx RecyclerView.ViewHolder, kept in package w0 where its callers import it.
package w0;

import android.view.View;

public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }
}
