/*
 * Runs one of five deferred jobs chosen by kind, casting target and argument to the types that job
 * needs. Kind 0 runs a queued runnable and then advances a SerialExecutor. Kind 1 hands a Typeface
 * to a font callback. Kind 2 schedules profile-installer work on the main looper after a random
 * delay. Kind 3 decodes preview frames from a video path into the PreviewFrame's bitmap list,
 * reporting progress and completion through its handler; any other kind animates a frame-selector
 * panel.
 */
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
import androidx.profileinstaller.DelayedInit;
import app.async.MainHandlers;
import androidx.core.content.res.ResourcesCompat.FontCallback;

public final class DispatchTask implements Runnable {
    public final Object target;
    // Selects which task run() performs
    public final int kind;
    public final Object argument;

    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        int kind = this.kind;
        switch (kind) {
            case 0:
                SerialExecutor executor = (SerialExecutor) target;
                Runnable runnable = (Runnable) argument;
                executor.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    // Placed in finally so the executor moves on to its next item even when the
                    // runnable throws; the exception still propagates after scheduleNext returns.
                    executor.scheduleNext();
                }
            case 1:
                ((FontCallback) target).onFontRetrieved((Typeface) argument);
                return;
            case 2:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) target;
                Context context = (Context) argument;
                profileInstallerInitializer.getClass();
                Handler handler = MainHandlers.createAsyncHandler(Looper.getMainLooper());
                Random random = new Random();
                int bound = Math.max(1000, 1);
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay falls
                // between 5000 and 5999 ms.
                int randomDelay = 5000 + random.nextInt(bound);
                handler.postDelayed(new DelayedInit(context, 0), randomDelay);
                return;
            case 3:
                frame.PreviewFrame previewFrame = (frame.PreviewFrame) target;
                java.lang.String path = (java.lang.String) argument;
                Handler mediaHandler = previewFrame.handler;
                // Reset at the start of each run so an earlier cancel does not stop this
                // extraction; setting it true while frames decode makes the loop throw into the
                // catch block.
                previewFrame.cancelled = false;
                wseemann.media.FFmpegMediaMetadataRetriever retriever = new wseemann.media.FFmpegMediaMetadataRetriever();
                ArrayList bitmaps = previewFrame.bitmaps;
                bitmaps.clear();
                try {
                    // A path that cannot be opened or read also ends in the catch block.
                    retriever.setDataSource(path);
                    // Missing duration or rotate metadata makes parseLong or parseInt throw
                    // NumberFormatException, which the catch block handles like any other failure.
                    long duration = Long.parseLong(retriever.extractMetadata("duration"));
                    int rotation = Integer.parseInt(retriever.extractMetadata("rotate"));
                    // Videos longer than 30 seconds post ExportTask kind 3, then throw so the
                    // shared failure path runs.
                    if (duration > 30000) {
                        Handler main = previewFrame.handler;
                        ExportTask tooLongTask = new ExportTask(previewFrame, 3);
                        main.post(tooLongTask);
                        retriever.release();
                        throw new Exception();
                    }
                    // Example: duration 5000 ms at frameRate 10 gives frameCount 50 and a 100 ms
                    // step, so the loop samples 0, 100 and so on up to 4900 ms; duration / 1000 is
                    // whole seconds, so 5500 ms still gives 50 while the loop takes 55 samples.
                    int frameCount = (int) ((duration / 1000) * previewFrame.frameRate);
                    for (long timeMs = 0L; timeMs < duration; timeMs += (int) (1000 / previewFrame.frameRate)) {
                        if (previewFrame.cancelled) {
                            throw new Exception();
                        }
                        FrameCounterUpdate frameUpdateRunnable = new FrameCounterUpdate(previewFrame, frameCount, 0);
                        mediaHandler.post(frameUpdateRunnable);
                        // getFrameAtTime takes microseconds, hence timeMs * 1000; a null frame is
                        // skipped, so the list may hold fewer than frameCount bitmaps.
                        android.graphics.Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, wseemann.media.FFmpegMediaMetadataRetriever.OPTION_CLOSEST);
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
                    // Every failure, including cancellation and the length limit, reports through
                    // onFailure and leaves the list empty; ExportTask kind 0 is still posted
                    // afterwards.
                    previewFrame.onFailure.invoke();
                    bitmaps.clear();
                }
                retriever.release();
                ExportTask task = new ExportTask(previewFrame, 0);
                mediaHandler.post(task);
                return;
            default:
                FrameSelectorBinding binding = (FrameSelectorBinding) target;
                app.draralio.FrameSelectorFragment fragment = (app.draralio.FrameSelectorFragment) argument;
                // The panel slides down 70dp over 100 ms.
                binding.panel.animate().translationY(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 70.0F, fragment.getResources().getDisplayMetrics())).setDuration(100L).start();
                return;
        }
    }
}
