// Stand-in for wseemann.media.FFmpegMediaMetadataRetriever (the FFmpeg-based metadata and frame
// retriever): it hands on to JCodec (org.jcodec:jcodec) to read an MP4's video track, its duration,
// its rotation and the frame at a time, which it returns as an android Bitmap.
package wseemann.media;

import android.graphics.Bitmap;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.JCodecException;
import org.jcodec.api.PictureWithMetadata;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rect;
import org.jcodec.scale.ColorUtil;

import java.io.File;
import java.io.IOException;

public class FFmpegMediaMetadataRetriever {
    /** The option that asks for the frame nearest the time, key frame or not. */
    public static final int OPTION_CLOSEST = 3;

    private FileChannelWrapper channel;
    private FrameGrab grab;

    public FFmpegMediaMetadataRetriever() {
    }

    public void setDataSource(String path) {
        try {
            channel = NIOUtils.readableChannel(new File(path));
            grab = FrameGrab.createFrameGrab(channel);
        } catch (IOException | JCodecException | RuntimeException e) {
            release();
            throw new IllegalArgumentException("cannot read " + path, e);
        }
    }

    /** "duration" in milliseconds and "rotate" in degrees, as decimal strings; null for other keys. */
    public String extractMetadata(String key) {
        if (grab == null) {
            throw new IllegalStateException("no data source");
        }
        DemuxerTrackMeta meta = grab.getVideoTrack().getMeta();
        if ("duration".equals(key)) {
            return Long.toString(Math.round(meta.getTotalDuration() * 1000));
        }
        if ("rotate".equals(key)) {
            DemuxerTrackMeta.Orientation orientation = meta.getOrientation();
            if (orientation == DemuxerTrackMeta.Orientation.D_90) {
                return "90";
            }
            if (orientation == DemuxerTrackMeta.Orientation.D_180) {
                return "180";
            }
            if (orientation == DemuxerTrackMeta.Orientation.D_270) {
                return "270";
            }
            return "0";
        }
        return null;
    }

    /**
     * The frame shown at timeUs (microseconds), as stored (not rotated). OPTION_CLOSEST decodes up to
     * the frame nearest that time; the other options give the key frame at or before it. Null at or
     * past the end of the track.
     */
    public Bitmap getFrameAtTime(long timeUs, int option) {
        if (grab == null) {
            throw new IllegalStateException("no data source");
        }
        double second = timeUs / 1_000_000.0;
        if (second >= grab.getVideoTrack().getMeta().getTotalDuration()) {
            return null;
        }
        try {
            PictureWithMetadata frame;
            if (option == OPTION_CLOSEST) {
                grab.seekToSecondPrecise(second);
                frame = grab.getNativeFrameWithMetadata();
                // The frame found covers the time; the next one is nearer when the time lies in the
                // second half of this frame's span.
                if (frame != null && second - frame.getTimestamp() > frame.getDuration() / 2) {
                    PictureWithMetadata next = grab.getNativeFrameWithMetadata();
                    if (next != null) {
                        frame = next;
                    }
                }
            } else {
                grab.seekToSecondSloppy(second);
                frame = grab.getNativeFrameWithMetadata();
            }
            return frame == null ? null : toBitmap(frame.getPicture());
        } catch (IOException | JCodecException e) {
            throw new IllegalStateException("cannot decode the frame at " + timeUs + " us", e);
        }
    }

    public void release() {
        grab = null;
        if (channel != null) {
            NIOUtils.closeQuietly(channel);
            channel = null;
        }
    }

    // JCodec keeps 8-bit samples as value - 128; RGB pictures hold R, G, B per pixel.
    private static Bitmap toBitmap(Picture picture) {
        Picture rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        Rect crop = picture.getCrop();
        int left = crop == null ? 0 : crop.getX();
        int top = crop == null ? 0 : crop.getY();
        int width = crop == null ? picture.getWidth() : crop.getWidth();
        int height = crop == null ? picture.getHeight() : crop.getHeight();
        byte[] data = rgb.getPlaneData(0);
        int stride = rgb.getWidth() * 3;
        int[] colors = new int[width * height];
        for (int y = 0; y < height; y++) {
            int at = (top + y) * stride + left * 3;
            for (int x = 0; x < width; x++, at += 3) {
                int r = data[at] + 128;
                int g = data[at + 1] + 128;
                int b = data[at + 2] + 128;
                colors[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
    }
}
