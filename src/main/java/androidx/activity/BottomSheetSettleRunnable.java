package androidx.activity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.sheet.SettleScheduler;

/** The bottom sheet's settling step, posted while the sheet settles; one case per kind. */
public final class BottomSheetSettleRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BottomSheetSettleRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                // the bottom sheet's settling step: continue while its drag helper moves, then take the state
                SettleScheduler scheduler = (SettleScheduler) target;
                scheduler.posted = false;
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) scheduler.owner;
                if (behavior.viewDragHelper != null && behavior.viewDragHelper.continueSettling()) {
                    scheduler.postSettle(scheduler.pendingState);
                } else if (behavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(scheduler.pendingState);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
