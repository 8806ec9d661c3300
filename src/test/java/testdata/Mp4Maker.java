package testdata;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.Codec;
import org.jcodec.common.Format;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Makes small H.264 MP4s with JCodec at test time: one solid colour per second of video. */
public final class Mp4Maker {
    /** The colour of second s is COLOURS[s % COLOURS.length] (RGB). */
    public static final int[] COLOURS = {0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0xFF00FF, 0x00FFFF};

    private Mp4Maker() {
    }

    /** The colour of COLOURS nearest a decoded pixel (H.264 keeps them close, not exact). */
    public static int nearest(int pixel) {
        int best = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int colour : COLOURS) {
            long d = 0;
            for (int shift = 0; shift <= 16; shift += 8) {
                long c = ((pixel >> shift) & 0xFF) - ((colour >> shift) & 0xFF);
                d += c * c;
            }
            if (d < bestDistance) {
                bestDistance = d;
                best = colour;
            }
        }
        return best;
    }

    /**
     * A width x height video of the given seconds at fps frames a second; rotation (0, 90, 180 or 270)
     * is written into the track header's matrix the way Android's muxer writes an orientation hint.
     */
    public static File make(File file, int width, int height, int seconds, int fps, int rotation) throws IOException {
        FileChannelWrapper out = NIOUtils.writableChannel(file);
        try {
            SequenceEncoder encoder = new SequenceEncoder(out, Rational.R(fps, 1), Format.MOV, Codec.H264, null);
            Picture picture = Picture.create(width, height, ColorSpace.RGB);
            for (int second = 0; second < seconds; second++) {
                int colour = COLOURS[second % COLOURS.length];
                byte[] data = picture.getPlaneData(0);
                for (int i = 0; i < data.length; i += 3) {
                    data[i] = (byte) (((colour >> 16) & 0xFF) - 128);
                    data[i + 1] = (byte) (((colour >> 8) & 0xFF) - 128);
                    data[i + 2] = (byte) ((colour & 0xFF) - 128);
                }
                for (int frame = 0; frame < fps; frame++) {
                    encoder.encodeNativeFrame(picture);
                }
            }
            encoder.finish();
        } finally {
            NIOUtils.closeQuietly(out);
        }
        if (rotation != 0) {
            rotate(file, rotation);
        }
        return file;
    }

    // tkhd (version 0): the 3x3 matrix a, b, u, c, d, v, x, y, w starts 48 bytes into the box.
    private static void rotate(File file, int rotation) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        int at = new String(bytes, StandardCharsets.ISO_8859_1).indexOf("tkhd") - 4;
        int one = 0x10000;
        int[] abcd = rotation == 90 ? new int[]{0, one, -one, 0}
                : rotation == 180 ? new int[]{-one, 0, 0, -one}
                : new int[]{0, -one, one, 0};
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(at + 48);
            raf.writeInt(abcd[0]);
            raf.writeInt(abcd[1]);
            raf.skipBytes(4);
            raf.writeInt(abcd[2]);
            raf.writeInt(abcd[3]);
        }
    }
}
