/*
 * Copies the scene view's pixels into a bitmap in two hops. Mode 0 starts a new thread that runs
 * another PixelCopyRunnable with mode 1, and any other mode calls PixelCopy.request. The result
 * goes to a PixelCopyListener through owner.handler, so its callback runs on that handler's
 * thread.
 */
package app.frame2;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import kotlin.jvm.internal.Intrinsics;

public final class PixelCopyRunnable implements Runnable {
    public final int mode;
    public final SceneController owner;
    public final Bitmap bitmap;

    public PixelCopyRunnable(int mode, Bitmap bitmap, SceneController owner) {
        this.mode = mode;
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Bitmap bitmap = this.bitmap;
        SceneController owner = this.owner;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                new Thread(new PixelCopyRunnable(1, bitmap, owner)).start();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                PixelCopy.request(owner.screenHolder.sceneView, bitmap, new PixelCopyListener(bitmap, owner), owner.handler);
                return;
        }
    }
}
