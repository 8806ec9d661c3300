/*
 * Holds one constant, DEFAULT_VALUE, which is 0. It is set in a static block that also builds a
 * main-looper Handler with a ThrowingMessageHandler callback.
 */
package app.misc;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import com.google.android.material.animation.AnimationUtils;

public abstract class HandlerConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure AnimationUtils is initialised.
        LinearInterpolator interpolator = AnimationUtils.LINEAR_INTERPOLATOR;
        new Handler(Looper.getMainLooper(), new ThrowingMessageHandler());
    }
}
