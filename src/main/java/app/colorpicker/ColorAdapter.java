/*
 * Fills a RecyclerView grid of color swatches from an array that mixes two marker strings, "Clear"
 * and "Custom", with Long color values. Each bound swatch gets a click listener: the markers get a
 * SwatchClickListener that clears the color or opens the picker, and a Long swatch passes its int
 * color to a QueueItemClickListener. The transparentEnabled flag is set from outside and picks the
 * drawable the Clear swatch shows. SwatchClickListener reads the same flag again when the swatch
 * is clicked.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.logicui.screenshotframer.R;

import app.queue.QueueItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import viewmodel.ColorViewModel;

public final class ColorAdapter extends Adapter {
    public final Object[] colors;
    public final FragmentManager fragmentManager;
    public final ColorViewModel viewModel;
    /**
     * Read at bind time and again at click time, so after it changes the grid must be rebound for
     * the Clear swatch to show the matching drawable.
     */
    public boolean transparentEnabled = true;

    public ColorAdapter(ColorViewModel viewModel, FragmentManager fragmentManager, Object[] colors) {
        super();
        Intrinsics.checkNotNullParameter(colors, "colors");
        this.viewModel = viewModel;
        this.fragmentManager = fragmentManager;
        this.colors = colors;
    }

    @Override
    public final int getItemCount() {
        return this.colors.length;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so a holder is rebound only to the same index and a
     * Long swatch's background does not carry over to a marker swatch.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        Object[] colors = this.colors;
        Object color = colors[position];
        if (Intrinsics.areEqual(color, "Clear")) {
            ShapeableImageView swatch = colorViewHolder.swatch;
            if (this.transparentEnabled) {
                swatch.setImageResource(R.drawable.transparent_grid);
            } else {
                swatch.setImageResource(R.drawable.none);
            }
            swatch.setOnClickListener(new SwatchClickListener(this, 0));
            return;
        }
        if (Intrinsics.areEqual(colors[position], "Custom")) {
            ShapeableImageView paletteSwatch = colorViewHolder.swatch;
            paletteSwatch.setImageResource(R.drawable.palette);
            paletteSwatch.setOnClickListener(new SwatchClickListener(this, 1));
            return;
        }
        Object value = this.colors[position];
        // Only the low 32 bits survive the cast: 0xFFFF0000L becomes the int -65536, opaque red in
        // ARGB. An entry that is neither a marker nor a Long gets no image and no listener.
        if (value instanceof Long) {
            int colorValue = (int) ((Long) value).longValue();
            ShapeableImageView colorSwatch = colorViewHolder.swatch;
            colorSwatch.setBackgroundColor(colorValue);
            colorSwatch.setOnClickListener(new QueueItemClickListener(this, colorValue, 2));
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_grid_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026grid_item, parent, false)");
        return new ColorViewHolder(view);
    }
}
