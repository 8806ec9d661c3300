package app.frame2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.appcompat.widget.UnboxedEnums;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.Material;
import com.logicui.screenshotframer.R;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import com.google.ar.sceneform.rendering.ShapeFactory;

/**
 * Base for a 3D device frame. It keeps shared paints and sizes, and update() drives subclasses
 * through a fixed sequence.
 */
public abstract class DeviceFrameRenderer {
    public float borderHeight;
    public float borderWidth;
    public float cornerSize;
    public final Paint fillPaint;
    public final TextPaint labelPaint;
    public final float minThickness = 0.01f;
    public boolean showBorder = true;
    public float thickness = 0.03f;

    public DeviceFrameRenderer(Context context) {
        Paint paint = new Paint();
        paint.setColor(context.getColor(R.color.deviceFrame));
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        TextPaint textPaint = new TextPaint();
        // -7829368 is 0xFF888888, opaque mid gray (Color.GRAY); flag 1 is ANTI_ALIAS_FLAG.
        textPaint.setColor(-7829368);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFlags(1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Resources resources = context.getResources();
        // Unit 2 is COMPLEX_UNIT_SP, so the label is 10sp and follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(2, 10.0f, resources.getDisplayMetrics()));
        this.labelPaint = textPaint;
    }

    /**
     * Directions above 3 throw s_2, and 0 throws as well.
     */
    public static Node createFrameNode(float f, float f2, int i, Vector3 vector3, Material material) {
        UnboxedEnums.checkNotNullParameter(i, "direction");
        Intrinsics.checkNotNullParameter(material, "material");
        Node node = new Node();
        node.setRenderable(ShapeFactory.makeCylinder(f, f2, new Vector3(), material));
        node.setLocalPosition(vector3);
        // direction is a 1-based ordinal
        if (i == 0) {
            throw null;
        }
        int i2 = i - 1;
        Quaternion rotation;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                rotation = node.getLocalRotation();
                rotation.x = 1.0f;
            } else {
                rotation = node.getLocalRotation();
                rotation.y = 1.0f;
            }
        } else {
            // All four components are 0.5 or -0.5, so the length is sqrt(4 × 0.25) = 1, a unit
            // quaternion.
            rotation = new Quaternion(-0.5f, 0.5f, 0.5f, 0.5f);
        }
        node.setLocalRotation(rotation);
        return node;
    }

    /**
     * Builds a slab with rounded or square corners under one node, then applies the same position
     * and rotation rule as createFrameNode.
     */
    public static /* synthetic */ Node createRoundedFrameNode(DeviceFrameRenderer deviceFrameRenderer, float f, float f2, float f3, float f4, int i, Vector3 vector3, Material material, boolean z, boolean z2, boolean z3, boolean z4, int i2) {
        // bits 0x80..0x400 of the mask fall back to false for the corner flags
        boolean z9 = (i2 & 128) != 0 ? false : z;
        boolean z10 = (i2 & 256) != 0 ? false : z2;
        boolean z11 = (i2 & 512) != 0 ? false : z3;
        boolean z12 = (i2 & 1024) != 0 ? false : z4;
        // getClass() throws NullPointerException if the renderer is null; the renderer is not used
        // otherwise.
        deviceFrameRenderer.getClass();
        UnboxedEnums.checkNotNullParameter(i, "direction");
        Intrinsics.checkNotNullParameter(material, "material");
        Node node = new Node();
        // When f4 reaches half of f2 the ends are fully round. With f=10 and f2=4 the middle box
        // is 6 long, and the caps sit at ±3 with radius 2, reaching ±5. Only z9 and z10 matter
        // here; each makes one end cap square.
        if (f4 >= f2 / 2.0f) {
            Node node2 = new Node();
            node2.setRenderable(ShapeFactory.makeCube(new Vector3(f2, f3, f - f2), new Vector3(), material));
            node2.setParent(node);
            if (z10) {
                Node node3 = new Node();
                // A square cap is half of f2 deep and is centred a quarter of f2 in from the end:
                // with f=10 and f2=4 it spans 3..5.
                node3.setRenderable(ShapeFactory.makeCube(new Vector3(f2, f3, f2 / 2.0f), new Vector3(), material));
                node3.setLocalPosition(new Vector3(0.0f, 0.0f, (f / 2.0f) - ((f2 / 2.0f) / 2.0f)));
                node3.setParent(node);
            } else {
                Node node4 = new Node();
                node4.setRenderable(ShapeFactory.makeCylinder(f2 / 2.0f, f3, new Vector3(), material));
                node4.setLocalPosition(new Vector3(0.0f, 0.0f, (f / 2.0f) - (f2 / 2.0f)));
                node4.setParent(node);
            }
            if (z9) {
                Node node5 = new Node();
                node5.setRenderable(ShapeFactory.makeCube(new Vector3(f2, f3, f2 / 2.0f), new Vector3(), material));
                node5.setLocalPosition(new Vector3(0.0f, 0.0f, ((f2 / 2.0f) / 2.0f) + (-f / 2.0f)));
                node5.setParent(node);
            } else {
                Node node6 = new Node();
                node6.setRenderable(ShapeFactory.makeCylinder(f2 / 2.0f, f3, new Vector3(), material));
                node6.setLocalPosition(new Vector3(0.0f, 0.0f, (-f / 2.0f) + (f2 / 2.0f)));
                node6.setParent(node);
            }
        } else {
            // Example with f2=10, f=20, f4=2: f5=6 and f6=16. The side strips sit at x=±4 and
            // reach out to ±5, which is f2/2.
            float f5 = f2 - (2 * f4);
            float f6 = f - (2 * f4);
            Node node7 = new Node();
            node7.setRenderable(ShapeFactory.makeCube(new Vector3(f5, f3, f), new Vector3(), material));
            node7.setParent(node);
            Node node8 = new Node();
            node8.setRenderable(ShapeFactory.makeCube(new Vector3(f4, f3, f6), new Vector3(), material));
            node8.setLocalPosition(new Vector3((f5 + f4) / 2.0f, 0.0f, 0.0f));
            node8.setParent(node);
            Node node9 = new Node();
            node9.setRenderable(ShapeFactory.makeCube(new Vector3(f4, f3, f6), new Vector3(), material));
            node9.setLocalPosition(new Vector3(-((f5 + f4) / 2.0f), 0.0f, 0.0f));
            node9.setParent(node);
            // A corner is a square f4 box when either of its two flags is set, otherwise a
            // radius-f4 cylinder. In the example, round corners centre at (±3, ±8) and square ones
            // at (±4, ±9).
            if (z10 || z12) {
                Node node10 = new Node();
                node10.setRenderable(ShapeFactory.makeCube(new Vector3(f4, f3, f4), new Vector3(), material));
                node10.setLocalPosition(new Vector3((f2 / 2.0f) - (f4 / 2.0f), 0.0f, (f / 2.0f) - (f4 / 2.0f)));
                node10.setParent(node);
            } else {
                Node node11 = new Node();
                node11.setRenderable(ShapeFactory.makeCylinder(f4, f3, new Vector3(), material));
                node11.setLocalPosition(new Vector3(f5 / 2.0f, 0.0f, (f / 2.0f) - f4));
                node11.setParent(node);
            }
            if (!z9 && !z12) {
                Node node12 = new Node();
                node12.setRenderable(ShapeFactory.makeCylinder(f4, f3, new Vector3(), material));
                node12.setLocalPosition(new Vector3(f5 / 2.0f, 0.0f, (-f / 2.0f) + f4));
                node12.setParent(node);
            } else {
                Node node13 = new Node();
                node13.setRenderable(ShapeFactory.makeCube(new Vector3(f4, f3, f4), new Vector3(), material));
                node13.setLocalPosition(new Vector3((f2 / 2.0f) - (f4 / 2.0f), 0.0f, (-f / 2.0f) + (f4 / 2.0f)));
                node13.setParent(node);
            }
            if (!z10 && !z11) {
                Node node14 = new Node();
                node14.setRenderable(ShapeFactory.makeCylinder(f4, f3, new Vector3(), material));
                node14.setLocalPosition(new Vector3(-f5 / 2.0f, 0.0f, (f / 2.0f) - f4));
                node14.setParent(node);
            } else {
                Node node15 = new Node();
                node15.setRenderable(ShapeFactory.makeCube(new Vector3(f4, f3, f4), new Vector3(), material));
                node15.setLocalPosition(new Vector3(((-f2) / 2.0f) + (f4 / 2.0f), 0.0f, (f / 2.0f) - (f4 / 2.0f)));
                node15.setParent(node);
            }
            if (z9 || z11) {
                Node node16 = new Node();
                node16.setRenderable(ShapeFactory.makeCube(new Vector3(f4, f3, f4), new Vector3(), material));
                node16.setLocalPosition(new Vector3(((-f2) / 2.0f) + (f4 / 2.0f), 0.0f, (-f / 2.0f) + (f4 / 2.0f)));
                node16.setParent(node);
            } else {
                Node node17 = new Node();
                node17.setRenderable(ShapeFactory.makeCylinder(f4, f3, new Vector3(), material));
                node17.setLocalPosition(new Vector3(-f5 / 2.0f, 0.0f, (-f / 2.0f) + f4));
                node17.setParent(node);
            }
        }
        // Position and rotation follow the same direction rule as createFrameNode, including the
        // throws for 0 and for values above 3.
        node.setLocalPosition(vector3);
        if (i == 0) {
            throw null;
        }
        int i3 = i - 1;
        Quaternion rotation;
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                rotation = node.getLocalRotation();
                rotation.x = 1.0f;
            } else {
                rotation = node.getLocalRotation();
                rotation.y = 1.0f;
            }
        } else {
            rotation = new Quaternion(-0.5f, 0.5f, 0.5f, 0.5f);
        }
        node.setLocalRotation(rotation);
        return node;
    }

    /** The frame's depth, as the part builders read it. */
    public float getUnit() {
        return thickness;
    }

    public float getWidth() {
        return borderWidth;
    }

    public float getHeight() {
        return borderHeight;
    }

    public float getRadius() {
        return cornerSize;
    }

    public float getScale() {
        return minThickness;
    }

    public abstract void applyBitmap(Bitmap bitmap);

    public abstract void onLayout();

    public abstract void onPrepare();

    public abstract void setPlaceholder(boolean z);

    public abstract void setSize(int i, int i2, boolean z);

    /**
     * A null bitmap means placeholder mode: the size is 0×0 and the flag is true. setSize gets
     * height before width. It runs before onPrepare and onLayout, so both see the new size.
     */
    public void update(Bitmap bitmap) {
        setSize(bitmap != null ? bitmap.getHeight() : 0, bitmap != null ? bitmap.getWidth() : 0, bitmap == null);
        onPrepare();
        onLayout();
        setPlaceholder(bitmap == null);
        // applyBitmap runs last and also receives null in placeholder mode.
        applyBitmap(bitmap);
    }
}
