package app.media;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import frame.PreviewFrame;

/**
 * Encodes bitmaps into an H.264 MP4: start() sets up the codec (NV12 input, the frame rate in
 * {@link #frameRate}) and the muxer on the file, and starts the encoder thread, whose loop is
 * {@link MediaTask#run()}; encodeFrame() queues a bitmap for it, finish() ends the input and waits
 * until the loop has released the codec and muxer and handed the video to the gallery. The owner is
 * a MediaTask whose kind is half the video's side and whose target is the PreviewFrame told of the
 * result: onSuccess by the loop on success, onFailure here when the loop fails.
 */
public final class VideoEncoder {
    /** Frames a second of the next video; the loop stamps frame n at n / frameRate seconds. */
    public static int frameRate = 30;

    public final MediaTask owner;
    public final ConcurrentLinkedQueue<Bitmap> frames = new ConcurrentLinkedQueue<>();
    /** Guards latch, which the loop sets when it waits for a frame. */
    public final Object lock = new Object();
    public CountDownLatch latch;
    public volatile boolean finished;
    public MediaCodec codec;
    public MediaMuxer muxer;
    public File outputFile;
    public int frameIndex;
    public int trackIndex;
    private Thread thread;

    public VideoEncoder(MediaTask owner) {
        this.owner = owner;
    }

    public void start(int width, int height, File file) throws IOException {
        outputFile = file;
        frameIndex = 0;
        finished = false;
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * frameRate / 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        muxer = new MediaMuxer(file.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // The loop's kind is unused by run(); its target is this encoder.
        MediaTask loop = new MediaTask(0, this);
        thread = new Thread(() -> {
            try {
                loop.run();
            } catch (IOException | RuntimeException e) {
                // The codec and muxer are given back and the unfinished file dropped.
                try {
                    if (codec != null) {
                        codec.release();
                    }
                    if (muxer != null) {
                        muxer.release();
                    }
                    outputFile.delete();
                } finally {
                    ((PreviewFrame) owner.target).onFailure.invoke();
                }
            }
        });
        thread.start();
    }

    public void encodeFrame(Bitmap bitmap) {
        frames.add(bitmap);
        wake();
    }

    public void finish() throws InterruptedException {
        finished = true;
        // The loop may set a new latch after a wake-up it missed, so it is woken until it ends.
        while (thread.isAlive()) {
            wake();
            thread.join(50);
        }
    }

    private void wake() {
        synchronized (lock) {
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
