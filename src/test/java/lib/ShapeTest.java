/*
 * Checks a shape model read from styles and attributes, and the path built from it. Corner sizes
 * are read against a 100 × 60 rectangle. The built path is probed at points near the corners, and
 * so is the drawable's path after half-way interpolation and a model with one cut corner. A native
 * graphics mode lets real path operations decide which points fall inside.
 */
package lib;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import org.robolectric.RuntimeEnvironment;

import com.logicui.screenshotframer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.MaterialShapeDrawable;
import app.compat.CompatHelper;
import app.compat.ShapeAppearanceBuilder;
import app.compat.ShapeAppearanceModel;
import app.compat.ShapePathBuilder;
import com.google.android.material.shape.ShapeAppearancePathProvider.PathListener;
import com.google.android.material.shape.CornerTreatment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeTest {

    @Test
    public void shapeModelFromStylesAndItsPath() {
        Context context = RuntimeEnvironment.getApplication();
        RectF bounds = new RectF(0, 0, 100, 60);
        // The small-component style gives 4 px corners all round, so the shape counts as a rounded
        // rectangle.
        ShapeAppearanceModel small = new ShapeAppearanceModel(ShapeAppearanceModel.fromStyle(
                context, R.style.ShapeAppearance_MaterialComponents_SmallComponent, 0, new AbsoluteCornerSize(0)));
        assertEquals(4f, small.topRightCornerSize.getCornerSize(bounds), 0f);
        assertTrue(small.isRoundRect(bounds));
        // The top overlay keeps the 4 px top corners but zeroes the bottom ones, so it is no
        // longer uniform.
        ShapeAppearanceModel top = new ShapeAppearanceModel(ShapeAppearanceModel.fromStyle(context,
                R.style.ShapeAppearance_MaterialComponents_SmallComponent,
                R.style.ShapeAppearanceOverlay_Material3_Corner_Top, new AbsoluteCornerSize(0)));
        assertFalse(top.isRoundRect(bounds));
        assertEquals(0f, top.bottomRightCornerSize.getCornerSize(bounds), 0f);
        assertEquals(4f, top.topRightCornerSize.getCornerSize(bounds), 0f);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shapeAppearance, "@style/ShapeAppearance.Material3.Corner.Full").build();
        // The full-corner style yields half the shorter side, 30 for a 60 px high rectangle.
        ShapeAppearanceModel pill = new ShapeAppearanceModel(ShapeAppearanceModel.fromAttributes(context, attrs, 0, 0));
        assertEquals(30f, pill.topLeftCornerSize.getCornerSize(bounds), 0.001f);

        // the rounded rectangle fills its bounds but not its corners
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(pill);
        Path path = new Path();
        new ShapePathBuilder().buildPath(pill, 1f, bounds, new PathListener(drawable), path);
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        assertEquals(bounds, pathBounds);
        // With a 30 px radius, (2, 2) lies outside the curve, while (50, 2) lies on the straight
        // top edge and is inside.
        assertFalse(contains(path, 2, 2));
        assertTrue(contains(path, 50, 2));
        assertTrue(contains(path, 30, 30));
        // The path listener filled in the drawable's shadow operations while the path was built.
        assertNotNull(drawable.cornerShadowOperations[3]);
        assertNotNull(drawable.edgeShadowOperations[0]);

        // half-way interpolation halves the corners; a cut corner leaves its triangle out
        drawable.setBounds(0, 0, 100, 60);
        drawable.state.interpolation = 0.5f;
        // Half-way interpolation gives 15 px corners centred at (15, 15); (8, 8) is about 9.9 from
        // the centre and inside, while (1, 1) is about 19.8 away and outside.
        assertTrue(contains(drawable.getPath(), 8, 8));
        assertFalse(contains(drawable.getPath(), 1, 1));
        ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
        // Treatment kind 1 cuts the corner; at 20 px the cut runs from (0, 20) to (20, 0).
        builder.topLeftCorner = CornerTreatment.createCornerTreatment(1);
        builder.topLeftCornerSize = new AbsoluteCornerSize(20);
        ShapeAppearanceModel cut = new ShapeAppearanceModel(builder);
        assertFalse(cut.isRoundRect(bounds));
        Path cutPath = new Path();
        new ShapePathBuilder().buildPath(cut, 1f, bounds, null, cutPath);
        // (8, 8) sums to 16, on the cut side of that line; (12, 12) sums to 24, inside. (99, 1)
        // near the top-right corner stays inside.
        assertFalse(contains(cutPath, 8, 8));
        assertTrue(contains(cutPath, 12, 12));
        assertTrue(contains(cutPath, 99, 1));
        // The model's right edge is an instance of the helper class.
        assertEquals(CompatHelper.class, cut.rightEdge.getClass());
    }

    /**
     * Intersects a 0.2 px square around the point with the path; a non-empty result means the
     * point is inside.
     */
    private static boolean contains(Path path, float x, float y) {
        Path probe = new Path();
        probe.addRect(x - 0.1f, y - 0.1f, x + 0.1f, y + 0.1f, Path.Direction.CW);
        probe.op(path, Path.Op.INTERSECT);
        return !probe.isEmpty();
    }
}
