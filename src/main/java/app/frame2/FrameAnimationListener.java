package app.frame2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

import app.func.Producer;

/**
 * When one saved state's rotation ends, the next queued step runs, or the end callback once none is left; a
 * cancelled rotation (SceneController.stopAnimation) ends the run there.
 */
public final class FrameAnimationListener extends AnimatorListenerAdapter {
    public final ArrayList pendingFrames;
    public final Producer onComplete;
    private boolean cancelled;

    public FrameAnimationListener(ArrayList pendingFrames, Producer onComplete) {
        this.pendingFrames = pendingFrames;
        this.onComplete = onComplete;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) return;
        if (pendingFrames.isEmpty()) {
            onComplete.invoke();
        } else {
            ((Runnable) pendingFrames.get(0)).run();
        }
    }
}
