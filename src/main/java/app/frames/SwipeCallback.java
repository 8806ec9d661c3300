/*
 * Lets the user swipe rows off the saved-state list in the planner dialog. A swipe to either side
 * removes the matching entry from the controller's savedStates, tells the adapter that all data
 * changed and rewrites the fragment's state count label.
 */
package app.frames;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import com.logicui.screenshotframer.R;

import app.draralio.SelectorFragment;
import app.frame2.SceneController;
import databinding.SandRotationBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import androidx.recyclerview.widget.ItemTouchHelper.Callback;

public final class SwipeCallback extends Callback {
    public final SelectorFragment fragment;
    /**
     * The list this callback works on, used to turn the swiped row's view into an index.
     */
    public final RecyclerView list;

    public SwipeCallback(SelectorFragment fragment, RecyclerView list) {
        super();
        this.fragment = fragment;
        this.list = list;
    }

    /** A saved state is swiped away to either side; rows are not dragged. */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, ViewHolder holder) {
        return makeMovementFlags(0, LEFT | RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, ViewHolder holder, ViewHolder target) {
        // Returning false refuses any move; with drag flags of 0, the helper doesn't ask for one.
        return false;
    }

    /** The swiped state leaves the saved states, the list and the panel's count follow. */
    @Override
    public void onSwiped(ViewHolder holder, int direction) {
        SceneController controller = (SceneController) fragment.controller;
        controller.savedStates.remove(list.indexOfChild(holder.itemView));
        // notifyChanged rebinds every row instead of animating the single removal.
        list.getAdapter().observable.notifyChanged();
        TextView stateText = ((SandRotationBinding) fragment.binding).stateText;
        stateText.setText(controller.savedStates.size() + " " + fragment.getString(R.string.label_state));
    }
}
