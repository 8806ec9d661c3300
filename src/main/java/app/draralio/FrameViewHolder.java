/*
 * Holds the image, label and clickable layout of one frame grid row, looked up once when the row
 * is inflated.
 */
package app.draralio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.logicui.screenshotframer.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FrameViewHolder extends ViewHolder {
    public final ImageView frameImage;
    public final TextView frameText;
    /**
     * Receives the click listener in FrameAdapter, so the whole row is the tap target.
     */
    public final LinearLayout parentLayout;

    public FrameViewHolder(View view) {
        super(view);
        // Each lookup is null-checked, so a layout missing any of the three ids fails at
        // construction with NullPointerException rather than later at bind time.
        View imageView = view.findViewById(R.id.frameImage);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.frameImage)");
        this.frameImage = (ImageView) imageView;
        View textView = view.findViewById(R.id.frameText);
        Intrinsics.checkNotNullExpressionValue(textView, "itemView.findViewById(R.id.frameText)");
        this.frameText = (TextView) textView;
        View layoutView = view.findViewById(R.id.parentLayout);
        Intrinsics.checkNotNullExpressionValue(layoutView, "itemView.findViewById(R.id.parentLayout)");
        this.parentLayout = (LinearLayout) layoutView;
    }
}
