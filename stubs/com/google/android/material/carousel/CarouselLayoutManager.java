// Stand-in for Material CarouselLayoutManager: its orientation helper, whether it runs horizontally;
// refreshKeylineState() lays the list out again.
package com.google.android.material.carousel;

import app.carousel.AnchorState;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public AnchorState orientationHelper;

    public CarouselLayoutManager(int orientation) {
        orientationHelper = new AnchorState(orientation, this, orientation == 0 ? 1 : 0);
    }

    public boolean isHorizontal() {
        return orientationHelper.position == 0;
    }

    public void refreshKeylineState() {
        if (mRecyclerView != null) mRecyclerView.requestLayout();
    }
}
