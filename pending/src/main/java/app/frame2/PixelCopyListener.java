package app.frame2;

import android.graphics.Bitmap;
import android.view.PixelCopy;

/** Receives the scene view's pixels for the PNG snapshot. */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final SceneController controller;

    public PixelCopyListener(Bitmap bitmap, SceneController controller) {
        this.bitmap = bitmap;
        this.controller = controller;
    }

    @Override
    public void onPixelCopyFinished(int copyResult) {
        throw new UnsupportedOperationException("snapshot PNG missing: saving the copied pixels to the gallery (issue 9)");
    }
}
