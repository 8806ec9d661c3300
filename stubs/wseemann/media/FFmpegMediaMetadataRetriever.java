// Stand-in for FFmpegMediaMetadataRetriever (wseemann.media): reads an MP4's duration, rotation and frames with
// JCodec (org.jcodec:jcodec).
package wseemann.media;

import android.graphics.Bitmap;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.JCodecException;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;

import java.io.File;
import java.io.IOException;

public class FFmpegMediaMetadataRetriever {
    public static final int OPTION_CLOSEST = 3;

    private FileChannelWrapper channel;
    private FrameGrab grab;
    private DemuxerTrackMeta meta;

    public void setDataSource(String path) {
        try {
            channel = NIOUtils.readableChannel(new File(path));
            grab = FrameGrab.createFrameGrab(channel);
            meta = grab.getVideoTrack().getMeta();
        } catch (IOException | JCodecException e) {
            release();
            throw new IllegalArgumentException("Cannot read " + path, e);
        }
    }

    /** "duration" in milliseconds, "rotate" in degrees; null for other keys or without a source. */
    public String extractMetadata(String key) {
        if (meta == null) return null;
        switch (key) {
            case "duration":
                return Long.toString(Math.round(meta.getTotalDuration() * 1000));
            case "rotate":
                DemuxerTrackMeta.Orientation orientation = meta.getOrientation();
                if (orientation == DemuxerTrackMeta.Orientation.D_90) return "90";
                if (orientation == DemuxerTrackMeta.Orientation.D_180) return "180";
                if (orientation == DemuxerTrackMeta.Orientation.D_270) return "270";
                return "0";
            default:
                return null;
        }
    }

    /** The frame shown at this time (in microseconds), or null past the end. */
    public Bitmap getFrameAtTime(long timeUs, int option) {
        if (grab == null) return null;
        try {
            Picture picture = grab.seekToSecondPrecise(timeUs / 1_000_000.0).getNativeFrame();
            return picture == null ? null : toBitmap(picture);
        } catch (IOException | JCodecException | RuntimeException e) {
            return null;
        }
    }

    public void release() {
        grab = null;
        meta = null;
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
            channel = null;
        }
    }

    private static Bitmap toBitmap(Picture picture) {
        Picture rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        int width = picture.getCroppedWidth();
        int height = picture.getCroppedHeight();
        byte[] data = rgb.getPlaneData(0);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int at = (y * rgb.getWidth() + x) * 3;
                pixels[y * width + x] = 0xFF000000 | (data[at] + 128) << 16 | (data[at + 1] + 128) << 8 | (data[at + 2] + 128);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
