/*
 * Feeds a grid of device frames for one category to a RecyclerView, taking the list from fixed
 * arrays chosen by the category number. Each bound row compares its frame with the frame in the
 * controller's settings. The selected frame is shown bold and at full colour, and the others are
 * dimmed and half desaturated. Each row gets an ActionClickListener of kind 0, which stores the
 * tapped frame, runs onPresetChange and notifies the adapter so every row rebinds with the new
 * styling.
 */
package app.draralio;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EditorCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.logicui.screenshotframer.R;

import app.func.Producer;
import frame.PreviewFrame;
import frames.FrameType;
import kotlin.jvm.internal.Intrinsics;
import settings.FrameSettings;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class FrameAdapter extends Adapter {
    /**
     * Fixed frame lists for categories 1 to 5; getFrames returns these shared arrays directly.
     */
    public static final FrameType[] desktopFrames = {FrameType.Monitor, FrameType.Laptop};
    public static final FrameType[] generalFrames = {FrameType.Basic, FrameType.GalaxyFold, FrameType.Curved, FrameType.Classic};
    public static final FrameType[] iPhoneFrames = {FrameType.IPhoneX, FrameType.IPhone13, FrameType.IPhone14Pro};
    public static final FrameType[] phoneFrames = {FrameType.MiMIX, FrameType.SmartisanT1, FrameType.GalaxyS10Plus};
    public static final FrameType[] tabletFrames = {FrameType.IPad, FrameType.IPadPro};
    /**
     * Only chooses the list in getFrames; it never changes after construction.
     */
    public final int category;
    public final PreviewFrame controller;
    /**
     * Run by ActionClickListener after a frame is chosen and laid out, before the grid is
     * notified.
     */
    public final Producer onPresetChange;

    public FrameAdapter(PreviewFrame controller, int category, EditorCallback onPresetChange) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controller = controller;
        this.category = category;
        this.onPresetChange = onPresetChange;
    }

    @Override
    public final int getItemCount() {
        // Count follows the category, for example category 3 gives the three iPhone frames.
        return getFrames().length;
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal positions, so a given frame keeps its id only as long as the list for this
        // category is unchanged.
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView does not reuse a row's holder at
        // another position.
        return position;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
        FrameType frameType = getFrames()[position];
        Context context = frameViewHolder.itemView.getContext();
        PreviewFrame previewFrame = this.controller;
        FrameSettings frameSettings = previewFrame.frameSettings;
        FrameType selectedType = frameSettings.frame;
        TextView textView = frameViewHolder.frameText;
        ImageView imageView = frameViewHolder.frameImage;
        // Comparison is by identity of the enum constant held in the shared settings.
        if (selectedType == frameType) {
            textView.setTypeface(null, Typeface.BOLD);
            imageView.setAlpha(1.0f);
            imageView.setColorFilter(null);
        } else {
            textView.setTypeface(null, Typeface.NORMAL);
            imageView.setAlpha(0.5f);
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0.5 keeps half the colour; combined with alpha 0.5 this marks unselected
            // frames.
            colorMatrix.setSaturation(0.5f);
            imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
        imageView.setImageResource(frameType.imageRes);
        textView.setText(context.getString(frameType.labelRes));
        // A fresh listener is attached on every bind, so the click always carries this row's
        // current frame.
        frameViewHolder.parentLayout.setOnClickListener(new ActionClickListener(this, 0, frameType));
    }

    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView adds the row to itself.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.frame_grid_item, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "from(parent.context).inf…grid_item, parent, false)");
        return new FrameViewHolder(itemView);
    }

    // Category 0 and any unknown category show every frame
    public final FrameType[] getFrames() {
        switch (this.category) {
            case 1:
                return generalFrames;
            case 2:
                return phoneFrames;
            case 3:
                return iPhoneFrames;
            case 4:
                return tabletFrames;
            case 5:
                return desktopFrames;
            default:
                return FrameType.values();
        }
    }
}
