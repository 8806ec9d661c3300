/*
 * Feeds one of two RecyclerView lists, picked by constructor: the frame categories of a
 * SceneController, or the preset color swatches backed by a ColorViewModel. The chosen constructor
 * sets mode, and every override switches on it, so count, view type, item id, holder type and
 * binding all come from the same list. In frame mode the item matching the controller's current
 * category is drawn bold and in full color, and the others faded. Each item gets an
 * ActionClickListener that is handed this adapter, so the listener can reach source and callback
 * through it.
 */
package app.frame;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.logicui.screenshotframer.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.frame2.SceneController;
import app.func.Producer;
import app.draralio.ActionClickListener;
import app.colorpicker.ColorViewHolder;
import viewmodel.ColorViewModel;
import app.presets.ColorPresets;
import app.frametype.FrameCategory;
import app.model.ColorOption;

public final class FrameAdapter extends Adapter {

    // 0: frame types from the controller, otherwise: preset colors
    public final int mode;

    /**
     * A SceneController in mode 0 and a ColorViewModel otherwise; onBindViewHolder casts it to
     * SceneController only in mode 0.
     */
    public final Object source;
    /**
     * The refresher or color-change callback given to the constructor, stored untyped beyond
     * Producer.
     */
    public final Producer callback;

    /**
     * Color mode; neither argument is checked for null here.
     */
    public FrameAdapter(ColorViewModel viewModel, Producer onColorChange) {
        mode = 1;
        this.source = viewModel;
        this.callback = onColorChange;
    }

    /**
     * Frame mode; only controller is null-checked, refresher is stored as given.
     */
    public FrameAdapter(SceneController controller, SelectionRefresher refresher) {
        mode = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "controller");
        this.source = controller;
        this.callback = refresher;
    }

    @Override
    public final int getItemCount() {

        int count;

        // The count follows the same list that onBindViewHolder indexes, so positions never run
        // past FrameCategory.values() or ColorPresets.colors.
        switch (mode) {
            case 0:
                count = FrameCategory.values().length;
                break;
            default:
                count = ColorPresets.colors.length;
                break;
        }

        return count;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {

        switch (mode) {
            case 0:
                FrameViewHolder frameHolder = (FrameViewHolder) holder;
                FrameCategory frameCategory = FrameCategory.values()[position];
                Context context = frameHolder.itemView.getContext();

                SceneController controller = (SceneController) source;

                TextView textView = frameHolder.frameText;
                ImageView imageView = frameHolder.frameImage;

                // Only the category equal to the controller's current one gets bold text, alpha 1
                // and no filter; every other category is redrawn faded, so rebinding after a
                // change moves the highlight.
                if (controller.deviceInfo.category == frameCategory) {
                    textView.setTypeface(null, Typeface.BOLD);
                    imageView.setAlpha(1f);
                    imageView.setColorFilter(null);
                } else {
                    textView.setTypeface(null, Typeface.NORMAL);
                    imageView.setAlpha(0.5f);
                    // Saturation 0.5 keeps half the color, on top of alpha 0.5, to mark unselected
                    // frames.
                    ColorMatrix colorMatrix = new ColorMatrix();
                    colorMatrix.setSaturation(0.5f);
                    ColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                    imageView.setColorFilter(filter);
                }
                imageView.setImageResource(frameCategory.iconRes);
                textView.setText(context.getString(frameCategory.titleRes));
                ActionClickListener clickListener = new ActionClickListener(frameCategory, 1, this);
                frameHolder.parentLayout.setOnClickListener(clickListener);
                break;
            default:
                ColorViewHolder colorHolder = (ColorViewHolder) holder;
                ColorOption option = ColorPresets.colors[position];
                // The option's bodyColor is narrowed to the int color value that
                // setBackgroundColor takes.
                int optionColor = (int) option.bodyColor;
                View swatch = colorHolder.swatch;
                swatch.setBackgroundColor(optionColor);
                swatch.setOnClickListener(new ActionClickListener(this, 4, option));
                break;

        }
    }

    @Override
    public final long getItemId(int position) {

        // -1 is RecyclerView.NO_ID, so color swatches report no stable id; frame items use their
        // position.
        long id = -1;

        switch (mode) {
            case 0:
                id = position;
                break;
        }

        return id;
    }

    @Override
    public final int getItemViewType(int position) {

        // In frame mode each position has its own view type, so a holder made for one category is
        // only reused for that same position; color swatches all share type 0.
        int type = 0;

        switch (mode) {
            case 0:
                type = position;
                break;
        }

        return type;
    }

    /**
     * The holder type made here must match the cast in onBindViewHolder for the same mode: FrameViewHolder for
     * mode 0, ColorViewHolder otherwise.
     */
    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView parent) {

        switch (mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                View frameView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_grid_item, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameView, "from(parent.context).inf…grid_item, parent, false)");
                return new FrameViewHolder(frameView);
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                View colorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_color_grid_item, parent, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(colorView, "from(parent.context).inf…grid_item, parent, false)");
                return new ColorViewHolder(colorView);
        }
    }

}
