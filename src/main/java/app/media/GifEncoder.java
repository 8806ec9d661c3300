/*
 * Encodes Bitmap frames into GIF image blocks on the caller's stream, one addFrame call per frame.
 * Each call reads the frame's ARGB pixels and builds a Palette, which maps every pixel to an index
 * in a local colour table. Lzw then compresses those indexes into length-prefixed sub-blocks. The
 * width, height and started fields are state shared across calls: started must be true before any
 * frame, and the first frame that finds a negative size also writes the screen descriptor and loop
 * block.
 */
package app.media;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes the frames of an animated GIF89a into a stream whose "GIF89a" header the caller has written
 * (and then sets started); the caller also writes the ';' trailer. The first frame sets the logical
 * screen (width and height start at -1) and the loop block (play forever); every frame gets its own
 * palette of at most 256 colours (exact when the frame has no more, median cut otherwise), a delay of
 * {@link #delay} ms, and LZW-compressed pixels. Pixels less than half opaque become transparent.
 */
public final class GifEncoder {
    /** Logical screen size; -1 until the first frame gives it. */
    public int width;
    public int height;
    /** Set once the header is in the stream; frames are refused before. */
    public boolean started;
    /** How long each frame shows, in milliseconds (written in hundredths of a second). */
    public int delay = 100;

    /**
     * The frame is always placed at 0,0 with its own size, which may differ from the logical
     * screen set by the first frame.
     */
    public void addFrame(OutputStream out, Bitmap frame) throws IOException {
        if (!started) {
            throw new IllegalStateException("the GIF header is not written");
        }
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] pixels = new int[w * h];
        // With a stride of w, the ARGB ints arrive row by row, top row first, which is the order
        // the image data needs.
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        if (width < 0 || height < 0) {
            width = w;
            height = h;
            // Logical screen: no global colour table, 8 bits of colour resolution.
            writeShort(out, width);
            writeShort(out, height);
            out.write(0x70);
            out.write(0);
            out.write(0);
            // NETSCAPE2.0 application block: loop count 0 plays forever.
            out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            // Sub-block of 3 bytes: sub-block id 1, a little-endian loop count of 0, then the
            // block terminator.
            out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});
        }
        Palette palette = new Palette(pixels);
        // Graphic control: restore to background after a frame with transparency, so the frame before
        // does not show through it.
        out.write(new byte[]{0x21, (byte) 0xF9, 0x04});
        // Packed field: disposal 2 plus the transparent-colour flag when the palette has a
        // transparent slot; otherwise disposal 1, which leaves the frame in place with no
        // transparency.
        out.write(palette.transparent >= 0 ? (2 << 2) | 1 : (1 << 2));
        // The delay is written in hundredths of a second and rounded: 100 ms becomes 10, and 105
        // ms becomes 11.
        writeShort(out, Math.round(delay / 10f));
        // With no transparency this byte is 0, and it is ignored because the flag above is clear.
        out.write(Math.max(palette.transparent, 0));
        out.write(0);
        // Image descriptor with a local colour table of 2^bits entries.
        out.write(0x2C);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, w);
        writeShort(out, h);
        // 0x80 marks a local table; the low bits hold bits - 1, so a 3-bit palette writes 0x82 and
        // an 8-entry table follows.
        out.write(0x80 | (palette.bits - 1));
        out.write(palette.table);
        // GIF needs a minimum code size of at least 2, so a 1-bit, two-entry palette still starts
        // LZW with 2.
        int minCodeSize = Math.max(2, palette.bits);
        out.write(minCodeSize);
        new Lzw(minCodeSize, out).write(palette.indexes);
        // A zero-length sub-block ends this image's data.
        out.write(0);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /** A frame's colour table and the index of each pixel in it. */
    private static final class Palette {
        final byte[] indexes;
        int transparent = -1;
        int bits;
        byte[] table;

        Palette(int[] pixels) {
            indexes = new byte[pixels.length];
            boolean hasTransparent = false;
            IntMap exact = new IntMap();
            for (int pixel : pixels) {
                // Alpha below 128 counts as transparent; such pixels never enter the colour
                // counts.
                if ((pixel >>> 24) < 128) {
                    hasTransparent = true;
                } else if (exact.size <= 256) {
                    exact.putIfAbsent(pixel & 0xFFFFFF, exact.size);
                }
            }
            // One index is held back for transparency, so a frame with transparent pixels may use
            // only 255 colours.
            int room = hasTransparent ? 255 : 256;
            int[] colours;
            if (exact.size <= room) {
                colours = exact.keysInOrder();
                for (int i = 0; i < pixels.length; i++) {
                    int pixel = pixels[i];
                    // A transparent pixel takes the index just past the last colour, which becomes
                    // transparent below.
                    indexes[i] = (byte) ((pixel >>> 24) < 128 ? colours.length : exact.get(pixel & 0xFFFFFF));
                }
            } else {
                colours = medianCut(pixels, room);
                // Nearest colours are cached per 15-bit bin, so every pixel in a bin gets the
                // colour found for the first pixel seen there.
                int[] nearest = new int[1 << 15];
                Arrays.fill(nearest, -1);
                for (int i = 0; i < pixels.length; i++) {
                    int pixel = pixels[i];
                    if ((pixel >>> 24) < 128) {
                        indexes[i] = (byte) colours.length;
                        continue;
                    }
                    int bin = bin(pixel);
                    if (nearest[bin] < 0) {
                        nearest[bin] = nearestIndex(colours, pixel);
                    }
                    indexes[i] = (byte) nearest[bin];
                }
            }
            int count = colours.length;
            if (hasTransparent) {
                transparent = count;
                count++;
            }
            // The table size is the smallest power of two of at least 2 that holds count: 3
            // colours plus transparency gives count 4, bits 2, and a 12-byte table; unused entries
            // stay black.
            bits = 1;
            while ((1 << bits) < count) {
                bits++;
            }
            table = new byte[3 << bits];
            for (int i = 0; i < colours.length; i++) {
                table[i * 3] = (byte) (colours[i] >> 16);
                table[i * 3 + 1] = (byte) (colours[i] >> 8);
                table[i * 3 + 2] = (byte) colours[i];
            }
        }

        // 5 bits a channel: the histogram and lookup key of the median cut.
        private static int bin(int pixel) {
            // Keeps the top 5 bits of red, green and blue as bits 10–14, 5–9 and 0–4. For example,
            // R 0x80, G 0x40, B 0xC0 give 16<<10 | 8<<5 | 24 = 16664.
            return ((pixel >> 9) & 0x7C00) | ((pixel >> 6) & 0x03E0) | ((pixel >> 3) & 0x001F);
        }

        private static int nearestIndex(int[] colours, int pixel) {
            int best = 0;
            int bestDistance = Integer.MAX_VALUE;
            for (int i = 0; i < colours.length; i++) {
                int dr = ((colours[i] >> 16) & 0xFF) - ((pixel >> 16) & 0xFF);
                int dg = ((colours[i] >> 8) & 0xFF) - ((pixel >> 8) & 0xFF);
                int db = (colours[i] & 0xFF) - (pixel & 0xFF);
                // Squared RGB distance; on a tie the earlier colour wins, because only a strictly
                // smaller distance replaces it.
                int distance = dr * dr + dg * dg + db * db;
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = i;
                }
            }
            return best;
        }

        /** Splits the colour histogram at the median of the widest channel until it has `count` boxes. */
        private static int[] medianCut(int[] pixels, int count) {
            long[] weight = new long[1 << 15];
            long[] sumR = new long[1 << 15];
            long[] sumG = new long[1 << 15];
            long[] sumB = new long[1 << 15];
            for (int pixel : pixels) {
                if ((pixel >>> 24) < 128) {
                    continue;
                }
                int bin = bin(pixel);
                weight[bin]++;
                sumR[bin] += (pixel >> 16) & 0xFF;
                sumG[bin] += (pixel >> 8) & 0xFF;
                sumB[bin] += pixel & 0xFF;
            }
            int used = 0;
            // Each box is an array of used bin keys; the first box holds every bin that has at
            // least one opaque pixel.
            for (long w : weight) {
                if (w > 0) {
                    used++;
                }
            }
            int[] bins = new int[used];
            for (int bin = 0, i = 0; bin < weight.length; bin++) {
                if (weight[bin] > 0) {
                    bins[i++] = bin;
                }
            }
            List<int[]> boxes = new ArrayList<>();
            boxes.add(bins);
            while (boxes.size() < count) {
                int widest = -1;
                int widestRange = 0;
                int widestShift = 0;
                for (int b = 0; b < boxes.size(); b++) {
                    int[] box = boxes.get(b);
                    if (box.length < 2) {
                        continue;
                    }
                    // Shifts 0, 5 and 10 select blue, green and red. A box of one bin cannot be
                    // split, so it is skipped.
                    for (int shift = 0; shift <= 10; shift += 5) {
                        int min = 31;
                        int max = 0;
                        for (int bin : box) {
                            int v = (bin >> shift) & 31;
                            min = Math.min(min, v);
                            max = Math.max(max, v);
                        }
                        if (max - min > widestRange) {
                            widestRange = max - min;
                            widest = b;
                            widestShift = shift;
                        }
                    }
                }
                // The loop stops early when no box has any spread, so there can be fewer colours
                // than count.
                if (widest < 0) {
                    break;
                }
                int[] box = boxes.remove(widest);
                final int shift = widestShift;
                Integer[] sorted = new Integer[box.length];
                for (int i = 0; i < box.length; i++) {
                    sorted[i] = box[i];
                }
                Arrays.sort(sorted, (a, c) -> ((a >> shift) & 31) - ((c >> shift) & 31));
                long total = 0;
                for (int bin : box) {
                    total += weight[bin];
                }
                // Cut where half the pixels lie below, keeping both halves non-empty.
                int cut = 1;
                long below = weight[sorted[0]];
                while (cut < sorted.length - 1 && below + weight[sorted[cut]] <= total / 2) {
                    below += weight[sorted[cut]];
                    cut++;
                }
                int[] low = new int[cut];
                int[] high = new int[sorted.length - cut];
                for (int i = 0; i < sorted.length; i++) {
                    if (i < cut) {
                        low[i] = sorted[i];
                    } else {
                        high[i - cut] = sorted[i];
                    }
                }
                boxes.add(low);
                boxes.add(high);
            }
            int[] colours = new int[boxes.size()];
            for (int b = 0; b < colours.length; b++) {
                long n = 0;
                long r = 0;
                long g = 0;
                long bl = 0;
                for (int bin : boxes.get(b)) {
                    n += weight[bin];
                    r += sumR[bin];
                    g += sumG[bin];
                    bl += sumB[bin];
                }
                // Each colour is the pixel-weighted mean of its box's channel sums; n is never
                // zero, because every listed bin has weight and no box is empty.
                colours[b] = (int) ((r / n) << 16 | (g / n) << 8 | (bl / n));
            }
            return colours;
        }
    }

    /** Open-addressing map of RGB keys to palette indexes, in insertion order. */
    private static final class IntMap {
        /**
         * -1 marks an empty slot; keys are masked to 24 bits, so no key equals -1.
         */
        final int[] keys = new int[1024];
        final int[] values = new int[1024];
        final int[] order = new int[257];
        int size;

        IntMap() {
            Arrays.fill(keys, -1);
        }

        private int slot(int key) {
            // The multiplicative hash keeps the top 10 bits for a slot in 0..1023. At most 257
            // keys are stored, so the table never fills and the probe always ends.
            int slot = (key * 0x9E3779B1) >>> 22;
            while (keys[slot] != -1 && keys[slot] != key) {
                slot = (slot + 1) & 1023;
            }
            return slot;
        }

        void putIfAbsent(int key, int value) {
            int slot = slot(key);
            if (keys[slot] == -1) {
                keys[slot] = key;
                values[slot] = value;
                order[size++] = key;
            }
        }

        /**
         * Only called with keys that were stored; the caller checks exact.size first.
         */
        int get(int key) {
            return values[slot(key)];
        }

        int[] keysInOrder() {
            return Arrays.copyOf(order, size);
        }
    }

    /** GIF's variable-length LZW: codes of 3 to 12 bits, LSB first, in sub-blocks of 255 bytes. */
    private static final class Lzw {
        private static final int MAX_CODES = 4096;
        private final OutputStream out;
        private final int initBits;
        private final int clearCode;
        private final int endCode;
        private final int[] hashKeys = new int[8192];
        private final int[] hashCodes = new int[8192];
        private final ByteArrayOutputStream block = new ByteArrayOutputStream(255);
        private int bits;
        private int maxCode;
        private int nextCode;
        private boolean clearing;
        private int accumulator;
        private int accumulated;

        Lzw(int minCodeSize, OutputStream out) {
            this.out = out;
            // For a minimum code size of 2, the codes start at 3 bits, the clear code is 4, the
            // end code is 5, and the first free code is 6.
            initBits = minCodeSize + 1;
            clearCode = 1 << minCodeSize;
            endCode = clearCode + 1;
        }

        void write(byte[] indexes) throws IOException {
            bits = initBits;
            maxCode = (1 << bits) - 1;
            nextCode = clearCode + 2;
            Arrays.fill(hashKeys, -1);
            output(clearCode);
            // An empty frame gives prefix -1: the loop is skipped and only the clear and end codes
            // are written.
            int prefix = indexes.length == 0 ? -1 : indexes[0] & 0xFF;
            for (int i = 1; i < indexes.length; i++) {
                int k = indexes[i] & 0xFF;
                // A string is keyed by its prefix code (below 4096) with the next 8-bit index, and
                // stored in an 8192-slot table that is at most half full.
                int key = (prefix << 8) | k;
                int slot = (key * 0x9E3779B1) >>> 19;
                while (hashKeys[slot] != -1 && hashKeys[slot] != key) {
                    slot = (slot + 1) & 8191;
                }
                if (hashKeys[slot] == key) {
                    prefix = hashCodes[slot];
                    continue;
                }
                // The longest known string ends here: its code is written, and the new string
                // extending it by k takes the next free code.
                output(prefix);
                prefix = k;
                if (nextCode < MAX_CODES) {
                    hashKeys[slot] = key;
                    hashCodes[slot] = nextCode++;
                } else {
                    // The table is full: start a new one.
                    Arrays.fill(hashKeys, -1);
                    nextCode = clearCode + 2;
                    // The clear code is still written at the current width; clearing makes output
                    // reset the width only after it.
                    clearing = true;
                    output(clearCode);
                }
            }
            if (prefix >= 0) {
                output(prefix);
            }
            output(endCode);
            // Leftover bits are zero-padded into a final byte.
            if (accumulated > 0) {
                writeByte(accumulator & 0xFF);
            }
            flushBlock();
        }

        private void output(int code) throws IOException {
            // Codes are packed least significant bit first. For example, 3-bit codes 4 then 1 give
            // an accumulator of 12 with 6 bits, and no byte is written yet.
            accumulator |= code << accumulated;
            accumulated += bits;
            while (accumulated >= 8) {
                writeByte(accumulator & 0xFF);
                accumulator >>>= 8;
                accumulated -= 8;
            }
            // The decoder widens its codes once the next free code no longer fits; a clear code
            // sends both back to the starting width.
            if (clearing) {
                bits = initBits;
                maxCode = (1 << bits) - 1;
                clearing = false;
            } else if (nextCode > maxCode) {
                bits++;
                // At 12 bits maxCode becomes 4096, which nextCode never exceeds, so the width
                // stays at 12 until a clear.
                maxCode = bits == 12 ? MAX_CODES : (1 << bits) - 1;
            }
        }

        private void writeByte(int b) throws IOException {
            block.write(b);
            // A sub-block carries at most 255 data bytes after its length byte.
            if (block.size() == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            // Skipping an empty block keeps a stray zero-length block from ending the image data
            // early.
            if (block.size() > 0) {
                out.write(block.size());
                block.writeTo(out);
                block.reset();
            }
        }
    }
}
