/*
 * Caches the title, direction indicator and parent layout of one saved-state row, so FrameAdapter
 * can set the text, the rotation and the click listener without searching the view tree.
 */
package app.frames;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.logicui.screenshotframer.R;
import com.logicui.screenshotframer.ui.sand.misc.DirectionIndicator;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SavedStateViewHolder extends ViewHolder {
    public final DirectionIndicator directionIndicator;
    public final LinearLayout parentLayout;
    public final TextView title;

    /**
     * A view the layout lacks stays null.
     */
    public SavedStateViewHolder(View view) {
        super(view);
        View layoutView = view.findViewById(R.id.parentLayout);
        // Each cast assumes saved_state_item declares that id with this view type; a view of a
        // different type throws ClassCastException here.
        this.parentLayout = (LinearLayout) layoutView;
        View titleView = view.findViewById(R.id.title);
        this.title = (TextView) titleView;
        View indicatorView = view.findViewById(R.id.directionIndicator);
        this.directionIndicator = (DirectionIndicator) indicatorView;
    }
}
