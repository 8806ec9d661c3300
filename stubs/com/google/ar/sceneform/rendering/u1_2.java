// Stand-in for Sceneform's ViewRenderable.Builder (R8 name u1_2): f(context, layout) is setView, c the sizer
// (the fork's default is 250 dp per metre), a() build: the layout is inflated and laid out on the main thread,
// where the future completes.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.concurrent.CompletableFuture;

import app.util3.ViewOptions;

public final class u1_2 {
    private Context context;
    private int layout;
    public x1_2 c;

    public u1_2 f(Context context, int layout) {
        this.context = context;
        this.layout = layout;
        return this;
    }

    public CompletableFuture<v1_2> a() {
        if (context == null) throw new AssertionError("ViewRenderable must have a source.");
        CompletableFuture<v1_2> future = new CompletableFuture<>();
        x1_2 sizer = c != null ? c : new ViewOptions(250);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                View view = LayoutInflater.from(context).inflate(layout, new FrameLayout(context), false);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                view.measure(spec(params.width), spec(params.height));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                future.complete(new v1_2(view, sizer));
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
