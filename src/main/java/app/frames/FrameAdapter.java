/*
 * Feeds a RecyclerView from one of two sources, chosen by constructor. Given a RotationFunction it
 * shows FrameCatalog.frames as image tiles (mode 0). Given a SceneController it lists that
 * controller's saved states with rotation and scale text and a direction indicator (mode 1).
 * onCreateViewHolder inflates the matching row and onBindViewHolder fills it, attaching an
 * ActionClickListener that carries this adapter, an action code and the bound item. The count
 * follows the array length or the live savedStates size, so callers must notify the adapter after
 * changing that list.
 */
package app.frames;

import com.google.ar.sceneform.math.Quaternion;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.logicui.screenshotframer.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.catalog.FrameCatalog;
import app.frame2.SceneController;
import app.draralio.ActionClickListener;
import app.model.FrameItem;
import app.model.SavedState;

public final class FrameAdapter extends Adapter {
    /**
     * Fixed at construction, it selects the data source, row layout and holder type in every
     * method.
     */
    public final int mode;
    /**
     * Holds a SceneController in mode 1 or a RotationFunction in mode 0; within this class only
     * the mode 1 branches read it.
     */
    public final Object source;

    public FrameAdapter(SceneController sceneController) {
        super();
        this.mode = 1;
        this.source = sceneController;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return FrameCatalog.frames.length;
            default:
                return ((SceneController) source).savedStates.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
                FrameItem frameItem = FrameCatalog.frames[position];
                TextView textView = frameViewHolder.frameText;
                // Frame items show only their image.
                textView.setVisibility(View.GONE);
                ImageView imageView = frameViewHolder.frameImage;
                int imageRes = frameItem.imageRes;
                imageView.setImageResource(imageRes);
                // Action code 2 carries the catalog item to the click listener.
                frameViewHolder.parentLayout.setOnClickListener(new ActionClickListener(this, 2, frameItem));
                return;
            }
            default: {
                SavedStateViewHolder savedStateViewHolder = (SavedStateViewHolder) holder;
                SavedState savedState = ((SceneController) source).savedStates.get(position);
                // Label example: x 0.378 becomes (int) 3.78 = 3, then 0.3. Negative values
                // truncate toward zero, so -0.378 gives -0.3.
                Quaternion rotation = savedState.rotation;
                // Each value is truncated to one decimal place.
                String label = "x: " + (((int) (rotation.x * 10)) / 10.0f) + ",  y: " + (((int) (rotation.y * 10)) / 10.0f) + ",  z: " + (((int) (rotation.z * 10)) / 10.0f) + ",  f: " + (((int) (savedState.scale * 10)) / 10.0f);
                TextView textView = savedStateViewHolder.title;
                textView.setText(label);
                savedStateViewHolder.directionIndicator.setDirection(savedState.rotation);
                // Action code 3 carries the saved state to the click listener.
                savedStateViewHolder.parentLayout.setOnClickListener(new ActionClickListener(this, 3, savedState));
                return;
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        // The holder type created here must match the cast in onBindViewHolder for the same mode.
        switch (mode) {
            case 0: {
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.frame_grid_item, recyclerView, false);
                return new FrameViewHolder(itemView);
            }
            default: {
                View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.saved_state_item, recyclerView, false);
                return new SavedStateViewHolder(itemView);
            }
        }
    }

    /**
     * Catalog mode: the function is kept only as the source object.
     */
    public FrameAdapter(RotationFunction rotationFunction) {
        super();
        this.mode = 0;
        this.source = rotationFunction;
    }
}
