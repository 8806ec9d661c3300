/*
 * Caches the three views of a frame grid row, looked up once by id, so binding doesn't search the
 * view tree again.
 */
package app.frames;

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

    /**
     * The casts assume the view types in frame_grid_item; an id the layout lacks leaves its field
     * null, which fails later in onBindViewHolder.
     */
    public FrameViewHolder(View view) {
        super(view);
        View imageView = view.findViewById(R.id.frameImage);
        this.frameImage = (ImageView) imageView;
        View textView = view.findViewById(R.id.frameText);
        this.frameText = (TextView) textView;
        View layoutView = view.findViewById(R.id.parentLayout);
        this.parentLayout = (LinearLayout) layoutView;
    }
}
