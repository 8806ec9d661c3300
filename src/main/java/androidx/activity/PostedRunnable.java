package androidx.activity;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.ui.sheet.SettleScheduler;
import databinding.FrameSelectorBinding;

/** The app's merged lambdas that are posted to a view or handler, one case per kind. */
public final class PostedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                // the carousel's size changed: work its keylines out again
                ((CarouselLayoutManager) target).refreshKeylineState();
                return;
            case 9: {
                // the side sheet's settling step: continue while its drag helper moves, then take the state
                SettleScheduler scheduler = (SettleScheduler) target;
                scheduler.posted = false;
                SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) scheduler.owner;
                if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling()) {
                    scheduler.postSettle(scheduler.pendingState);
                } else if (behavior.state == SideSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(scheduler.pendingState);
                }
                return;
            }
            case 13:
                // the frame type takes a punch-hole style: the frame selector's panel slides back up to show its row
                ((FrameSelectorBinding) target).panel.animate().translationY(0f).setDuration(100L).start();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
