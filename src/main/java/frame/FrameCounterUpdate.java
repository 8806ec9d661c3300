/*
 * Writes a progress label into host.progressText from a posted Runnable. Mode 0 puts the frame
 * total first ("total / count"), and every other mode puts count first. The total is read from
 * owner.bitmaps when run executes, not when the update is posted.
 */
package frame;

/**
 * Updates the frame counter text on the UI thread.
 */
public final class FrameCounterUpdate  implements Runnable {

    public final int mode;
    public final PreviewFrame owner;
    public final int count;

    public FrameCounterUpdate(PreviewFrame owner, int count, int mode) {
		 this.mode = mode;
		 this.owner = owner;
        this.count = count;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int count = this.count;
        PreviewFrame owner = this.owner;
        switch (mode) {
            case 0:
                // With 5 frames and a count of 3, this shows "5 / 3".
                owner.host.progressText.setText(owner.bitmaps.size() + " / " + count);
                return;
            case 1:
                owner.host.progressText.setText(count + " / " + owner.bitmaps.size());
                return;
            default:
                owner.host.progressText.setText(count + " / " + owner.bitmaps.size());
                return;
        }
    }
}
