// Stand-in for androidx ContextCompat.getDrawable (R8 static holder q4.n_2, H).
package q4;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class n_2 {
    private n_2() {
    }

    public static Drawable H(Context context, int id) {
        return context.getDrawable(id);
    }
}
