/*
 * Keeps the image, label and clickable row of one frame-category item, found once by id at
 * creation so FrameAdapter can style and wire them on every bind.
 */
package app.frame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.logicui.screenshotframer.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FrameViewHolder extends ViewHolder {

    public final ImageView frameImage;
    public final TextView frameText;
    public final LinearLayout parentLayout;

    public FrameViewHolder(View itemView) {
        super(itemView);
        View found = itemView.findViewById(R.id.frameImage);
        // The check throws when the inflated layout lacks this id, so a wrong layout fails here
        // rather than during binding.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.frameImage)");
        this.frameImage = (ImageView) found;
        found = itemView.findViewById(R.id.frameText);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.frameText)");
        this.frameText = (TextView) found;
        found = itemView.findViewById(R.id.parentLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.parentLayout)");
        this.parentLayout = (LinearLayout) found;
    }

}
