package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.ArrayList;
import java.util.Random;

import databinding.FrameSelectorBinding;
import frame.ExportTask;
import frame.FrameCounterUpdate;
import startup.DelayedInit;
import app.async.MainHandlers;
import androidx.core.content.res.ResourcesCompat.FontCallback;

/**
 * Runs one of several unrelated tasks, chosen by kind; any kind not 0 to 3 runs the panel
 * animation.
 */
public final class DispatchTask implements Runnable {
    public final Object target;
    // Selects which task run() performs
    public final int kind;
    public final Object argument;

    public DispatchTask(Object arg, int method, Object runnable) {
        this.kind = method;
        this.target = arg;
        this.argument = runnable;
    }

    @Override
    public final void run() {
        Object executionGuardInstance = this.argument;
        Object split = this.target;
        int abort = this.kind;
        switch (abort) {
            case 0:
                SerialExecutor executionGuard = (SerialExecutor) split;
                Runnable runnable = (Runnable) executionGuardInstance;
                executionGuard.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    // Runs even when the task throws, so the guard always schedules the next task.
                    executionGuard.scheduleNext();
                }
            case 1:
                ((FontCallback) split).onFontRetrieved((Typeface) executionGuardInstance);
                return;
            case 2:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) split;
                Context context = (Context) executionGuardInstance;
                profileInstallerInitializer.getClass();
                Handler handler = MainHandlers.createAsyncHandler(Looper.getMainLooper());
                Random random = new Random();
                // Always 1000, so the delay is between 5000 and 5999 ms.
                int bound = Math.max(1000, 1);
                int randomDelay = 5000 + random.nextInt(bound);
                handler.postDelayed(new DelayedInit(context, 0), randomDelay);
                return;
            case 3:
                frame.PreviewFrame previewFrame = (frame.PreviewFrame) split;
                java.lang.String path = (java.lang.String) executionGuardInstance;
                Handler mediaHandler = previewFrame.handler;
                // Clears a cancel request left by an earlier run before extraction starts.
                previewFrame.cancelled = false;
                wseemann.media.FFmpegMediaMetadataRetriever retriever = new wseemann.media.FFmpegMediaMetadataRetriever();
                ArrayList bitmaps = previewFrame.bitmaps;
                bitmaps.clear();
                try {
                    // A path that cannot be opened or read also ends in the catch block.
                    retriever.setDataSource(path);
                    // A missing or non-numeric duration or rotation also ends in the catch block.
                    long duration = Long.parseLong(retriever.extractMetadata("duration"));
                    int rotation = Integer.parseInt(retriever.extractMetadata("rotate"));
                    // Videos longer than 30 seconds are rejected after posting ExportTask kind 3
                    // to the main handler.
                    if (duration > 30000) {
                        Handler main = previewFrame.handler;
                        ExportTask tryBlock = new ExportTask(previewFrame, 3);
                        main.post(tryBlock);
                        retriever.release();
                        throw new Exception();
                    }
                    // For example, a 12-second video at 10 fps gives 120.
                    int progress = (int) ((duration / 1000) * previewFrame.frameRate);
                    // The counter steps in whole milliseconds and is multiplied by 1000 to give
                    // microseconds. At 10 fps the step is 100 ms.
                    for (long timestampUs = 0L; timestampUs < duration; timestampUs += (int) (1000 / previewFrame.frameRate)) {
                        if (previewFrame.cancelled) {
                            throw new Exception();
                        }
                        FrameCounterUpdate frameUpdateRunnable = new FrameCounterUpdate(previewFrame, progress, 0);
                        mediaHandler.post(frameUpdateRunnable);
                        android.graphics.Bitmap frame = retriever.getFrameAtTime(timestampUs * 1000, 3);
                        if (frame != null) {
                            android.graphics.Bitmap bitmapToAdd;
                            // Frames are rotated when the rotation is not a multiple of 360, such
                            // as 90, 180 or 270; other frames are kept as decoded.
                            if (rotation % 360 != 0) {
                                android.graphics.Matrix matrix = new android.graphics.Matrix();
                                matrix.setRotate(rotation);
                                bitmapToAdd = android.graphics.Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
                            } else {
                                bitmapToAdd = frame;
                            }
                            bitmaps.add(bitmapToAdd);
                        }
                    }
                } catch (Exception e) {
                    // Any failure or cancel reports the error and drops all frames collected so
                    // far.
                    previewFrame.onFailure.invoke();
                    bitmaps.clear();
                }
                retriever.release();
                // Posted on both success and failure, so the handler always hears that extraction
                // finished.
                ExportTask task = new ExportTask(previewFrame, 0);
                mediaHandler.post(task);
                return;
            default:
                FrameSelectorBinding binding = (FrameSelectorBinding) split;
                app.draralio.FrameSelectorFragment fragment = (app.draralio.FrameSelectorFragment) executionGuardInstance;
                int i = app.draralio.FrameSelectorFragment.INITIAL_POSITION;
                // Unit 1 is dip, so the panel slides down 70dp over 100 ms.
                binding.panel.animate().translationY(android.util.TypedValue.applyDimension(1, 70.0F, fragment.getResources().getDisplayMetrics())).setDuration(100L).start();
                return;
        }
    }
}
