package app.frame2;

import app.func.Producer;
import app.recorder.VideoRecorder;
import kotlin.Unit;

/** The end of a recorded run of the saved states: the recording stops, is reported and the screen comes back. */
public final class RecordingTask implements Producer {
    public final SceneController controller;
    public final VideoRecorder recorder;

    public RecordingTask(SceneController controller, VideoRecorder recorder) {
        this.controller = controller;
        this.recorder = recorder;
    }

    @Override
    public Object invoke() {
        controller.setRecording(false);
        new RecorderRunnable(recorder, controller, 1).run();
        return Unit.INSTANCE;
    }
}
