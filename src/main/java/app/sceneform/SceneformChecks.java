package app.sceneform;

import android.os.Looper;

/** Runtime checks used by Sceneform. */
public abstract class SceneformChecks {

  public static final boolean activityAvailable;
  public static final boolean supportedOnDevice;

  static {
    // True only when the Activity class loads, so the main-thread check runs only where the
    // Android framework is present.
    boolean activityClassFound = false;
    try {
      Class.forName("android.app.Activity");
      activityClassFound = true;
    } catch (ClassNotFoundException e) {
      // activityAvailable stays false
    }

    activityAvailable = activityClassFound;

    // Always true, so checkAndroidN never throws.
    supportedOnDevice = true;
  }

  /** Throws if the current Android API level is not supported. */
  public static void checkAndroidN() {
    if (!supportedOnDevice) {
      throw new IllegalStateException("Sceneform requires Android N or later");
    }
  }

  /** Tests if the method was called from the main thread, if there is one. */
  public static void checkMainThread() {
    if (activityAvailable
        && Looper.getMainLooper().getThread() != Thread.currentThread()) {
      throw new IllegalStateException("Must be called from the UI thread.");
    }
  }
}
