/*
 * Steps a ViewDragHelper settle animation frame by frame after SwipeDragCallback releases a view,
 * reading the helper from the behavior on each run.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.customview.widget.ViewDragHelper;

public final class SwipeSettleRunnable implements Runnable {
    public final View view;
    public final SwipeDismissBehavior behavior;

    public SwipeSettleRunnable(
        SwipeDismissBehavior behavior,
        View view,
        boolean dismiss
    ) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public final void run() {
        // Reposts itself each animation frame until settling ends or viewDragHelper is null.
        ViewDragHelper viewDragHelper = behavior.viewDragHelper;
        if (viewDragHelper != null && viewDragHelper.continueSettling()) {
            // postOnAnimation schedules the next step for the next display frame.
            view.postOnAnimation(this);
        }
    }
}
