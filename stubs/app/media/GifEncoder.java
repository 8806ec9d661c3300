// Stand-in for the GIF encoder the app credits: writes each bitmap as one GIF89a frame (logical screen and loop
// block before the first), in a 256-colour 3-3-2 palette, LZW-compressed. The caller writes the "GIF89a" header
// and the ';' trailer.
package app.media;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

public final class GifEncoder {
    /** The logical screen; -1 takes the first frame's size. */
    public int width = -1;
    public int height = -1;
    /** Set once the header is out: frames may follow. */
    public boolean started;
    /** Delay after each frame, in hundredths of a second. */
    public int delay;
    private boolean screenWritten;

    public void addFrame(OutputStream out, Bitmap frame) throws IOException {
        if (!started) throw new IllegalStateException("The GIF header has not been written");
        if (!screenWritten) {
            if (width == -1 || height == -1) {
                width = frame.getWidth();
                height = frame.getHeight();
            }
            writeShort(out, width);
            writeShort(out, height);
            out.write(0x00); // no global colour table
            out.write(0);
            out.write(0);
            // NETSCAPE2.0 application block: loop for ever.
            out.write(new byte[]{0x21, (byte) 0xFF, 0x0B, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 0x03, 0x01});
            writeShort(out, 0);
            out.write(0);
            screenWritten = true;
        }
        int w = Math.min(width, frame.getWidth());
        int h = Math.min(height, frame.getHeight());
        // Graphic control extension: the frame's delay, no transparency.
        out.write(new byte[]{0x21, (byte) 0xF9, 0x04, 0x00});
        writeShort(out, delay);
        out.write(0);
        out.write(0);
        // Image descriptor with a local 256-colour table.
        out.write(0x2C);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, w);
        writeShort(out, h);
        out.write(0x87);
        for (int index = 0; index < 256; index++) {
            out.write(level(index >> 5, 7));
            out.write(level((index >> 2) & 7, 7));
            out.write(level(index & 3, 3));
        }
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] indices = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            indices[i] = (byte) ((((p >> 16) & 0xFF) >> 5) << 5 | (((p >> 8) & 0xFF) >> 5) << 2 | ((p & 0xFF) >> 6));
        }
        out.write(8);
        new Lzw(out).encode(indices);
        out.write(0);
    }

    private static int level(int value, int max) {
        return Math.round(value * 255f / max);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /** GIF's variable-width LZW over 8-bit indices, packed into sub-blocks of at most 255 bytes. */
    private static final class Lzw {
        private static final int CLEAR = 256;
        private static final int END = 257;
        private final OutputStream out;
        private final byte[] block = new byte[255];
        private int blockSize;
        private int bits;
        private int bitCount;

        Lzw(OutputStream out) {
            this.out = out;
        }

        void encode(byte[] indices) throws IOException {
            java.util.HashMap<Integer, Integer> table = new java.util.HashMap<>();
            int codeSize = 9;
            int next = 258;
            write(CLEAR, codeSize);
            if (indices.length == 0) {
                write(END, codeSize);
                flush();
                return;
            }
            int prefix = indices[0] & 0xFF;
            for (int i = 1; i < indices.length; i++) {
                int k = indices[i] & 0xFF;
                int key = prefix << 8 | k;
                Integer code = table.get(key);
                if (code != null) {
                    prefix = code;
                    continue;
                }
                write(prefix, codeSize);
                if (next < 4096) {
                    table.put(key, next++);
                    if (next > (1 << codeSize) && codeSize < 12) codeSize++;
                } else {
                    write(CLEAR, codeSize);
                    table.clear();
                    codeSize = 9;
                    next = 258;
                }
                prefix = k;
            }
            write(prefix, codeSize);
            // The decoder's table grows once more on this last code, so the end code may need one bit more.
            if (next >= (1 << codeSize) && codeSize < 12) codeSize++;
            write(END, codeSize);
            flush();
        }

        private void write(int code, int size) throws IOException {
            bits |= code << bitCount;
            bitCount += size;
            while (bitCount >= 8) {
                put(bits & 0xFF);
                bits >>>= 8;
                bitCount -= 8;
            }
        }

        private void flush() throws IOException {
            if (bitCount > 0) put(bits & 0xFF);
            bits = 0;
            bitCount = 0;
            if (blockSize > 0) {
                out.write(blockSize);
                out.write(block, 0, blockSize);
                blockSize = 0;
            }
        }

        private void put(int value) throws IOException {
            block[blockSize++] = (byte) value;
            if (blockSize == 255) {
                out.write(255);
                out.write(block, 0, 255);
                blockSize = 0;
            }
        }
    }
}
