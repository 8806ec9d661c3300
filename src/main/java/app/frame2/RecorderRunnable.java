package app.frame2;

import android.content.Context;
import android.util.Size;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.logicui.screenshotframer.R;

import app.databinding.SandFragmentBinding;

import app.recorder.VideoRecorder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 toggles recording with a square size and queues RecordingTask. Other modes toggle again,
 * report the outcome and restore the UI.
 */
public final class RecorderRunnable implements Runnable {
    public final int mode;
    public final VideoRecorder recorder;
    public final SceneController sceneController;

    public RecorderRunnable(VideoRecorder videoRecorder, SceneController sceneController, int i) {
        this.mode = i;
        this.recorder = videoRecorder;
        this.sceneController = sceneController;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SceneController sceneController = this.sceneController;
        VideoRecorder videoRecorder = this.recorder;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(videoRecorder, "$recorder");
                Intrinsics.checkNotNullParameter(sceneController, "this$0");
                int i2 = sceneController.controller.frameSize;
                // The video is always square: a frameSize of 1080 gives 1080×1080.
                videoRecorder.videoSize = new Size(i2, i2);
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
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context.getString(R.string.message_success), 0).show();
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.message_failed), 0).show();
                } finally {
                    // Runs on success or failure, so the presenter, the background and the overlay
                    // (8 is View.GONE) are always restored, even when toggleRecording throws an
                    // Error the catch does not take.
                    sceneController.updatePresenter();
                    sceneController.updateBackground(false);
                    ((ConstraintLayout) binding.loadingIndicator).setVisibility(8);
                }
                return;
        }
    }
}
