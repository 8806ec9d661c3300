/*
 * Draws one line over the carousel for each entry in the keylines list, after the items themselves
 * are drawn. For each entry it sets the paint colour from a fixed magenta-to-blue blend, reads the
 * layout manager's orientation and its AnchorState, and picks the line's end points from padding
 * and the manager's mHeight or mWidth. The line's position comes from the layout manager, not from
 * the keyline itself. While keylines keeps its empty starting list, the loop draws nothing.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.carousel.KeylineState.Keyline;
import com.logicui.screenshotframer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

public final class CarouselDebugDecoration extends ItemDecoration {
    /**
     * One paint is reused for every line; onDrawOver resets its width once per draw and its colour
     * once per keyline.
     */
    public final Paint debugPaint = new Paint();
    /**
     * Raw list that is cast to Keyline on each draw. It starts empty and unmodifiable, so it has
     * to be replaced rather than added to.
     */
    public List keylines = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        // Width 5 and magenta are only starting values; onDrawOver overwrites the width from a
        // dimension resource and the colour for each keyline.
        this.debugPaint.setStrokeWidth(5.0F);
        this.debugPaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = debugPaint;
        // Read from resources on every draw, as a pixel dimension, so it follows the current
        // resources.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Keyline keyline : (List<Keyline>) keylines) {
            // Blend magenta towards blue; the blend weight is fixed at zero.
            float startWeight = 1.0F - 0.0F;
            // With weight 1 each channel equals magenta's: alpha 255, red 255, green 0, blue 255.
            // Blue contributes 0, so the paint ends up opaque magenta.
            float startAlpha = Color.alpha(Color.MAGENTA) * startWeight;
            float alpha = Color.alpha(Color.BLUE) * 0.0F + startAlpha;
            float startRed = Color.red(Color.MAGENTA) * startWeight;
            float red = Color.red(Color.BLUE) * 0.0F + startRed;
            float startGreen = Color.green(Color.MAGENTA) * startWeight;
            float green = Color.green(Color.BLUE) * 0.0F + startGreen;
            float startBlue = Color.blue(Color.MAGENTA) * startWeight;
            // The int casts truncate the float channels; with these weights they are already whole
            // numbers.
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(Color.BLUE) * 0.0F + startBlue)));
            // Both this check and the casts below assume the list uses a CarouselLayoutManager;
            // any other manager throws ClassCastException here.
            boolean horizontal = ((CarouselLayoutManager) recyclerView.getLayoutManager()).isHorizontal();
            float startY = 0.0F;
            CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            float endY;
            float startX;
            float endX;
            // When isHorizontal() is true the line is vertical at x 0, from the anchor's end bound to the
            // computed bottom. Otherwise it is horizontal at y 0, from the start bound to the
            // computed right.
            if (horizontal) {
                // The top end is 0 in mode 0, otherwise the top padding, as
                // AnchorState.getEndBound gives it.
                startY = layoutManager.orientationHelper.getEndBound();
                AnchorState anchorState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                int mode = anchorState.mode;
                LayoutManager parentManager = anchorState.layoutManager;
                int bottom;
                // Mode 0 uses mHeight unchanged, and any other mode subtracts getPaddingBottom() from it.
                switch (mode) {
                    case 0:
                        bottom = parentManager.mHeight;
                        break;
                    default:
                        bottom = parentManager.mHeight - parentManager.getPaddingBottom();
                        break;
                }
                // Example: mode 1 with mHeight 800 and a bottom padding of 16 runs the line from
                // the top padding down to y 784.
                endY = bottom;
                startX = 0.0F;
                endX = 0.0F;
            } else {
                // The left end is the left padding in mode 0, otherwise 0.
                startX = layoutManager.orientationHelper.getStartBound();
                AnchorState anchorState = ((CarouselLayoutManager) recyclerView.getLayoutManager()).orientationHelper;
                int mode = anchorState.mode;
                LayoutManager parentManager = anchorState.layoutManager;
                int right;
                // Mode 0 subtracts getPaddingRight() from mWidth, and any other mode uses mWidth unchanged.
                switch (mode) {
                    case 0:
                        right = parentManager.mWidth - parentManager.getPaddingRight();
                        break;
                    default:
                        right = parentManager.mWidth;
                        break;
                }
                // Example: mode 0 with mWidth 1080 and a right padding of 24 ends the line at x
                // 1056.
                endX = right;
                endY = 0.0F;
            }
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }
}
