/*
 * Checks the static node builders of DeviceFrameRenderer: how the direction argument orients a
 * part, and how the corner flags of a rounded slab choose between box and rounded corners.
 * axisOf() reads a built node's orientation, and Probe supplies the renderer instance the rounded
 * builder takes.
 */
package app.frame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Material;
import com.google.ar.sceneform.rendering.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

@RunWith(RobolectricTestRunner.class)
public class DeviceFrameRendererTest {
    /**
     * One black material is shared by every node these tests build.
     */
    private final Material material = new Material(new Color(0xFF000000));

    /** Where the part's own y axis (a cylinder's axis, a slab's length) ends up. */
    private static Vector3 axisOf(Node node) {
        // Rotates the unit y vector by the node's local rotation.
        return Quaternion.rotateVector(node.getLocalRotation(), new Vector3(0f, 1f, 0f));
    }

    @Test
    public void theDirectionTurnsAPartOntoItsAxis() {
        Vector3 onX = axisOf(DeviceFrameRenderer.createFrameNode(0.01f, 0.1f, 1, new Vector3(), material));
        Vector3 onY = axisOf(DeviceFrameRenderer.createFrameNode(0.01f, 0.1f, 2, new Vector3(), material));
        Vector3 onZ = axisOf(DeviceFrameRenderer.createFrameNode(0.01f, 0.1f, 3, new Vector3(0.1f, 0.2f, 0.3f), material));
        // Direction 1 lays the axis along -x, 2 leaves it on +y and 3 lays it along +z, whatever
        // the position; direction 0 fails with a NullPointerException.
        assertEquals(-1f, onX.x, 1e-5f);
        assertEquals(1f, onY.y, 1e-5f);
        assertEquals(1f, onZ.z, 1e-5f);
        assertThrows(NullPointerException.class, () -> DeviceFrameRenderer.createFrameNode(0.01f, 0.1f, 0, new Vector3(), material));
    }

    @Test
    public void aRoundedSlabSquaresOnlyTheCornersItsFlagsName() {
        Node slab = DeviceFrameRenderer.createRoundedFrameNode(new Probe(),
                0.9f, 0.5f, 0.03f, 0.05f, 3, new Vector3(), material, false, true, false, false, 1664);
        int boxes = 0;
        for (Node part : slab.getChildren()) {
            if (((com.google.ar.sceneform.rendering.ModelRenderable) part.getRenderable()).shape
                    == com.google.ar.sceneform.rendering.ModelRenderable.CUBE) boxes++;
        }
        // Three boxes make the body; flag 2 squares the two corners on one short side.
        assertEquals(7, slab.getChildren().size());
        // Seven children of which five are cubes, so the other two children are not cubes.
        assertEquals(5, boxes);
    }

    /**
     * The empty overrides give a renderer that can be built with the Robolectric application and
     * ignores bitmaps, layout, placeholders and sizes.
     */
    private static final class Probe extends DeviceFrameRenderer {
        Probe() {
            super(org.robolectric.RuntimeEnvironment.getApplication());
        }

        @Override public void applyBitmap(android.graphics.Bitmap bitmap) { }
        @Override public void onLayout() { }
        @Override public void onPrepare() { }
        @Override public void setPlaceholder(boolean placeholder) { }
        @Override public void setSize(int height, int width, boolean placeholder) { }
    }
}
