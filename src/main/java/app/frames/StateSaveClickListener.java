/*
 * Handles the state buttons of a SelectorFragment: mode 0 clears the controller's saved states,
 * and any other mode appends the current rotation and scale as a new SavedState. Both paths then
 * rewrite the binding's state label as the count, a space and label_state.
 */
package app.frames;

import com.google.ar.sceneform.math.Quaternion;
import android.view.View;

import com.logicui.screenshotframer.R;

import databinding.SandRotationBinding;
import app.draralio.SelectorFragment;
import app.model.SavedState;

import java.util.ArrayList;

import app.frame2.SceneController;

public final class StateSaveClickListener implements View.OnClickListener {
    public final int mode;
    public final SelectorFragment owner;
    /**
     * Holds the label that is rewritten after each change.
     */
    public final SandRotationBinding binding;

    public StateSaveClickListener(SelectorFragment owner, SandRotationBinding binding, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SandRotationBinding binding = this.binding;
        SelectorFragment fragment = this.owner;
        switch (mode) {
            case 0: {
                SceneController controller = (SceneController) fragment.controller;
                controller.savedStates.clear();
                // Example: after a clear the label reads 0, a space, then the label_state string.
                binding.stateText.setText(controller.savedStates.size() + " " + fragment.getString(R.string.label_state));
                return;
            }
            default: {
                SceneController controller = (SceneController) fragment.controller;
                // The rotation is read from the pivot node when the button is tapped.
                Quaternion rotation = controller.pivotNode.getLocalRotation();
                // The boxed Float may be null, and that case is checked below.
                Number scale = (Float) controller.scaleData.getValue();
                ArrayList savedStates = controller.savedStates;
                // A state is only stored once a scale value is available.
                if (scale != null) {
                    float scaleValue = scale.floatValue();
                    savedStates.add(new SavedState(rotation, scaleValue));
                }
                // The label is refreshed even when nothing was added, and then it shows the
                // unchanged count.
                binding.stateText.setText(savedStates.size() + " " + fragment.getString(R.string.label_state));
                return;
            }
        }
    }
}
