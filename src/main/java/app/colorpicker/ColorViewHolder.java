/*
 * Holds the single swatch view of a color grid item, which ColorAdapter binds.
 */
package app.colorpicker;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.logicui.screenshotframer.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ColorViewHolder extends ViewHolder {
    public final ShapeableImageView swatch;

    public ColorViewHolder(View view) {
        super(view);
        // A layout without colorItem throws NullPointerException here, and a view that is not a
        // ShapeableImageView fails the cast.
        View colorItem = view.findViewById(R.id.colorItem);
        Intrinsics.checkNotNullExpressionValue(colorItem, "itemView.findViewById(R.id.colorItem)");
        this.swatch = (ShapeableImageView) colorItem;
    }
}
