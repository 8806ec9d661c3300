/*
 * Returns true for every touch, marking each event handled so the view's own touch handling does
 * not receive it.
 */
package app.misc;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
    @Override // View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
