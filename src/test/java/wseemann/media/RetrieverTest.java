package wseemann.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import testdata.Mp4Maker;

@RunWith(RobolectricTestRunner.class)
public class RetrieverTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsDurationRotationAndTheNearestFrameOfAJCodecVideo() throws Exception {
        File video = Mp4Maker.make(folder.newFile("three.mp4"), 64, 48, 3, 10, 90);
        FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
        retriever.setDataSource(video.getPath());
        assertEquals(3000, Long.parseLong(retriever.extractMetadata("duration")));
        assertEquals(90, Integer.parseInt(retriever.extractMetadata("rotate")));
        assertNull(retriever.extractMetadata("title"));
        long[] timesUs = {0, 1_500_000, 2_500_000, 940_000, 960_000, 1_040_000};
        int[] colours = {0xFF0000, 0x00FF00, 0x0000FF, 0xFF0000, 0x00FF00, 0x00FF00};
        for (int i = 0; i < timesUs.length; i++) {
            Bitmap frame = retriever.getFrameAtTime(timesUs[i], FFmpegMediaMetadataRetriever.OPTION_CLOSEST);
            // Frames come as stored: the caller turns them by the rotation.
            assertEquals(64, frame.getWidth());
            assertEquals(48, frame.getHeight());
            assertEquals("at " + timesUs[i] + " us", Integer.toHexString(colours[i]),
                    Integer.toHexString(Mp4Maker.nearest(frame.getPixel(32, 24) & 0xFFFFFF)));
        }
        retriever.release();
    }
}
