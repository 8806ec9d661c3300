/*
 * Runs one queued step of a rotation animation on a SceneController. It drops the head of the
 * shared pendingFrames list, applies the saved scale, and tweens the pivot node's local rotation
 * to the saved rotation over 300 ms. A FrameAnimationListener gets the same list and the
 * onComplete producer, so what happens after the tween ends is decided there.
 */
package app.frame2;

import android.animation.ObjectAnimator;

import com.google.ar.sceneform.Node;

import com.google.ar.sceneform.math.QuaternionEvaluator;

import app.func.Producer;

import app.model.SavedState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class FrameAnimationStep implements Runnable {
    public final ArrayList pendingFrames;
    public final SceneController owner;
    public final SavedState state;
    public final Producer onComplete;

    public FrameAnimationStep(ArrayList pendingFrames, SceneController owner, SavedState state, Producer onComplete) {
        this.pendingFrames = pendingFrames;
        this.owner = owner;
        this.state = state;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        ArrayList pendingFrames = this.pendingFrames;
        Intrinsics.checkNotNullParameter(pendingFrames, "$singleFrameTasks");
        SceneController sceneController = this.owner;
        Intrinsics.checkNotNullParameter(sceneController, "this$0");
        SavedState state = this.state;
        Intrinsics.checkNotNullParameter(state, "$state");
        Producer onComplete = this.onComplete;
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        // An empty list throws before the scale or rotation changes, so each run needs its own
        // entry in the list.
        if (pendingFrames.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        // The list is shared with the listener attached below, so this removal shortens the queue
        // it sees.
        pendingFrames.remove(0);
        sceneController.setScale(state.scale);
        Node node = sceneController.pivotNode;
        QuaternionEvaluator quaternionEvaluator = new QuaternionEvaluator();
        // The animation starts from node.getLocalRotation(), while the direction indicator jumps straight to the
        // target instead of following the 300 ms tween.
        ObjectAnimator animator = ObjectAnimator.ofObject(node, "localRotation", quaternionEvaluator, node.getLocalRotation(), state.rotation);
        sceneController.screenHolder.directionIndicator.setDirection(state.rotation);
        animator.setDuration(300L);
        // Starting this animator cancels any running one on the same node and property, so a new
        // step replaces an unfinished tween.
        animator.setAutoCancel(true);
        animator.addListener(new FrameAnimationListener(pendingFrames, onComplete));
        animator.start();
    }
}
