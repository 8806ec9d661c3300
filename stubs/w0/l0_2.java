// Stand-in for androidx RecyclerView.Adapter (R8 name l0_2): a() item count, b() item id, c() view type,
// d() bind, e() create a holder; observable tells the lists that show it to rebuild their rows.
package w0;

import androidx.recyclerview.widget.RecyclerView;

public abstract class l0_2 {
    public final Observable observable = new Observable();

    public abstract int a();

    public long b(int position) {
        return -1;
    }

    public int c(int position) {
        return 0;
    }

    public abstract void d(k1_2 holder, int position);

    public abstract k1_2 e(RecyclerView parent);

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
