package app.ui.sheet;

import android.view.View;

import androidx.activity.BottomSheetSettleRunnable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.Reference;

/**
 * Posts a settle runnable on the sheet view of a {@link BottomSheetBehavior} or a
 * {@link SideSheetBehavior}.
 */
public final class SettleScheduler {

  /** Runnable posted via View.postOnAnimation. */
  public final Runnable settleRunnable;

  /** Widget behavior that owns this scheduler (BottomSheetBehavior or SideSheetBehavior). */
  public final CoordinatorLayout.Behavior owner;

  /** Whether the settle runnable has been posted to the view's message queue. */
  public boolean posted;

  /** State passed to the last postSettle call. */
  public int pendingState;

  /** 0 = BottomSheetBehavior, 1 = SideSheetBehavior. */
  public int mode;

  /** Builds a scheduler for {@link BottomSheetBehavior}. */
  public SettleScheduler(BottomSheetBehavior behavior) {
    this.mode = 0;
    this.owner = behavior;
    settleRunnable = new BottomSheetSettleRunnable(7, this);
  }

  /** Builds a scheduler for {@link BottomSheetBehavior}; the int parameter is not used. */
  public SettleScheduler(BottomSheetBehavior behavior, int marker) {
    this(behavior);
  }

  /** Builds a scheduler for {@link SideSheetBehavior}. */
  public SettleScheduler(SideSheetBehavior behavior) {
    this.mode = 1;
    this.owner = behavior;
    settleRunnable = new androidx.activity.PostedRunnable(9, this);
  }

  /**
   * mode picks the view reference: viewRef on the bottom sheet behavior, viewRef on the side sheet behavior.
   */
  public void postSettle(int targetState) {
    switch (mode) {
      case 0: {
        BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) owner;
        Reference<?> ref = behavior.viewRef;
        // With no view yet, or a collected one, the request is dropped and pendingState keeps its
        // old value.
        if (ref == null || ref.get() == null) {
          return;
        }
        // Calls made while a runnable is queued only overwrite pendingState, so the last requested
        // state wins and one runnable serves them all.
        pendingState = targetState;
        if (!posted) {
          View view = (View) behavior.viewRef.get();
          view.postOnAnimation(settleRunnable);
          // This method only ever sets posted; while it stays true, calls just update pendingState
          // and post nothing.
          posted = true;
        }
        return;
      }
      default: {
        SideSheetBehavior<?> behavior = (SideSheetBehavior<?>) owner;
        Reference<?> ref = behavior.viewRef;
        if (ref == null || ref.get() == null) {
          return;
        }
        pendingState = targetState;
        if (!posted) {
          View view = (View) behavior.viewRef.get();
          view.postOnAnimation(settleRunnable);
          posted = true;
        }
      }
    }
  }
}
