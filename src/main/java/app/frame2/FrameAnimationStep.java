package app.frame2;

import android.animation.ObjectAnimator;

import com.google.ar.sceneform.Node;
import com.logicui.screenshotframer.ui.sand.misc.DirectionIndicator;

import com.google.ar.sceneform.math.QuaternionEvaluator;

import app.func.Producer;

import app.model.SavedState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Runs one queued frame step. It drops the head of the list, sets the scale, then animates
 * pivotNode toward the state's rotation.
 */
public final class FrameAnimationStep implements Runnable {
    public final ArrayList pendingFrames;
    public final SceneController owner;
    public final SavedState state;
    public final Producer onComplete;

    public FrameAnimationStep(ArrayList arrayList, SceneController sceneController, SavedState frameState, Producer producer) {
        this.pendingFrames = arrayList;
        this.owner = sceneController;
        this.state = frameState;
        this.onComplete = producer;
    }

    @Override
    public final void run() {
        ArrayList arrayList = this.pendingFrames;
        Intrinsics.checkNotNullParameter(arrayList, "$singleFrameTasks");
        SceneController sceneController = this.owner;
        Intrinsics.checkNotNullParameter(sceneController, "this$0");
        SavedState frameState = this.state;
        Intrinsics.checkNotNullParameter(frameState, "$state");
        Producer producer = this.onComplete;
        Intrinsics.checkNotNullParameter(producer, "$onComplete");
        // An empty list is an error, so each run needs at least one queued entry.
        if (arrayList.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        arrayList.remove(0);
        sceneController.setScale(frameState.scale);
        Node node = sceneController.pivotNode;
        QuaternionEvaluator quaternionEvaluator = new QuaternionEvaluator();
        // The animation starts from node.getLocalRotation(), while the direction indicator jumps straight to the
        // target instead of following the 300 ms tween.
        ObjectAnimator ofObject = ObjectAnimator.ofObject(node, "localRotation", quaternionEvaluator, node.getLocalRotation(), frameState.rotation);
        ((DirectionIndicator) sceneController.screenHolder.directionIndicator).setDirection(frameState.rotation);
        ofObject.setDuration(300L);
        // Auto-cancel stops any running animator on the same node and property, so a quick next
        // step does not fight this one.
        ofObject.setAutoCancel(true);
        ofObject.addListener(new FrameAnimationListener(arrayList, producer));
        ofObject.start();
    }
}
