// Stand-in for androidx GestureDetectorCompat (R8 name app.ui.o0_2): a GestureDetector for the listener.
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class o0_2 {
    private final GestureDetector detector;

    public o0_2(Context context, GestureDetector.OnGestureListener listener, int flags) {
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
