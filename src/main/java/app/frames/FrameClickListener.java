/*
 * Handles button taps for a SelectorFragment, always treating the fragment's controller as a
 * SceneController. One class serves several buttons, and the mode chosen at construction picks the
 * branch. The recording branch checks for saved states and a snapshot, moves the scene to the
 * first state and schedules a RecorderRunnable one second later. The planner branch builds a
 * dialog that lists the saved states through a FrameAdapter, with swipe removal, and wires an
 * ItemTouchHelper to that list field by field.
 */
package app.frames;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.logicui.screenshotframer.R;

import androidx.core.view.GestureDetectorCompat;

import app.databinding.SandFragmentBinding;
import app.draralio.SelectorFragment;
import app.model.SavedState;
import app.scene.SceneAction;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import app.frame2.RecorderRunnable;
import app.frame2.SceneController;
import app.recorder.VideoRecorder;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.OnItemTouchListener;
import androidx.recyclerview.widget.ItemTouchHelper.RecoverAnimation;
import androidx.recyclerview.widget.ItemTouchHelper.ItemTouchHelperGestureListener;
import androidx.recyclerview.widget.ItemTouchHelper.Callback;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Mode picks the action: 0 runs the reset action, 1 starts recording and 2 opens the state planner
 * dialog. Any other value calls popBackStack() on getParentFragmentManager().
 */
public final class FrameClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance, so each button gets its own listener.
     */
    public final int mode;
    public final SelectorFragment owner;

    public FrameClickListener(SelectorFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SelectorFragment fragment = this.owner;
        switch (mode) {
            case 0: {
                ((SceneController) fragment.controller).runPendingActions(SceneAction.RESET);
                return;
            }
            case 1: {
                SceneController controller = (SceneController) fragment.controller;
                // This is the controller's own list, which is read here rather than copied.
                ArrayList savedStates = controller.savedStates;
                int messageRes;
                // With no saved states the user is asked to pick one first, whether or not a
                // snapshot exists.
                if (savedStates.isEmpty()) {
                    messageRes = R.string.message_select_state;
                } else {
                    // A null snapshot leads to the message_select_screenshot toast below instead
                    // of recording.
                    if (controller.snapshot != null) {
                        if (savedStates.isEmpty()) {
                            return;
                        }
                        // Any running animation is stopped and the recording flag is set before
                        // the scene is moved to the first state.
                        controller.stopAnimation();
                        controller.setRecording(true);
                        SandFragmentBinding binding = controller.screenHolder;
                        binding.loadingIndicator.setVisibility(View.VISIBLE);
                        // The first saved state sets the starting rotation and scale. first()
                        // cannot throw here because the list was checked to be non-empty.
                        SavedState firstState = (SavedState) CollectionsKt.first(savedStates);
                        // The recorder takes its frames from the binding's scene view and is
                        // handed to the RecorderRunnable scheduled below.
                        VideoRecorder recorder = new VideoRecorder();
                        recorder.sceneView = binding.sceneView;
                        controller.pivotNode.setLocalRotation(firstState.rotation);
                        controller.setScale(firstState.scale);
                        // Give the scene time to settle on the first state before recording starts.
                        controller.handler.postDelayed(new RecorderRunnable(recorder, controller, 0), 1000L);
                        return;
                    }
                    messageRes = R.string.message_select_screenshot;
                }
                // Reached only when there are no saved states or no snapshot; the chosen message
                // shows as a short toast.
                Context context = controller.context;
                Toast.makeText(context, context.getString(messageRes), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                Context context = fragment.requireContext();
                // Dialog themed with R.style.dialog. Its content is the planner layout, inflated
                // without a parent.
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog);
                View plannerView = fragment.getLayoutInflater().inflate(R.layout.sand_video_planner_fragment, null, false);
                LinearLayout layout = (LinearLayout) plannerView;
                // The view is looked up by id the way view binding does it; a missing list throws
                // NullPointerException naming the resource.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(plannerView, R.id.recyclerView);
                if (recyclerView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(plannerView.getResources().getResourceName(R.id.recyclerView)));
                }
                builder.setView(layout);
                fragment.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                SceneController controller = (SceneController) fragment.controller;
                // A mode 1 FrameAdapter shows the controller's savedStates, so swipes handled by
                // SwipeCallback change the same list that recording reads.
                recyclerView.setAdapter(new FrameAdapter(controller));
                // SwipeCallback gets the fragment and this list so it can remove the swiped state
                // and update the count label.
                SwipeCallback swipeCallback = new SwipeCallback(fragment, recyclerView);
                ItemTouchHelper touchHelper = new ItemTouchHelper(swipeCallback);
                // Attach the touch helper to the list, detaching it from any previous one first.
                RecyclerView attached = touchHelper.mRecyclerView;
                // If the helper is already on this list, nothing is redone. If it has no list yet,
                // the detach block is skipped and only the attach steps run.
                if (attached != recyclerView) {
                    // The same touch listener object is removed from the old list and added to the
                    // new one.
                    OnItemTouchListener itemTouchListener = touchHelper.mOnItemTouchListener;
                    if (attached != null) {
                        // Detaching undoes each registration that the attach steps make: the item
                        // decoration, the item touch listener and the child attach listener.
                        attached.removeItemDecoration(touchHelper);
                        RecyclerView previous = touchHelper.mRecyclerView;
                        previous.mOnItemTouchListeners.remove(itemTouchListener);
                        // mInterceptingOnItemTouchListener is cleared only if it still refers to this listener, so the old list
                        // keeps no reference to it.
                        if (previous.mInterceptingOnItemTouchListener == itemTouchListener) {
                            previous.mInterceptingOnItemTouchListener = null;
                        }
                        ArrayList childListeners = touchHelper.mRecyclerView.mOnChildAttachStateListeners;
                        if (childListeners != null) {
                            childListeners.remove(touchHelper);
                        }
                        // Each pending recover animation's view holder is handed to Callback.clearView before
                        // the list is emptied.
                        ArrayList recoverAnimations = touchHelper.mRecoverAnimations;
                        for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                            ViewHolder viewHolder = ((RecoverAnimation) recoverAnimations.get(0)).mViewHolder;
                            Callback.clearView(viewHolder);
                        }
                        recoverAnimations.clear();
                        // Drops any selection in progress, so no swipe carries over to the new
                        // list.
                        touchHelper.mSelected = null;
                        // mActivePointerId goes back to -1.
                        touchHelper.mActivePointerId = -1;
                        VelocityTracker velocityTracker = touchHelper.mVelocityTracker;
                        if (velocityTracker != null) {
                            // After recycle() the tracker must not be used again, so the reference
                            // is cleared.
                            velocityTracker.recycle();
                            touchHelper.mVelocityTracker = null;
                        }
                        ItemTouchHelperGestureListener gestureListener = touchHelper.mItemTouchHelperGestureListener;
                        if (gestureListener != null) {
                            // The old gesture listener stops reacting to long presses before the
                            // helper drops it.
                            gestureListener.mShouldReactToLongPress = false;
                            touchHelper.mItemTouchHelperGestureListener = null;
                        }
                        if (touchHelper.mGestureDetector != null) {
                            touchHelper.mGestureDetector = null;
                        }
                    }
                    // From here on the helper is bound to the new list, and the following lines
                    // read mRecyclerView, so this assignment has to come first.
                    touchHelper.mRecyclerView = recyclerView;
                    Resources resources = recyclerView.getResources();
                    // The swipe escape velocity and the maximum velocity come from dimension
                    // resources, so they are in pixels for this screen.
                    touchHelper.mSwipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                    touchHelper.mMaxSwipeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                    // Touch slop is the system's scaled distance a touch may travel before it
                    // counts as a gesture.
                    touchHelper.mSlop = ViewConfiguration.get(touchHelper.mRecyclerView.getContext()).getScaledTouchSlop();
                    // The helper draws swiped rows as an item decoration and receives touches
                    // through the item touch listener.
                    touchHelper.mRecyclerView.addItemDecoration(touchHelper);
                    touchHelper.mRecyclerView.mOnItemTouchListeners.add(itemTouchListener);
                    RecyclerView current = touchHelper.mRecyclerView;
                    // mOnChildAttachStateListeners is created lazily, because it can be null on a list that never had such
                    // listeners.
                    if (current.mOnChildAttachStateListeners == null) {
                        current.mOnChildAttachStateListeners = new ArrayList<>();
                    }
                    // Registering as a child attach listener lets the helper hear when row views
                    // are attached or detached.
                    current.mOnChildAttachStateListeners.add(touchHelper);
                    // A fresh gesture listener and GestureDetectorCompat are built against the new list's context.
                    touchHelper.mItemTouchHelperGestureListener = new ItemTouchHelperGestureListener(touchHelper);
                    Context helperContext = touchHelper.mRecyclerView.getContext();
                    ItemTouchHelperGestureListener newGestureListener = touchHelper.mItemTouchHelperGestureListener;
                    touchHelper.mGestureDetector = new GestureDetectorCompat(helperContext, newGestureListener, 0);
                }
                // The list, adapter and helper are all set up before the dialog is built and
                // shown.
                builder.create();
                builder.show();
                return;
            }
            default: {
                // popBackStack queues the pop, so it happens asynchronously rather than during
                // this click.
                fragment.getParentFragmentManager().popBackStack();
                return;
            }
        }
    }
}
