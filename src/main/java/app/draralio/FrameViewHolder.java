package app.draralio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.logicui.screenshotframer.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Looks up the three views of one frame grid item once, when the holder is created.
 */
public final class FrameViewHolder extends ViewHolder {
    public final ImageView frameImage;
    public final TextView frameText;
    public final LinearLayout parentLayout;

    public FrameViewHolder(View view) {
        super(view);
        // Each lookup is checked, so a layout missing an id fails here rather than during binding.
        View findViewById = view.findViewById(R.id.frameImage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.frameImage)");
        this.frameImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.frameText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.frameText)");
        this.frameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.parentLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.parentLayout)");
        this.parentLayout = (LinearLayout) findViewById3;
    }
}
