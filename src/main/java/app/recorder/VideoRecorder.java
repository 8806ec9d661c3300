/*
 * Records the rendered Sceneform scene into an MP4 file by handing a MediaRecorder's input surface
 * to the renderer as an extra mirror target. toggleRecording is the single entry point. On start
 * it calls prepareOutputFile and then startRecorder, and adds a Mirror for the recorder surface.
 * On stop it detaches that surface, stops and resets the recorder, and has the media scanner index
 * the file. The recorder, surface, outputFile and isRecording fields carry state from one toggle
 * to the next, and videoSize must be set before starting because startRecorder reads its width and
 * height.
 */
package app.recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.google.android.filament.Viewport;
import com.google.ar.sceneform.SceneView;
import com.google.ar.sceneform.rendering.Renderer.Mirror;
import com.google.ar.sceneform.rendering.Renderer;
import com.logicui.screenshotframer.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class VideoRecorder {
    public MediaRecorder recorder;
    public SceneView sceneView;
    public Size videoSize;
    public Surface surface;
    public boolean isRecording;
    public File outputFile;
    public File directory;

    public final void prepareOutputFile(Context context) {
        if (directory == null) {
            // The directory defaults to the public DCIM folder plus a subfolder named after the
            // app name string, and is computed only once per instance.
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/" + context.getResources().getString(R.string.app_name);
            this.directory = new File(path);
        }

        // The millisecond-precision timestamp gives each recording its own name, even when two
        // starts fall within the same second.
        String fileName = (new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ENGLISH)).format(new Date()) + ".mp4";
        this.outputFile = new File(this.directory, fileName);
        File parentFile = this.outputFile.getParentFile();
        // Creates the folder, with any missing parents, before the recorder opens the file.
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }

    }

    public final void toggleRecording(Context context) {
        if (this.isRecording) {
            this.isRecording = false;
            Surface currentSurface = this.surface;
            if (currentSurface != null) {
                if (this.sceneView != null) {
                    Renderer renderer = this.sceneView.renderer;
                    if (renderer != null) {
                        // Detach the recorder surface from every swap chain that still targets it
                        synchronized (renderer.mirrors) {
                            for (Mirror mirror : renderer.mirrors) {
                                if (mirror.surface == currentSurface) {
                                    mirror.surface = null;
                                }
                            }
                        }
                    }
                }
                // Clearing the field lets the next start store the new recorder surface.
                this.surface = null;
            }
            // stop() finalizes the MP4 file, and reset() then returns the same MediaRecorder to
            // its idle state so the next start can configure it again.
            MediaRecorder recorder = this.recorder;
            if (recorder != null) {
                recorder.stop();
            }
            MediaRecorder recorderToReset = this.recorder;
            if (recorderToReset != null) {
                recorderToReset.reset();
            }

            // Scanning makes the finished file visible to gallery apps; String.valueOf turns the
            // File into its path.
            MediaScannerConnection.scanFile(context, new String[]{String.valueOf(this.outputFile)}, null, null);

        } else {
            // The recorder is created once and reused for every later recording.
            if (this.recorder == null) {
                this.recorder = new MediaRecorder();
            }

            try {
                this.prepareOutputFile(context);
                startRecorder();
            } catch (IOException e) {
                Log.e("VideoRecorder", "Exception setting up recorder", e);
                return;
            }

            MediaRecorder recorder = this.recorder;
            Surface recorderSurface;
            if (recorder != null) {
                // getSurface is only valid after prepare(), which startRecorder has already called
                // at this point.
                recorderSurface = recorder.getSurface();
            } else {
                recorderSurface = null;
            }

            this.surface = recorderSurface;
            if (this.sceneView != null) {
                int width;
                // Without a size the viewport becomes 0 by 0.
                if (this.videoSize != null) {
                    width = this.videoSize.getWidth();
                } else {
                    width = 0;
                }

                int height;
                if (this.videoSize != null) {
                    height = this.videoSize.getHeight();
                } else {
                    height = 0;
                }

                Renderer renderer = this.sceneView.renderer;
                if (renderer != null) {
                    // Register an extra swap chain that renders the scene into the recorder surface
                    Mirror mirror = new Mirror();
                    mirror.surface = recorderSurface;
                    mirror.viewport = new Viewport(0, 0, width, height);
                    mirror.swapChain = null;
                    synchronized (renderer.mirrors) {
                        renderer.mirrors.add(mirror);
                    }
                }
            }

            this.isRecording = true;
        }

    }

    public final void startRecorder() throws IOException {
        MediaRecorder recorder = this.recorder;
        // MediaRecorder needs this order: video source before output format, format before encoder
        // and size, and prepare() before start().
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        File file = this.outputFile;
        recorder.setOutputFile(file.getAbsolutePath());
        // 10,000,000 bits per second is 10 Mbit/s, encoded at 30 frames per second.
        recorder.setVideoEncodingBitRate(10000000);
        recorder.setVideoFrameRate(30);
        Size size = this.videoSize;
        int width = size.getWidth();
        recorder.setVideoSize(width, size.getHeight());
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
        recorder.prepare();
        try {
            recorder.start();
        } catch (IllegalStateException e) {
            Log.e("VideoRecorder", "Exception starting capture: " + e.getMessage(), e);
        }
    }
}
