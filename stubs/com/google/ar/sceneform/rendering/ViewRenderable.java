// Stand-in for Sceneform's ViewRenderable: an Android view shown as a plane in the scene, sized by its ViewSizer.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ar.sceneform.math.Vector3;

import java.util.concurrent.CompletableFuture;

public final class ViewRenderable extends Renderable {
    /**
     * ViewRenderable.Builder: without a sizer the fork's default of 250 dp per metre applies; build() inflates the
     * layout and lays it out on the main thread, where the future completes.
     */
    public static final class Builder {
        private Context context;
        private int layout;
        public ViewSizer sizer;

        public Builder setView(Context context, int layout) {
            this.context = context;
            this.layout = layout;
            return this;
        }

        public CompletableFuture<ViewRenderable> build() {
            if (context == null) throw new AssertionError("ViewRenderable must have a source.");
            CompletableFuture<ViewRenderable> future = new CompletableFuture<>();
            ViewSizer sizer = this.sizer != null ? this.sizer : new DpToMetersViewSizer(250);
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    View view = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    view.measure(spec(params.width), spec(params.height));
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    future.complete(new ViewRenderable(view, sizer));
                } catch (RuntimeException e) {
                    future.completeExceptionally(e);
                }
            });
            return future;
        }

        private static int spec(int size) {
            return size >= 0
                    ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
    }

    public static final int BOTTOM = 0;
    public static final int CENTER = 1;
    public static final int TOP = 2;
    public static final int LEFT = 0;
    public static final int RIGHT = 2;

    public final View view;
    public final ViewSizer sizer;
    public int verticalAlignment = BOTTOM;
    public int horizontalAlignment = CENTER;

    ViewRenderable(View view, ViewSizer sizer) {
        this.view = view;
        this.sizer = sizer;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** setVerticalAlignment(CENTER), the one vertical alignment the app sets. */
    public void centerVertically() {
        verticalAlignment = CENTER;
    }

    /** setHorizontalAlignment(CENTER), the one horizontal alignment the app sets. */
    public void centerHorizontally() {
        horizontalAlignment = CENTER;
    }

    /** The plane's size in metres as its sizer gives it for the view. */
    public Vector3 getSize() {
        return sizer.getSize(view);
    }
}
