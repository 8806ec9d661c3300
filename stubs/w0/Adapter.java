// Stand-in for androidx RecyclerView.Adapter, kept in package w0 where its callers import it; observable tells the
// lists that show it to rebuild their rows.
package w0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Adapter {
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
            for (RecyclerView list : new java.util.ArrayList<>(lists)) list.rebuild();
        }
    }
}
