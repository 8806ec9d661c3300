/*
 * One click listener class serves two adapters, and the action chooses the case: 0 selects a queue
 * bitmap, 1 removes it, and any other value sets a colour on ColorAdapter's view model. The owner
 * is cast to QueueAdapter or ColorAdapter to match, so the action and the owner type must agree or
 * the cast fails.
 */
package app.queue;

import android.view.View;

import app.colorpicker.ColorAdapter;

import frame.PreviewFrame;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class QueueItemClickListener implements View.OnClickListener {

    public final Adapter owner;
    public final int position;
    public final int action;

    public QueueItemClickListener(Adapter owner, int position, int action) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
        case 0: {
            QueueAdapter adapter = (QueueAdapter)owner;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            adapter.controller.selectedIndex = position;
            adapter.controller.layoutPreview();
            return;
        }
        case 1:
            QueueAdapter adapter = (QueueAdapter)owner;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            PreviewFrame controller = adapter.controller;
            // Positions at or past the end are ignored before remove is called.
            if (position >= controller.bitmaps.size()) {
                return;
            }
            // Keeps selectedIndex on the same bitmap: with selectedIndex 3, removing 1 makes it 2. It never
            // goes below 0.
            if (position <= controller.selectedIndex && controller.selectedIndex > 0) {
                controller.selectedIndex -= 1;
            }
            controller.bitmaps.remove(position);
            adapter.observable.notifyChanged();
            // Removing the last bitmap resets fitMode and calls removeCallback before the preview
            // is laid out again.
            if (controller.bitmaps.size() == 0) {
                controller.fitMode = 3;
                adapter.removeCallback.invoke();
            }
            controller.layoutPreview();
            return;
        default:
            ColorAdapter colorAdapter = (ColorAdapter)owner;
            Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
            (colorAdapter.transparentEnabled ? colorAdapter.viewModel.foregroundColor : colorAdapter.viewModel.backgroundColor).setValue(position);
            return;
        }
    }

}
