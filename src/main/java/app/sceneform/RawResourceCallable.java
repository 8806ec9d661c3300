package app.sceneform;

import android.content.Context;

import java.util.concurrent.Callable;

/** Opens the Android raw resource with the ID in resId. */
public final class RawResourceCallable implements Callable {

  public final Context context;

  public final int resId;

  public RawResourceCallable(Context context, int resId) {
    this.context = context;
    this.resId = resId;
  }

  /**
   * Returns an open stream the caller must close; an unknown resId throws
   * Resources.NotFoundException.
   */
  @Override
  public Object call() {
    return context.getResources().openRawResource(resId);
  }
}
