package app.queue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.checks.ParamChecks;
import app.list.ItemHolder;

import wseemann.media.R;

/**
 * Holds the three views of one queue tile. Each lookup throws NullPointerException naming the id
 * if the layout lacks it, so no field is null after construction.
 */
public final class QueueItemViewHolder extends ItemHolder {

    public final ImageButton removeToggle;
    public final ImageView image;
    public final ConstraintLayout parentLayout;

    public QueueItemViewHolder(View view) {
        super(view);

        View viewToFind = view.findViewById(R.id.image);
        ParamChecks.checkNotNullExpression(viewToFind, "itemView.findViewById(R.id.image)");
        this.image = (ImageView) viewToFind;

        viewToFind = view.findViewById(com.logicui.screenshotframer.R.id.parentLayout);
        ParamChecks.checkNotNullExpression(viewToFind, "itemView.findViewById(R.id.parentLayout)");
        this.parentLayout = (ConstraintLayout) viewToFind;

        viewToFind = view.findViewById(com.logicui.screenshotframer.R.id.removeToggle);
        ParamChecks.checkNotNullExpression(viewToFind, "itemView.findViewById(R.id.removeToggle)");
        this.removeToggle = (ImageButton) viewToFind;

    }

}
