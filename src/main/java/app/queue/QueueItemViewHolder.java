/*
 * Holds one queue cell's image, its clickable parent layout and its remove button. They are looked
 * up once by ID when the holder is created, so QueueAdapter's binding does no view searches.
 */
package app.queue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.logicui.screenshotframer.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class QueueItemViewHolder extends ViewHolder {

    public final ImageButton removeToggle;
    public final ImageView image;
    public final ConstraintLayout parentLayout;

    public QueueItemViewHolder(View view) {
        super(view);

        View viewToFind = view.findViewById(R.id.image);
        // Each lookup is checked at once, so a layout missing one of these IDs fails at creation
        // instead of during binding.
        Intrinsics.checkNotNullExpressionValue(viewToFind, "itemView.findViewById(R.id.image)");
        this.image = (ImageView) viewToFind;

        viewToFind = view.findViewById(R.id.parentLayout);
        Intrinsics.checkNotNullExpressionValue(viewToFind, "itemView.findViewById(R.id.parentLayout)");
        this.parentLayout = (ConstraintLayout) viewToFind;

        viewToFind = view.findViewById(R.id.removeToggle);
        Intrinsics.checkNotNullExpressionValue(viewToFind, "itemView.findViewById(R.id.removeToggle)");
        this.removeToggle = (ImageButton) viewToFind;

    }

}
