/*
 * Drives a VideoRecorder for a SceneController in two modes. Mode 0 sets a square video size from
 * the controller's frameSize, toggles recording, and hands a RecordingTask to runPendingActions.
 * Any other mode toggles recording again, shows a success or failure toast, and then restores the
 * scene's presenter, background and loading overlay.
 */
package app.frame2;

import android.content.Context;
import android.util.Size;
import android.view.View;
import android.widget.Toast;


import com.logicui.screenshotframer.R;

import app.databinding.SandFragmentBinding;

import app.recorder.VideoRecorder;

import kotlin.jvm.internal.Intrinsics;

public final class RecorderRunnable implements Runnable {
    public final int mode;
    public final VideoRecorder recorder;
    public final SceneController sceneController;

    public RecorderRunnable(VideoRecorder recorder, SceneController sceneController, int mode) {
        this.mode = mode;
        this.recorder = recorder;
        this.sceneController = sceneController;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        SceneController sceneController = this.sceneController;
        VideoRecorder videoRecorder = this.recorder;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(videoRecorder, "$recorder");
                Intrinsics.checkNotNullParameter(sceneController, "this$0");
                // Example: a frameSize of 1080 gives a 1080 by 1080 video. The size is set before
                // toggleRecording runs.
                int frameSize = sceneController.controller.frameSize;
                videoRecorder.videoSize = new Size(frameSize, frameSize);
                videoRecorder.toggleRecording(sceneController.context);
                sceneController.runPendingActions(new RecordingTask(sceneController, videoRecorder));
                return;
            default:
                Intrinsics.checkNotNullParameter(videoRecorder, "$recorder");
                Intrinsics.checkNotNullParameter(sceneController, "this$0");
                SandFragmentBinding binding = sceneController.screenHolder;
                Context context = sceneController.context;
                try {
                    videoRecorder.toggleRecording(context);
                    Toast.makeText(context, context.getString(R.string.message_success), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.message_failed), Toast.LENGTH_SHORT).show();
                } finally {
                    // Runs on success or failure, so the presenter, the background and the overlay
                    // are always restored, even when toggleRecording throws an
                    // Error the catch does not take.
                    sceneController.updatePresenter();
                    sceneController.updateBackground(false);
                    binding.loadingIndicator.setVisibility(View.GONE);
                }
                return;
        }
    }
}
