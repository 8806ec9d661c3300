/*
 * Wraps a carousel layout manager with an int mode and derives bounds from that manager's padding:
 * mode 0 reads the left padding, and other modes read the top padding. The axis a mode doesn't use
 * gives 0, and apply does nothing.
 */
package app.carousel;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class AnchorState extends ArrangementState {
    public final CarouselLayoutManager layoutManager;
    public final int mode;

    public AnchorState(int position, CarouselLayoutManager layoutManager, int mode) {
        super(position);
        this.mode = mode;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void apply() {
    }

    /**
     * CarouselDebugDecoration uses this value as the top end of its line when the carousel reports
     * horizontal.
     */
    public final int getEndBound() {
        switch (mode) {
            case 0:
                return 0;
            default:
                return layoutManager.getPaddingTop();
        }
    }

    public final int getStartBound() {
        switch (mode) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                return 0;
        }
    }
}
