/*
 * Lists the controller's bitmaps as thumbnails followed by one trailing "add" cell, so the item
 * count is the bitmap count plus one. Each thumbnail's cell and remove button get a
 * QueueItemClickListener carrying its position and an action code (0 selects, 1 removes). The
 * trailing cell shows the toggle_add drawable and hides the remove button. The adapter holds the
 * controller and two callbacks, and QueueItemClickListener reads controller and removeCallback
 * back from it.
 */
package app.queue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.func.Producer;

import com.google.android.material.datepicker.MergedClickListener;
import com.logicui.screenshotframer.R;

import frame.PreviewFrame;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class QueueAdapter extends Adapter {

    public final PreviewFrame controller;

    public final Producer addContent;
    public final Producer removeCallback;

    public QueueAdapter(
        final PreviewFrame controller,
        final Producer addContent,
        final Producer removeCallback
    ) {
        super();
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(addContent, "addContent");
        Intrinsics.checkNotNullParameter(removeCallback, "removeCallback");
        this.controller = controller;
        this.addContent = addContent;
        this.removeCallback = removeCallback;

    }

    @Override
    public final int getItemCount() {
        // Example: three bitmaps give four items, with positions 0 to 2 for images and 3 for the
        // add cell.
        return controller.bitmaps.size() + 1;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
        QueueItemViewHolder queueHolder = (QueueItemViewHolder)holder;
        int size = controller.bitmaps.size();
        ConstraintLayout parentLayout = queueHolder.parentLayout;
        ImageView image = queueHolder.image;
        ImageButton removeToggle = queueHolder.removeToggle;
        if (position < size) {               // open image item
            image.setImageBitmap((Bitmap) controller.bitmaps.get(position));
            // Listeners are rebuilt on each bind so that the captured position matches the cell's
            // current position.
            parentLayout.setOnClickListener(
                new QueueItemClickListener(this, position, 0)
            );
            // Visibility is set both ways because holders are recycled between image cells and the
            // add cell.
            removeToggle.setVisibility(ImageButton.VISIBLE);
            removeToggle.setOnClickListener(
                new QueueItemClickListener(this, position, 1)
            );
        } else {  // the "add" button
            image.setImageResource(R.drawable.toggle_add);
            parentLayout.setOnClickListener(new MergedClickListener(8, this));
            removeToggle.setVisibility(ImageButton.GONE);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false, because the RecyclerView attaches the item view
        // itself.
        View view = inflater.inflate(
            R.layout.queue_grid_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new QueueItemViewHolder(view);
    }

}
