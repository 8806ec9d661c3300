/*
 * Packs four unrelated callbacks into one class, each reading the object stored at construction.
 * getSize gives a square-ish Sceneform view size from a frame's border and thickness.
 * onActivityResult loads a picked image into the scene. perform moves a side sheet to a requested
 * state. run is a worker loop: it turns queued Bitmaps into NV12 frames, feeds a MediaCodec
 * encoder, writes its output through a muxer, and, once the encoder is finished and its queue is
 * empty, drains the codec and publishes the file to the shared video collection.
 */
package app.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.ar.sceneform.rendering.ViewSizer;
import com.logicui.screenshotframer.R;


import com.google.ar.sceneform.math.Vector3;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import tasks.IoRunnable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import text.StringBuilders;

import color.StateRunnable;

import kotlin.jvm.internal.Intrinsics;

import app.frame2.SceneController;

import app.frame2.DeviceFrameRenderer;
import app.quanevio.FramedScreenshot;
import app.quanevio.ScreenshotFrame;

import app.screenshot.ui.ScreenshotFragment;

import frame.PreviewFrame;

import app.decode.HeaderDecodedListener;

/**
 * Each interface method casts target to its own type: FramedScreenshot, ScreenshotFrame or
 * DeviceFrameRenderer for getSize, ScreenshotFragment, SideSheetBehavior, VideoEncoder. An
 * instance therefore works only for the callback that matches the object it was built with.
 */
public final class MediaTask implements ViewSizer, IoRunnable, ActivityResultCallback, AccessibilityViewCommand {
    /**
     * Read by getSize and perform, and by run through a VideoEncoder's owner, where it gives the
     * stored size.
     */
    public final int kind;
    /**
     * Never reassigned; every method casts it without an instanceof check, so a mismatched type
     * throws ClassCastException.
     */
    public final Object target;

    @Override
    public Vector3 getSize(View v) {
        // The result's z is always 0. Example for case 2 with borderHeight 100, borderWidth 60,
        // minThickness 4: inset 12, so both x and y are max(88, 48) = 88.
        switch (this.kind) {
            case 2: {
                FramedScreenshot framedScreenshot = (FramedScreenshot) this.target;
                Intrinsics.checkNotNullParameter(framedScreenshot, "this$0");
                float inset = framedScreenshot.minThickness * 3;
                return new Vector3(Math.max(framedScreenshot.borderHeight - inset, framedScreenshot.borderWidth - inset), Math.max(framedScreenshot.borderHeight - inset, framedScreenshot.borderWidth - inset), 0.0f);
            }
            // With the same numbers, x = 100 - 14 = 86 and y = 100 - 16 = 84, so this branch alone
            // gives unequal sides.
            case 3: {
                ScreenshotFrame screenshotFrame = (ScreenshotFrame) this.target;
                Intrinsics.checkNotNullParameter(screenshotFrame, "this$0");
                float thickness = screenshotFrame.minThickness;
                return new Vector3(Math.max(screenshotFrame.borderHeight, screenshotFrame.borderWidth) - (3.5f * thickness), Math.max(screenshotFrame.borderHeight, screenshotFrame.borderWidth) - (thickness * 4.0f), 0.0f);
            }
            // Covers every kind other than 2 and 3; with the same numbers the inset is 24, giving
            // 76 on both axes.
            default: {
                DeviceFrameRenderer deviceFrameRenderer = (DeviceFrameRenderer) this.target;
                Intrinsics.checkNotNullParameter(deviceFrameRenderer, "this$0");
                float inset = deviceFrameRenderer.minThickness * 6.0f;
                return new Vector3(Math.max(deviceFrameRenderer.borderHeight, deviceFrameRenderer.borderWidth) - inset, Math.max(deviceFrameRenderer.borderHeight, deviceFrameRenderer.borderWidth) - inset, 0.0f);
            }
        }
    }

    /**
     * kind selects the getSize branch, is the requested sheet state in perform, and is half
     * the video side when this object is a VideoEncoder's owner.
     */
    public MediaTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        // Only IOException from decoding is caught; it is rethrown unchecked because this callback
        // cannot declare it.
        try {
            ScreenshotFragment screenshotFragment = (ScreenshotFragment) this.target;
            ActivityResult activityResult = (ActivityResult) result;
            Intrinsics.checkNotNullParameter(screenshotFragment, "this$0");
            // A cancelled pick, or a result with no URI, leaves the
            // scene unchanged.
            if (activityResult.resultCode != Activity.RESULT_OK) {
                return;
            }
            Intent intent = activityResult.data;
            if (intent == null) {
                return;
            }
            Uri data = intent.getData();
            if (data == null) {
                return;
            }
            SceneController sceneController = screenshotFragment.getController();
            ImageDecoder.Source source = ImageDecoder.createSource(screenshotFragment.requireContext().getContentResolver(), data);
            Intrinsics.checkNotNullExpressionValue(source, "createSource(context.contentResolver, uri)");
            // The decoded bitmap replaces the scene's snapshot; the presenter's own screenshot is
            // cleared before the refresh so it does not keep showing the previous image.
            sceneController.snapshot = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener());
            sceneController.foldablePresenter.screenshot = null;
            sceneController.updatePresenter();
        } catch (IOException e) {
            // Written as a throw so the compiler sees the branch end; sneakyThrow itself never
            // returns.
            throw sneakyThrow(e);
        }
    }

    @Override
    public boolean perform(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        sideSheetBehavior.getClass();
        int state = this.kind;
        // The two transient states are rejected with an IllegalArgumentException naming
        // STATE_DRAGGING or STATE_SETTLING.
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(StringBuilders.appendAndToString(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference reference = sideSheetBehavior.viewRef;
        // With no live sheet view there is nothing to animate, so the state is stored directly.
        if (reference == null || reference.get() == null) {
            sideSheetBehavior.setStateInternal(state);
        } else {
            View child = (View) sideSheetBehavior.viewRef.get();
            StateRunnable settleRunnable = new StateRunnable(state, 1, sideSheetBehavior);
            ViewParent parent = child.getParent();
            boolean deferred = false;
            // The settle step is posted to the view only while its parent has a layout pending and
            // the view is attached, so it runs after that layout; otherwise it runs at once on
            // this thread.
            if (parent != null && parent.isLayoutRequested()) {
                if (child.isAttachedToWindow()) {
                    deferred = true;
                }
            }
            if (deferred) {
                child.post(settleRunnable);
            } else {
                settleRunnable.run();
            }
        }
        // Always reports the action as handled, whichever path was taken.
        return true;
    }

    @Override
    public void run() throws IOException {
        VideoEncoder videoEncoder = (VideoEncoder) this.target;
        videoEncoder.getClass();
        Log.d("d", "Encoder started");
        while (true) {
            // The finish path runs only once the producer has set finished and every queued frame
            // has been consumed, so frames queued before finishing are still encoded.
            if (videoEncoder.finished && videoEncoder.frames.size() == 0) {
                if (videoEncoder.codec != null) {
                    // The encoder's outputs trail its inputs: signal the end of input, then write what
                    // it still holds to the muxer, as below, until its end-of-stream output.
                    int endInput = videoEncoder.codec.dequeueInputBuffer(500000L);
                    if (endInput >= 0) {
                        videoEncoder.codec.queueInputBuffer(endInput, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    }
                    MediaCodec.BufferInfo endInfo = new MediaCodec.BufferInfo();
                    // Stops at the end-of-stream output or when a 0.5 s wait yields nothing.
                    for (int index; (endInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0
                            && (index = videoEncoder.codec.dequeueOutputBuffer(endInfo, 500000L)) != MediaCodec.INFO_TRY_AGAIN_LATER; ) {
                        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            // The muxer can only accept samples after a track is added and it is
                            // started, which the codec allows only once its output format is
                            // known.
                            videoEncoder.trackIndex = videoEncoder.muxer.addTrack(videoEncoder.codec.getOutputFormat());
                            videoEncoder.muxer.start();
                        } else if (index >= 0) {
                            // Zero-size buffers are still released, so the codec gets them back.
                            if (endInfo.size > 0) {
                                videoEncoder.muxer.writeSampleData(videoEncoder.trackIndex, videoEncoder.codec.getOutputBuffer(index), endInfo);
                            }
                            videoEncoder.codec.releaseOutputBuffer(index, false);
                        }
                    }
                    // The codec is nulled after release so the check above skips it if this path
                    // is reached again.
                    videoEncoder.codec.stop();
                    videoEncoder.codec.release();
                    videoEncoder.codec = null;
                    Log.d("d", "RELEASE CODEC");
                }
                if (videoEncoder.muxer != null) {
                    videoEncoder.muxer.stop();
                    videoEncoder.muxer.release();
                    videoEncoder.muxer = null;
                    Log.d("d", "RELEASE MUXER");
                }
                // Copy the finished recording into the shared video collection
                MediaTask owner = videoEncoder.owner;
                File file = videoEncoder.outputFile;
                PreviewFrame previewFrame = (PreviewFrame) owner.target;
                Intrinsics.checkNotNullParameter(previewFrame, "this$0");
                ContentValues contentValues = new ContentValues();
                Date date = new Date();
                Locale locale = Locale.ENGLISH;
                // The display name is a timestamp to the millisecond, e.g. 20240101_120000123
                // style, so recordings made in different milliseconds get different names.
                String format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", locale).format(date);
                Intrinsics.checkNotNullExpressionValue(format, "format.format(date)");
                contentValues.put("_display_name", format);
                contentValues.put("mime_type", "video/mp4");
                Context context = previewFrame.context;
                contentValues.put("relative_path", "DCIM/" + context.getString(R.string.app_name) + "/");
                // The video is square, twice the owner's stored size
                int size = owner.kind * 2;
                contentValues.put("width", Integer.valueOf(size));
                contentValues.put("height", Integer.valueOf(size));
                ContentResolver contentResolver = context.getContentResolver();
                Uri uri = contentResolver.insert(MediaStore.Video.Media.getContentUri("external"), contentValues);
                // Throws if the provider returned no row, before any copy is attempted.
                Intrinsics.checkNotNull(uri);
                OutputStream output = contentResolver.openOutputStream(uri);
                if (output != null) {
                    Intrinsics.checkNotNullExpressionValue(file, "it");
                    // Both streams are closed however the copy ends.
                    try (output; FileInputStream fileInputStream = new FileInputStream(file)) {
                        // The whole file is buffered in memory, starting at its reported available
                        // size or 8 KB, whichever is larger, then written in a single call.
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
                        byte[] chunk = new byte[8192];
                        while (true) {
                            int read = fileInputStream.read(chunk);
                            if (read < 0) {
                                break;
                            }
                            byteArrayOutputStream.write(chunk, 0, read);
                        }
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
                        output.write(byteArray);
                        output.flush();
                        output.close();
                    }
                }
                // The temporary file is deleted only after the copy, or after the copy is skipped
                // when no output stream was opened.
                file.delete();
                MediaScannerConnection.scanFile(context, new String[]{uri.toString()}, null, null);
                // Reached only after the codec and muxer are released and the file is published;
                // run then returns, ending the worker.
                previewFrame.onSuccess.invoke();
                return;
            }
            Bitmap bitmap = videoEncoder.frames.poll();
            if (bitmap == null) {
                CountDownLatch latch;
                // A new latch is created under the encoder's lock, so the thread that counts it
                // down sees this latch and not an older one.
                synchronized (videoEncoder.lock) {
                    latch = videoEncoder.latch = new CountDownLatch(1);
                }
                try {
                    // Blocks until another thread counts the latch down; an interrupt just ends
                    // the wait early.
                    latch.await();
                } catch (InterruptedException ignored) {
                }
                bitmap = videoEncoder.frames.poll();
            }
            // A wake-up with still no frame goes back to the loop top, which checks the finished
            // flag again.
            if (bitmap == null) {
                continue;
            } else {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // NV12 needs one byte per pixel for Y plus half that for the shared U/V samples: a
                // 4 by 4 bitmap gives 16 + 8 = 24 bytes.
                int length = (pixels.length * 3) / 2;
                byte[] frameBytes = new byte[length];
                // Convert ARGB pixels to NV12: Y plane followed by interleaved U/V samples
                int uvIndex = width * height;
                int pixelIndex = 0;
                int yIndex = 0;
                for (int row = 0; row < height; row++) {
                    for (int column = 0; column < width; column++) {
                        int pixel = pixels[pixelIndex];
                        // The masks pull the 8-bit red, green and blue channels out of each ARGB
                        // int; alpha is ignored.
                        int red = (16711680 & pixel) >> 16;
                        int green = (65280 & pixel) >> 8;
                        int blue = (pixel & 255) >> 0;
                        // Fixed-point arithmetic: coefficients are scaled by 256, 128 is added to
                        // round, and the shift by 8 scales back before the offset is added.
                        int luma = ((((blue * 25) + ((green * 129) + (red * 66))) + 128) >> 8) + 16;
                        int chromaU = ((((blue * 112) + ((red * (-38)) - (green * 74))) + 128) >> 8) + 128;
                        int chromaV = ((((red * 112) - (green * 94) - (blue * 18)) + 128) >> 8) + 128;
                        int nextYIndex = yIndex + 1;
                        // Each result is clamped to 0..255 before being narrowed to a byte.
                        frameBytes[yIndex] = (byte) (luma < 0 ? 0 : luma > 255 ? 255 : luma);
                        // With an even width, one U and V pair is written for each 2 by 2 block,
                        // taken from its top-left pixel, advancing the U/V write position by two.
                        if (row % 2 == 0 && pixelIndex % 2 == 0) {
                            int nextUvIndex = uvIndex + 1;
                            frameBytes[uvIndex] = (byte) (chromaU < 0 ? 0 : chromaU > 255 ? 255 : chromaU);
                            uvIndex = nextUvIndex + 1;
                            frameBytes[nextUvIndex] = (byte) (chromaV < 0 ? 0 : chromaV > 255 ? 255 : chromaV);
                        }
                        yIndex = nextYIndex;
                        pixelIndex++;
                    }
                }
                // The bitmap is no longer needed once its pixels are copied, so its memory is
                // released before encoding.
                bitmap.recycle();
                int inputIndex = videoEncoder.codec.dequeueInputBuffer(500000L);
                // Presentation time is in microseconds: with a frame rate of 30, frame 3 gets
                // 3,000,000 / 30 + 132 = 100,132.
                long presentationTime = (videoEncoder.frameIndex * 1000000L) / VideoEncoder.frameRate + 132L;
                // If no input buffer frees up within 0.5 s the frame is dropped and frameIndex is
                // not advanced, so later frames keep evenly spaced timestamps.
                if (inputIndex >= 0) {
                    ByteBuffer inputBuffer = videoEncoder.codec.getInputBuffer(inputIndex);
                    inputBuffer.clear();
                    inputBuffer.put(frameBytes);
                    videoEncoder.codec.queueInputBuffer(inputIndex, 0, length, presentationTime, 0);
                    videoEncoder.frameIndex++;
                }
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                // Only one output buffer is taken per input frame; anything left in the codec is
                // collected on later passes or by the final drain.
                int outputIndex = videoEncoder.codec.dequeueOutputBuffer(bufferInfo, 500000L);
                if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    Log.e("d", "No output from encoder available");
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outputFormat = videoEncoder.codec.getOutputFormat();
                    videoEncoder.trackIndex = videoEncoder.muxer.addTrack(outputFormat);
                    videoEncoder.muxer.start();
                } else if (outputIndex < 0) {
                    String message = "unexpected result from encoder.dequeueOutputBuffer: " + outputIndex;
                    Log.e("d", message);
                } else {
                    // Empty output buffers are not passed to the muxer, only given back.
                    if (bufferInfo.size == 0) {
                        videoEncoder.codec.releaseOutputBuffer(outputIndex, false);
                        // Skips the rest of this pass; the loop resumes with the next frame or the
                        // finish check.
                        continue;
                    }
                    ByteBuffer outputBuffer = videoEncoder.codec.getOutputBuffer(outputIndex);
                    if (outputBuffer != null) {
                        // The buffer is narrowed to the valid byte range the codec reported before
                        // the muxer reads it.
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        videoEncoder.muxer.writeSampleData(videoEncoder.trackIndex, outputBuffer, bufferInfo);
                        videoEncoder.codec.releaseOutputBuffer(outputIndex, false);
                    } else {
                        Log.e("d", "encoderOutputBuffer " + outputIndex + " was null");
                    }
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
