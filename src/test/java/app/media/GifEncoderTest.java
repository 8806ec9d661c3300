/*
 * A GIF is built from three 64×64 frames. The test writes the header and trailer bytes itself and
 * passes each frame to GifEncoder.addFrame. The result is read back with Android's BitmapFactory
 * and with javax.imageio. The checks cover size, flat colours, how close the gradient stays after
 * palette reduction, the transparent corner, the first frame's delay, and the presence of the
 * NETSCAPE2.0 block.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Node;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifEncoderTest {

    /**
     * Builds a frame that is either a flat colour or a gradient with red rising with x, green
     * rising with y and blue fixed at 0x80. clearCorner makes the top-left 8×8 pixels fully
     * transparent (value 0). With size 64, x = 63 gives 63*255/63 = 255.
     */
    private static Bitmap frame(int size, int colour, boolean gradient, boolean clearCorner) {
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int c = gradient ? 0xFF000000 | (x * 255 / (size - 1)) << 16 | (y * 255 / (size - 1)) << 8 | 0x80 : colour;
                pixels[y * size + x] = clearCorner && x < 8 && y < 8 ? 0 : c;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    // ExportTask's order: header, fields, addFrame per frame, trailer.
    @Test
    public void writesFramesThatDecodersReadBack() throws Exception {
        int size = 64;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        GifEncoder encoder = new GifEncoder();
        // The encoder is not asked for the header, so the GIF89a signature is written here.
        stream.write("GIF89a".getBytes());
        // Width, height and started are set by hand as the order above requires before the first
        // addFrame.
        encoder.width = -1;
        encoder.height = -1;
        encoder.started = true;
        encoder.addFrame(stream, frame(size, 0xFFFF0000, false, false));
        encoder.addFrame(stream, frame(size, 0, true, false));
        encoder.addFrame(stream, frame(size, 0xFF0000FF, false, true));
        // 59 is 0x3B, the GIF trailer byte that ends the stream.
        stream.write(59);
        byte[] gif = stream.toByteArray();

        // BitmapFactory decodes only the first frame, which must be solid red at full width.
        Bitmap first = BitmapFactory.decodeByteArray(gif, 0, gif.length);
        assertEquals(size, first.getWidth());
        assertEquals(0xFFFF0000, first.getPixel(10, 10));

        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(gif))) {
            reader.setInput(in);
            // getNumImages(true) scans the whole stream, so all three frames must parse.
            assertEquals(3, reader.getNumImages(true));
            BufferedImage gradient = reader.read(1);
            // 4096 colours in the gradient, 256 in the palette: each channel stays close.
            for (int y = 0; y < size; y += 7) {
                for (int x = 0; x < size; x += 7) {
                    int p = gradient.getRGB(x, y);
                    // Each sampled red and green value may differ from the source by at most 12.
                    assertTrue(Math.abs(((p >> 16) & 0xFF) - x * 255 / (size - 1)) <= 12);
                    assertTrue(Math.abs(((p >> 8) & 0xFF) - y * 255 / (size - 1)) <= 12);
                }
            }
            BufferedImage blue = reader.read(2);
            assertEquals(0xFF0000FF, blue.getRGB(20, 20));
            // A pixel inside the cleared 8×8 corner must come back with alpha 0.
            assertEquals(0, blue.getRGB(2, 2) >>> 24);
            Node control = ((org.w3c.dom.Element) reader.getImageMetadata(0).getAsTree("javax_imageio_gif_image_1.0"))
                    .getElementsByTagName("GraphicControlExtension").item(0);
            // GIF delays are in hundredths of a second, so "10" means 100 ms.
            assertEquals("10", control.getAttributes().getNamedItem("delayTime").getNodeValue());
        }
        // ISO-8859-1 maps each byte to one char, so the ASCII application tag can be found in the
        // raw bytes.
        assertTrue(new String(gif, "ISO-8859-1").contains("NETSCAPE2.0"));
    }
}
