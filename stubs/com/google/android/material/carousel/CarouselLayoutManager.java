// Stand-in for Material CarouselLayoutManager with the R8 member names its copies use: q its orientation helper,
// J0() whether it runs horizontally; refreshKeylineState() lays the list out again.
package com.google.android.material.carousel;

import app.carousel.AnchorState;
import w0.u0_2;

public class CarouselLayoutManager extends u0_2 {
    public AnchorState q;

    public CarouselLayoutManager(int orientation) {
        q = new AnchorState(orientation, this, orientation == 0 ? 1 : 0);
    }

    public boolean J0() {
        return q.position == 0;
    }

    public void refreshKeylineState() {
        if (recyclerView != null) recyclerView.requestLayout();
    }
}
