/*
 * Builds the 3D parts of a device frame with Sceneform and holds the paints and sizes that
 * subclasses use to draw it. The two static builders each return a Node placed at a given position
 * and turned by a 1-based direction code. createFrameNode makes a single cylinder, while
 * createRoundedFrameNode assembles a rounded slab from child cubes and cylinders. Subclasses
 * supply the five abstract steps, and update calls them in a fixed order: size, prepare, layout,
 * placeholder, then bitmap. The non-final dimension fields are public and are read back through
 * the getters.
 */
package app.frame2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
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

public abstract class DeviceFrameRenderer {
    /**
     * borderHeight, borderWidth and cornerSize start at 0, and no code in this class writes them.
     * getHeight, getWidth and getRadius return them exactly as stored.
     */
    public float borderHeight;
    public float borderWidth;
    public float cornerSize;
    /**
     * A solid fill in the deviceFrame colour. It is built once in the constructor and is final, so
     * later changes go through the Paint object itself.
     */
    public final Paint fillPaint;
    public final TextPaint labelPaint;
    /**
     * Fixed at 0.01 and returned by getScale. The default thickness of 0.03 is three times this.
     */
    public final float minThickness = 0.01f;
    public boolean showBorder = true;
    /**
     * The default depth, returned by getUnit. It is public and non-final, so callers can change it
     * between builds.
     */
    public float thickness = 0.03f;

    /**
     * Needs a Context for the frame colour and for the display metrics that size the label text.
     */
    public DeviceFrameRenderer(Context context) {
        Paint paint = new Paint();
        paint.setColor(context.getColor(R.color.deviceFrame));
        paint.setStyle(Paint.Style.FILL);
        this.fillPaint = paint;
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.GRAY);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // With CENTER alignment, the x passed to drawText is the middle of the label, not its left
        // edge.
        textPaint.setTextAlign(Paint.Align.CENTER);
        Resources resources = context.getResources();
        // The label is 10sp and follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10.0f, resources.getDisplayMetrics()));
        this.labelPaint = textPaint;
    }

    /**
     * Directions above 3 throw NoWhenBranchMatchedException, and 0 throws as well.
     */
    public static Node createFrameNode(float radius, float height, int direction, Vector3 position, Material material) {
        UnboxedEnums.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(material, "material");
        Node node = new Node();
        // The cylinder is centred at the node's own origin, so position alone decides where it
        // appears.
        node.setRenderable(ShapeFactory.makeCylinder(radius, height, new Vector3(), material));
        node.setLocalPosition(position);
        // direction is a 1-based ordinal
        if (direction == 0) {
            throw null;
        }
        // Example: direction 1 gives ordinal 0 and the fixed quaternion (-0.5, 0.5, 0.5, 0.5).
        // Direction 2 sets y to 1 on the node's current rotation, and direction 3 sets x to 1.
        int ordinal = direction - 1;
        Quaternion rotation;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // The fetched rotation is edited and then passed to setLocalRotation below. Only
                // one component is set; the others keep the node's current values.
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

    /**
     * Returns a parent Node whose children form a flat slab: length along z, width along x and
     * depth along y, with rounded ends or corners. The corner flags choose square pieces, and
     * defaultMask can force any of them off. The children are placed around the origin first; then
     * only the parent is moved and turned.
     */
    public static /* synthetic */ Node createRoundedFrameNode(DeviceFrameRenderer renderer, float length, float width, float depth, float cornerRadius, int direction, Vector3 position, Material material, boolean squareStart, boolean squareEnd, boolean squareLeft, boolean squareRight, int defaultMask) {
        // bits 0x80..0x400 of the mask fall back to false for the corner flags
        boolean isStartSquare = (defaultMask & 128) != 0 ? false : squareStart;
        boolean isEndSquare = (defaultMask & 256) != 0 ? false : squareEnd;
        boolean isLeftSquare = (defaultMask & 512) != 0 ? false : squareLeft;
        boolean isRightSquare = (defaultMask & 1024) != 0 ? false : squareRight;
        // Throws NullPointerException when renderer is null, before any node is built.
        renderer.getClass();
        UnboxedEnums.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(material, "material");
        Node node = new Node();
        // When cornerRadius reaches half of width the ends are fully round. With length=10 and width=4 the middle box
        // is 6 long, and the caps sit at ±3 with radius 2, reaching ±5. Only isStartSquare and isEndSquare matter
        // here; each makes one end cap square.
        if (cornerRadius >= width / 2.0f) {
            Node middle = new Node();
            middle.setRenderable(ShapeFactory.makeCube(new Vector3(width, depth, length - width), new Vector3(), material));
            middle.setParent(node);
            if (isEndSquare) {
                Node endCap = new Node();
                // A square cap is half of width deep and is centred a quarter of width in from the end:
                // with length=10 and width=4 it spans 3..5.
                endCap.setRenderable(ShapeFactory.makeCube(new Vector3(width, depth, width / 2.0f), new Vector3(), material));
                endCap.setLocalPosition(new Vector3(0.0f, 0.0f, (length / 2.0f) - ((width / 2.0f) / 2.0f)));
                endCap.setParent(node);
            } else {
                Node endCap = new Node();
                // A round cap is a disc of radius width/2 and height depth, centred width/2 in
                // from the end, so its outer edge lands on length/2.
                endCap.setRenderable(ShapeFactory.makeCylinder(width / 2.0f, depth, new Vector3(), material));
                endCap.setLocalPosition(new Vector3(0.0f, 0.0f, (length / 2.0f) - (width / 2.0f)));
                endCap.setParent(node);
            }
            if (isStartSquare) {
                Node startCap = new Node();
                startCap.setRenderable(ShapeFactory.makeCube(new Vector3(width, depth, width / 2.0f), new Vector3(), material));
                // Mirror of the square end cap: with length=10 and width=4, it is centred at -4
                // and spans -5..-3.
                startCap.setLocalPosition(new Vector3(0.0f, 0.0f, ((width / 2.0f) / 2.0f) + (-length / 2.0f)));
                startCap.setParent(node);
            } else {
                Node startCap = new Node();
                startCap.setRenderable(ShapeFactory.makeCylinder(width / 2.0f, depth, new Vector3(), material));
                // With length=10 and width=4, this disc is centred at -3 and reaches -5.
                startCap.setLocalPosition(new Vector3(0.0f, 0.0f, (-length / 2.0f) + (width / 2.0f)));
                startCap.setParent(node);
            }
        } else {
            // Example with width=10, length=20, cornerRadius=2: innerWidth=6 and innerLength=16. The side strips sit at x=±4 and
            // reach out to ±5, which is width/2.
            float innerWidth = width - (2 * cornerRadius);
            float innerLength = length - (2 * cornerRadius);
            Node centre = new Node();
            // The centre box runs the full length, filling the space between the corner pieces at
            // both ends. In the example it is 6 by 20.
            centre.setRenderable(ShapeFactory.makeCube(new Vector3(innerWidth, depth, length), new Vector3(), material));
            centre.setParent(node);
            Node rightStrip = new Node();
            // Each side strip is cornerRadius wide and innerLength long. This leaves a
            // cornerRadius square at each of the four corners for the pieces below.
            rightStrip.setRenderable(ShapeFactory.makeCube(new Vector3(cornerRadius, depth, innerLength), new Vector3(), material));
            rightStrip.setLocalPosition(new Vector3((innerWidth + cornerRadius) / 2.0f, 0.0f, 0.0f));
            rightStrip.setParent(node);
            Node leftStrip = new Node();
            leftStrip.setRenderable(ShapeFactory.makeCube(new Vector3(cornerRadius, depth, innerLength), new Vector3(), material));
            leftStrip.setLocalPosition(new Vector3(-((innerWidth + cornerRadius) / 2.0f), 0.0f, 0.0f));
            leftStrip.setParent(node);
            // A corner is a square cornerRadius box when either of its two flags is set, otherwise a
            // radius-cornerRadius cylinder. In the example, round corners centre at (±3, ±8) and square ones
            // at (±4, ±9).
            if (isEndSquare || isRightSquare) {
                Node rightEndCorner = new Node();
                rightEndCorner.setRenderable(ShapeFactory.makeCube(new Vector3(cornerRadius, depth, cornerRadius), new Vector3(), material));
                rightEndCorner.setLocalPosition(new Vector3((width / 2.0f) - (cornerRadius / 2.0f), 0.0f, (length / 2.0f) - (cornerRadius / 2.0f)));
                rightEndCorner.setParent(node);
            } else {
                Node rightEndCorner = new Node();
                rightEndCorner.setRenderable(ShapeFactory.makeCylinder(cornerRadius, depth, new Vector3(), material));
                rightEndCorner.setLocalPosition(new Vector3(innerWidth / 2.0f, 0.0f, (length / 2.0f) - cornerRadius));
                rightEndCorner.setParent(node);
            }
            // This condition is written negated, but it follows the same rule as the other
            // corners: this corner is round only when neither isStartSquare nor isRightSquare is
            // set.
            if (!isStartSquare && !isRightSquare) {
                Node rightStartCorner = new Node();
                rightStartCorner.setRenderable(ShapeFactory.makeCylinder(cornerRadius, depth, new Vector3(), material));
                rightStartCorner.setLocalPosition(new Vector3(innerWidth / 2.0f, 0.0f, (-length / 2.0f) + cornerRadius));
                rightStartCorner.setParent(node);
            } else {
                Node rightStartCorner = new Node();
                rightStartCorner.setRenderable(ShapeFactory.makeCube(new Vector3(cornerRadius, depth, cornerRadius), new Vector3(), material));
                rightStartCorner.setLocalPosition(new Vector3((width / 2.0f) - (cornerRadius / 2.0f), 0.0f, (-length / 2.0f) + (cornerRadius / 2.0f)));
                rightStartCorner.setParent(node);
            }
            if (!isEndSquare && !isLeftSquare) {
                Node leftEndCorner = new Node();
                leftEndCorner.setRenderable(ShapeFactory.makeCylinder(cornerRadius, depth, new Vector3(), material));
                leftEndCorner.setLocalPosition(new Vector3(-innerWidth / 2.0f, 0.0f, (length / 2.0f) - cornerRadius));
                leftEndCorner.setParent(node);
            } else {
                Node leftEndCorner = new Node();
                leftEndCorner.setRenderable(ShapeFactory.makeCube(new Vector3(cornerRadius, depth, cornerRadius), new Vector3(), material));
                leftEndCorner.setLocalPosition(new Vector3(((-width) / 2.0f) + (cornerRadius / 2.0f), 0.0f, (length / 2.0f) - (cornerRadius / 2.0f)));
                leftEndCorner.setParent(node);
            }
            if (isStartSquare || isLeftSquare) {
                Node leftStartCorner = new Node();
                leftStartCorner.setRenderable(ShapeFactory.makeCube(new Vector3(cornerRadius, depth, cornerRadius), new Vector3(), material));
                leftStartCorner.setLocalPosition(new Vector3(((-width) / 2.0f) + (cornerRadius / 2.0f), 0.0f, (-length / 2.0f) + (cornerRadius / 2.0f)));
                leftStartCorner.setParent(node);
            } else {
                Node leftStartCorner = new Node();
                leftStartCorner.setRenderable(ShapeFactory.makeCylinder(cornerRadius, depth, new Vector3(), material));
                leftStartCorner.setLocalPosition(new Vector3(-innerWidth / 2.0f, 0.0f, (-length / 2.0f) + cornerRadius));
                leftStartCorner.setParent(node);
            }
        }
        // Set after every child is attached. The children keep their local offsets, so the whole
        // assembly moves with the parent.
        node.setLocalPosition(position);
        if (direction == 0) {
            throw null;
        }
        // Same direction handling as createFrameNode, but applied to the parent here, so every
        // child turns with it.
        int ordinal = direction - 1;
        Quaternion rotation;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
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

    /**
     * Returns the final minThickness, so the result is always 0.01.
     */
    public float getScale() {
        return minThickness;
    }

    /**
     * update calls this last and passes the bitmap it was given, null included.
     */
    public abstract void applyBitmap(Bitmap bitmap);

    public abstract void onLayout();

    public abstract void onPrepare();

    /**
     * update passes true exactly when it has no bitmap.
     */
    public abstract void setPlaceholder(boolean showText);

    /**
     * update passes the bitmap's height first and its width second. With no bitmap it passes 0, 0
     * and true.
     */
    public abstract void setSize(int width, int height, boolean isPlaceholder);

    /**
     * A null bitmap does not end the sequence early. Every step still runs, and the placeholder
     * flags are true.
     */
    public void update(Bitmap bitmap) {
        setSize(bitmap != null ? bitmap.getHeight() : 0, bitmap != null ? bitmap.getWidth() : 0, bitmap == null);
        onPrepare();
        onLayout();
        setPlaceholder(bitmap == null);
        applyBitmap(bitmap);
    }
}
