/*
 * Paints device-style frames around a rectangular content area on an Android Canvas. The shape
 * comes from the final variant field, and the orientation comes from a fresh contentWidth <=
 * contentHeight test on every call. createClipPath paints an optional shadow plate, keys, body,
 * face and small details, and returns a Path holding only the outer body outline; variants 3 to 5
 * reach it through createPortraitPhonePath or createLandscapePhonePath, and variant 10 and unknown
 * variants through createDefaultPath. drawFrame paints overlays such as notches, a shutter bar, a
 * stand with a gradient base and a lens pair, while drawContent, for variant 9 only, fills
 * gradient edge strips cut from a path it is given. getCornerRadius writes the inherited
 * cornerScale field before delegating, and drawFrame and drawContent change inherited paints
 * (alpha, shaders), so these calls change state that later drawing reads.
 */
package app.draw.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import frame.FrameStyle;
import frame.PreviewFrame;

/**
 * Paints a device frame around the preview content in one of several variants. Every method
 * re-tests contentWidth <= contentHeight on each call, so a square device gets the portrait layout.
 * Geometry is built from contentLeft and contentRight for the sides, with contentTop used as the top
 * edge and contentBottom as the bottom edge throughout.
 */
public final class ModelFramePainter extends FrameStyle {

    // Selects which device outline this painter draws.
    public final int variant;

    /**
     * Hands context, matrix and preview frame straight to FrameStyle and keeps variant. Because
     * variant is final, one painter draws one shape for its whole life. Values without their own
     * case fall to each method's default branch: no overlay in drawFrame and drawContent,
     * createDefaultPath in createClipPath, and the plain superclass radius in getCornerRadius.
     */
    public ModelFramePainter(
        Context context,
        Matrix matrix,
        PreviewFrame previewFrame,
        int variant
    ) {
        super(context, matrix, previewFrame);
        this.variant = variant;
    }

    /**
     * Fallback frame for the default case of createClipPath. It paints two side tabs, a body, an
     * inset face, a rounded bar with a cross rect in one wide band, and a small knob and a
     * three-ring accent in the opposite band, in that order. It returns a new path holding just
     * the body outline. It reads neither a corner radius nor showShadow, so neither affects this
     * shape.
     */
    private Path createDefaultPath(Canvas canvas) {
        float width = this.contentWidth;
        float height = this.contentHeight;
        Path path;
        if (width <= height) {
            // Every size scales from scaleUnit, an eighth of the long side. Example: height 1600
            // gives scaleUnit 200, segmentSize 33.33, connectorInset 6.67, cornerRadius 66.67 and
            // segmentWidth 150, so the side tabs are 300 px tall.
            float scaleUnit = height / 8;
            float segmentSize = scaleUnit / 6;
            float connectorInset = segmentSize / 5;
            float cornerRadius = segmentSize * 2.0f;
            // The tabs are centred on the canvas, not on contentTop and contentBottom.
            // canvas.getHeight() / 2 is integer division before it widens to float, so an odd
            // canvas height puts the centre half a pixel high.
            float centerY = canvas.getHeight() / 2;
            float segmentWidth = 0.75f * scaleUnit;
            float cradleBottom = canvas.getHeight() / 2 + segmentWidth;
            float right = this.contentRight;
            float connectorWidth = segmentSize * 1.2f;
            float cradleTop = centerY - segmentWidth;
            // The tabs go down before the body so the body covers their inner part. Each is 1.2
            // segmentSize wide starting at the content edge, while the body reaches only
            // segmentSize past that edge, so 0.2 segmentSize shows: 6.67 px in the height 1600
            // example.
            canvas.drawRoundRect(right, cradleTop, right + connectorWidth, cradleBottom, 10.0f, 10.0f, buttonPaint);
            float left = this.contentLeft;
            canvas.drawRoundRect(left - connectorWidth, cradleTop, left, cradleBottom, 10.0f, 10.0f, buttonPaint);

            // The path is created here, but it gets the body outline only after the face is
            // painted. The face and every later detail are only painted and never join it.
            path = new Path();
            // The body reaches segmentSize past each side and a full scaleUnit above and below,
            // leaving 200 px bands in the example for the bubble and the knob.
            canvas.drawRoundRect(
                this.contentLeft - segmentSize,
                this.contentTop - scaleUnit,
                this.contentRight + segmentSize,
                this.contentBottom + scaleUnit,
                cornerRadius,
                cornerRadius,
                bodyPaint
            );

            // The face sits connectorInset inside every body edge with 95% of its radius, so an
            // even 6.67 px ring of body colour frames it in the example.
            float faceLeft = this.contentLeft - segmentSize + connectorInset;
            float faceTop = this.contentTop - scaleUnit + connectorInset;
            float faceRight = this.contentRight + segmentSize - connectorInset;
            float faceBottom = this.contentBottom + scaleUnit - connectorInset;
            float faceRadius = cornerRadius * 0.95f;
            canvas.drawRoundRect(faceLeft, faceTop, faceRight, faceBottom, faceRadius, faceRadius, bezelPaint);
            // Same rectangle and radius as the body just painted, so the returned outline matches
            // the painted body exactly.
            path.addRoundRect(
                this.contentLeft - segmentSize,
                this.contentTop - scaleUnit,
                this.contentRight + segmentSize,
                this.contentBottom + scaleUnit,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            );

            // bubbleCenterX uses float division of the canvas width, so the bubble is centred on
            // the canvas and lines up with the content only when the content is centred there too.
            float bubbleCenterX = canvas.getWidth() / 2.0f;
            float bubbleWidth = scaleUnit * 1.5f;
            float bubbleRight = canvas.getWidth() / 2.0f + bubbleWidth;
            float bottom = this.contentBottom;
            float halfUnit = 0.5f * scaleUnit;
            // The bubble is centred halfway into the bottom band, scaleUnit / 2 below contentBottom. It
            // is 3 scaleUnit wide and segmentSize tall.
            float bubbleCenterY = bottom + halfUnit;
            float halfSegment = segmentSize / 2.0f;
            float bubbleTop = bubbleCenterY - halfSegment;
            float bubbleBottom = bubbleCenterY + halfSegment;
            canvas.drawRoundRect(
                bubbleCenterX - bubbleWidth,
                bubbleTop,
                bubbleRight,
                bubbleBottom,
                segmentSize,
                segmentSize,
                detailStrokePaint
            );
            // A rect one scaleUnit wide spans the middle of the bubble at the same height and with
            // the same paint. Example: 200 px wide against the bubble's 600.
            canvas.drawRect(
                canvas.getWidth() / 2.0f - halfUnit,
                bubbleTop,
                canvas.getWidth() / 2.0f + halfUnit,
                bubbleBottom,
                detailStrokePaint
            );

            // The knob centre uses integer division of the canvas width, unlike the float division
            // used for the bubble, so on an odd width it sits half a pixel left of the bubble.
            float knobCenterX = canvas.getWidth() / 2;
            // Example height 1600: the knob is 2 / 3.5 of scaleUnit wide (about 114 px),
            // segmentSize tall (33.33) and centred 100 px above contentTop, in the middle of the
            // top band.
            float knobHalfWidth = scaleUnit / 3.5f;
            float knobLeft = knobCenterX - knobHalfWidth;
            float knobRight = canvas.getWidth() / 2 + knobHalfWidth;
            float top = this.contentTop;
            float halfScale = scaleUnit / 2;
            float knobCenterY = top - halfScale;
            float knobRadius = segmentSize / 2;
            canvas.drawRoundRect(
                knobLeft,
                knobCenterY - knobRadius,
                knobRight,
                knobCenterY + knobRadius,
                segmentSize,
                segmentSize,
                detailFillPaint
            );
            // The accent sits 1.5 segmentSize (50 px in the example) left of the knob's left edge,
            // on the knob's centre line. Its three circles shrink from segmentSize / 2 to / 3 to /
            // 4 and are drawn largest first, so each smaller one stays visible.
            float accentCenterX = knobLeft - 1.5f * segmentSize;
            float accentCenterY = this.contentTop - halfScale;
            canvas.drawCircle(accentCenterX, accentCenterY, knobRadius, detailFillPaint);
            canvas.drawCircle(accentCenterX, accentCenterY, segmentSize / 3, lensRingPaint);
            canvas.drawCircle(accentCenterX, accentCenterY, segmentSize / 4, lensCenterPaint);
        } else {
            // Landscape swaps the axes. scaleUnit comes from width, and the tabs move to the top
            // and bottom edges, centred on the canvas width. The body gets scaleUnit bands left
            // and right; the bubble goes into the right band, and the knob with its accent into
            // the left.
            float scaleUnit = width / 8;
            float segmentSize = scaleUnit / 6;
            float connectorInset = segmentSize / 5;
            float cornerRadius = segmentSize * 2.0f;
            float centerX = canvas.getWidth() / 2;
            float segmentHeight = 0.75f * scaleUnit;
            float cradleRight = canvas.getWidth() / 2 + segmentHeight;
            float top = this.contentTop;
            float connectorHeight = segmentSize * 1.2f;
            float cradleLeft = centerX - segmentHeight;
            // The top tab runs from connectorHeight above contentTop down to contentTop and is 2
            // segmentHeight wide, 300 px for width 1600.
            canvas.drawRoundRect(cradleLeft, top - connectorHeight, cradleRight, top, 10.0f, 10.0f, buttonPaint);
            float bottom = this.contentBottom;
            canvas.drawRoundRect(cradleLeft, bottom + connectorHeight, cradleRight, bottom, 10.0f, 10.0f, buttonPaint);

            path = new Path();
            // Example width 1600: scaleUnit 200, so the body reaches 200 px left and right of the
            // content and 33.33 px above and below it.
            canvas.drawRoundRect(
                this.contentLeft - scaleUnit,
                this.contentTop - segmentSize,
                this.contentRight + scaleUnit,
                this.contentBottom + segmentSize,
                cornerRadius,
                cornerRadius,
                bodyPaint
            );

            float faceLeft = this.contentLeft - scaleUnit + connectorInset;
            float faceTop = this.contentTop - segmentSize + connectorInset;
            float faceRight = this.contentRight + scaleUnit - connectorInset;
            float faceBottom = this.contentBottom + segmentSize - connectorInset;
            float faceRadius = cornerRadius * 0.95f;
            canvas.drawRoundRect(faceLeft, faceTop, faceRight, faceBottom, faceRadius, faceRadius, bezelPaint);
            path.addRoundRect(
                this.contentLeft - scaleUnit,
                this.contentTop - segmentSize,
                this.contentRight + scaleUnit,
                this.contentBottom + segmentSize,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            );

            // The bubble stands upright halfway into the right band, 3 scaleUnit tall and
            // segmentSize wide. Its corner radius is scaleUnit here, rather than segmentSize as in
            // portrait.
            float bubbleCenterY = canvas.getHeight() / 2.0f;
            float bubbleHeight = scaleUnit * 1.5f;
            float bubbleBottom = canvas.getHeight() / 2.0f + bubbleHeight;
            float right = this.contentRight;
            float halfUnit = 0.5f * scaleUnit;
            float bubbleCenterX = right + halfUnit;
            float halfSegment = segmentSize / 2.0f;
            float bubbleLeft = bubbleCenterX - halfSegment;
            float bubbleRight = bubbleCenterX + halfSegment;
            canvas.drawRoundRect(
                bubbleLeft,
                bubbleCenterY - bubbleHeight,
                bubbleRight,
                bubbleBottom,
                scaleUnit,
                scaleUnit,
                detailStrokePaint
            );
            canvas.drawRect(
                bubbleLeft,
                canvas.getHeight() / 2.0f - halfUnit,
                bubbleRight,
                canvas.getHeight() / 2.0f + halfUnit,
                detailStrokePaint
            );

            // knobCenterY uses integer division of the canvas height. The knob is centred half a
            // scaleUnit left of contentLeft, segmentSize wide and about 0.571 scaleUnit tall.
            float knobCenterY = canvas.getHeight() / 2;
            float knobHalfHeight = scaleUnit / 3.5f;
            float knobBottom = canvas.getHeight() / 2 + knobHalfHeight;
            float left = this.contentLeft;
            float halfScale = scaleUnit / 2;
            float knobCenterX = left - halfScale;
            float knobRadius = segmentSize / 2;
            canvas.drawRoundRect(
                knobCenterX - knobRadius,
                knobCenterY - knobHalfHeight,
                knobCenterX + knobRadius,
                knobBottom,
                scaleUnit,
                scaleUnit,
                detailFillPaint
            );
            // The accent sits 1.5 segmentSize below the knob's bottom edge, the landscape
            // counterpart of sitting left of the knob in portrait.
            float accentCenterY = 1.5f * segmentSize + knobBottom;
            float accentCenterX = this.contentLeft - halfScale;
            canvas.drawCircle(accentCenterX, accentCenterY, knobRadius, detailFillPaint);
            canvas.drawCircle(accentCenterX, accentCenterY, segmentSize / 3, lensRingPaint);
            canvas.drawCircle(accentCenterX, accentCenterY, segmentSize / 4, lensCenterPaint);
        }
        // Both branches assign path before this, so the method never returns null.
        return path;
    }

    /**
     * Overlay pass: only variants 3, 4, 5, 6 and 9 paint anything, and nothing is added to any
     * path. Unlike createClipPath, it never reads showShadow or calls getCornerRadius, so it
     * leaves cornerScale as it found it.
     */
    @Override
    public final void drawFrame(Canvas canvas) {
        switch (variant) {
            case 3:
                if (this.contentWidth <= this.contentHeight) {
                    drawPortraitNotch(canvas);
                } else {
                    drawLandscapeNotch(canvas);
                }
                return;
            case 4: {
                float width = this.contentWidth;
                float height = this.contentHeight;
                if (width <= height) {
                    // The bar is centred on the content box, not the canvas, and starts a short
                    // way below contentTop, inside the screen area.
                    float centerX = (this.contentLeft + this.contentRight) / 2;
                    float shutterWidth = width / 3.5f;
                    float shutterHeight = shutterWidth / 3.3f;
                    float barHalfWidth = shutterWidth / 2;
                    float top = this.contentTop;
                    float barRadius = shutterHeight / 2;
                    // Example: width 700 gives shutterWidth 200 and shutterHeight about 60.6. The
                    // bar runs from 18.2 to 78.8 below contentTop, and its radius of 30.3, half its
                    // height, makes fully round ends.
                    canvas.drawRoundRect(
                        centerX - barHalfWidth,
                        0.3f * shutterHeight + top,
                        centerX + barHalfWidth,
                        1.3f * shutterHeight + top,
                        barRadius,
                        barRadius,
                        bezelPaint
                    );
                    // lensCenterPaint is the shared lens-accent paint used by other shapes, so
                    // its alpha drops to 100 of 255 only for this dot.
                    lensCenterPaint.setAlpha(100);
                    // The dot sits 0.35 shutterWidth right of centre at 0.8 shutterHeight below
                    // contentTop, level with the middle of the bar, with radius 0.15
                    // shutterHeight. Example width 700: 70 px right of centre, 48.5 px down and
                    // radius about 9.1, inside the right end of the bar.
                    canvas.drawCircle(
                        shutterWidth * 0.35f + centerX,
                        0.8f * shutterHeight + this.contentTop,
                        shutterHeight * 0.15f,
                        lensCenterPaint
                    );
                    // Alpha is set to a fixed 255 rather than a saved value, so lensCenterPaint
                    // leaves this block fully opaque whatever alpha it had on entry.
                    lensCenterPaint.setAlpha(255);
                } else {
                    // Landscape stands the bar upright along the left edge, centred on the
                    // content's vertical middle. Example height 700: shutterHeight 200 and
                    // shutterWidth about 60.6. The bar runs 18.2 to 78.8 px right of contentLeft,
                    // and the dot sits 48.5 px right of contentLeft and 70 px above the centre.
                    float centerY = (this.contentTop + this.contentBottom) / 2;
                    float shutterHeight = height / 3.5f;
                    float shutterWidth = shutterHeight / 3.3f;
                    float left = this.contentLeft;
                    float barHalfHeight = shutterHeight / 2;
                    float barRadius = shutterWidth / 2;
                    canvas.drawRoundRect(
                        0.3f * shutterWidth + left,
                        centerY - barHalfHeight,
                        1.3f * shutterWidth + left,
                        barHalfHeight + centerY,
                        barRadius,
                        barRadius,
                        bezelPaint
                    );
                    lensCenterPaint.setAlpha(100);
                    canvas.drawCircle(
                        0.8f * shutterWidth + this.contentLeft,
                        centerY - shutterHeight * 0.35f,
                        shutterWidth * 0.15f,
                        lensCenterPaint
                    );
                    lensCenterPaint.setAlpha(255);
                }
                return;
            }
            // Variant 5 takes the same calls as variant 3. The notch helpers tell them apart by
            // variant, and variant 5 gets their default branches.
            case 5:
                if (this.contentWidth <= this.contentHeight) {
                    drawPortraitNotch(canvas);
                } else {
                    drawLandscapeNotch(canvas);
                }
                return;
            case 6: {
                // Everything scales from unit, 3% of contentWidth. Example: width 1000 gives unit
                // 30. The stand's upper corners sit 135 px outside the content at contentBottom + 49.5
                // and its lower corners 45 px outside at contentBottom + 60, so it narrows downward. The
                // base bar spans contentBottom + 30 to + 49.8 and reaches 150 px past each side.
                float unit = this.contentWidth * 0.03f;
                // The stand is traced upper right, lower right, lower left, upper left, with no
                // close() call. At unit 30 the lower edge is 90 px shorter on each side than the
                // upper edge.
                Path standPath = new Path();
                float right = this.contentRight;
                float outerOffset = 4.5f * unit;
                float bottom = this.contentBottom;
                float outerDrop = 1.65f * unit;
                standPath.moveTo(right + outerOffset, bottom + outerDrop);
                float innerOffset = 1.5f * unit;
                float innerDrop = unit * 2.0f;
                standPath.lineTo(this.contentRight + innerOffset, this.contentBottom + innerDrop);
                standPath.lineTo(this.contentLeft - innerOffset, this.contentBottom + innerDrop);
                standPath.lineTo(this.contentLeft - outerOffset, this.contentBottom + outerDrop);
                // The stand uses buttonPaint, and its colour becomes the start colour of the base
                // gradient below, so the base shades out of the stand colour.
                Paint standPaint = this.buttonPaint;
                canvas.drawPath(standPath, standPaint);

                // The ramp runs from 10 units left of contentLeft to the canvas centre, starting
                // 300 px left of contentLeft at unit 30. MIRROR reflects it past both ends, so
                // right of the canvas centre the colour runs back toward the stand colour.
                float gradientStart = this.contentLeft - 10 * unit;
                float gradientEnd = canvas.getWidth() / 2.0f;
                // Color.pack turns the int ARGB colours into the long colour form that this
                // LinearGradient overload takes.
                long startColor = Color.pack(standPaint.getColor());
                Paint basePaint = this.bodyPaint;
                long endColor = Color.pack(basePaint.getColor());
                basePaint.setShader(new LinearGradient(
                    gradientStart,
                    0.0f,
                    gradientEnd,
                    0.0f,
                    startColor,
                    endColor,
                    Shader.TileMode.MIRROR
                ));
                // The base is 5 units wider than the content on each side and starts one unit
                // below contentBottom. Its corner radius is a fifth of a unit: 6 px at unit 30.
                float baseHalfWidth = 5 * unit;
                float baseRadius = unit * 0.2f;
                canvas.drawRoundRect(
                    this.contentLeft - baseHalfWidth,
                    this.contentBottom + unit,
                    baseHalfWidth + this.contentRight,
                    this.contentBottom + 1.66f * unit,
                    baseRadius,
                    baseRadius,
                    basePaint
                );
                // bodyPaint is the body paint in createClipPath and the helper frames, so the
                // shader is cleared here. Leaving it set would paint later body fills with this
                // gradient.
                basePaint.setShader(null);
                return;
            }
            case 9: {
                float width = this.contentWidth;
                float height = this.contentHeight;
                if (width <= height) {
                    // unit is 1.5% of height. Example: height 2000 gives unit 30, lens centres 90
                    // and 180 px left of contentRight, and 60 px below contentTop.
                    float unit = height * 0.015f;
                    float diameter = unit * 2;
                    float centerY = this.contentTop + diameter;
                    float right = this.contentRight;
                    float firstX = right - unit * 3;
                    float secondX = right - 6 * unit;
                    canvas.drawRoundRect(firstX + unit, centerY - unit, secondX - unit, centerY + unit, unit, unit, bezelPaint);
                    // The lens nearer contentRight is the smaller one: a bezel disc of radius two
                    // thirds of unit, a ring of unit / 2 and a centre of unit / 3 (20, 15 and 10
                    // px at unit 30). The second lens uses unit, three quarters of unit and unit /
                    // 2 (30, 22.5 and 15).
                    canvas.drawCircle(firstX, centerY, diameter / 3, bezelPaint);
                    float halfUnit = unit / 2;
                    canvas.drawCircle(firstX, centerY, halfUnit, lensRingPaint);
                    canvas.drawCircle(firstX, centerY, unit / 3, lensCenterPaint);
                    canvas.drawCircle(secondX, centerY, unit, bezelPaint);
                    canvas.drawCircle(secondX, centerY, unit / 4 * 3, lensRingPaint);
                    canvas.drawCircle(secondX, centerY, halfUnit, lensCenterPaint);
                } else {
                    // Landscape stacks the pair in a column 2 units right of contentLeft, 3 and 6
                    // units below contentTop, with unit taken from width. Example width 2000: unit
                    // 30, column at contentLeft + 60, lenses at contentTop + 90 and + 180.
                    float unit = width * 0.015f;
                    float diameter = unit * 2;
                    float centerX = this.contentLeft + diameter;
                    float top = this.contentTop;
                    float firstY = unit * 3 + top;
                    float secondY = 6 * unit + top;
                    // The pill runs from one unit above the first lens to one unit below the
                    // second and is 2 units wide; its radius of one unit rounds the ends fully.
                    // Example: contentTop + 60 to + 210.
                    canvas.drawRoundRect(centerX - unit, firstY - unit, centerX + unit, secondY + unit, unit, unit, bezelPaint);
                    canvas.drawCircle(centerX, firstY, diameter / 3, bezelPaint);
                    float halfUnit = unit / 2;
                    canvas.drawCircle(centerX, firstY, halfUnit, lensRingPaint);
                    canvas.drawCircle(centerX, firstY, unit / 3, lensCenterPaint);
                    canvas.drawCircle(centerX, secondY, unit, bezelPaint);
                    canvas.drawCircle(centerX, secondY, unit / 4 * 3, lensRingPaint);
                    canvas.drawCircle(centerX, secondY, halfUnit, lensCenterPaint);
                }
                return;
            }
            // Variants 0, 1, 2, 7, 8, 10 and any unlisted value get no overlay.
            default:
                return;
        }
    }

    /**
     * Paints onto the canvas as well as building the result: back plate when showShadow, side
     * buttons, body, face and small details, in that order so later shapes cover earlier ones.
     * Only the outer body outline goes into the returned path; the face and details are only
     * painted. Calling this twice paints the frame twice.
     */
    @Override
    public final Path createClipPath(Canvas canvas) {
        // Each case recomputes its geometry from the current content box. Nothing is cached
        // between calls, so a changed box takes effect on the next call.
        switch (this.variant) {
            case 0: {
                float width = this.contentWidth;
                float height = this.contentHeight;
                Path path;
                // Portrait bands are 5% of height above and below and 3% of width at the sides.
                // Example 1000 x 2000: insetY 100, insetX 30, frameHeight 2200, and a cornerRadius
                // three times getCornerRadius().
                if (width <= height) {
                    float insetY = height * 0.05f;
                    float insetX = width * 0.03f;
                    float frameHeight = insetY * 2 + height;
                    // getCornerRadius also sets cornerScale to 0.015 for variant 0 before returning.
                    float cornerRadius = getCornerRadius() * 3;
                    // The back plate is drawn first so everything after covers it, and only when
                    // showShadow.
                    if (this.showShadow) {
                        canvas.drawRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, shadowPaint);
                    }
                    // Keys begin at contentRight and are 1.3 insetX wide. The body painted
                    // afterwards hides the first insetX, so 0.3 insetX shows: 9 px in the example.
                    float buttonWidth = 1.3f * insetX;
                    // Positions are fractions of frameHeight measured from contentTop, not from the
                    // top of the frame: 0.12 to 0.27 of 2200 gives 264 to 594 px below contentTop.
                    canvas.drawRoundRect(
                        this.contentRight,
                        0.12f * frameHeight + this.contentTop,
                        this.contentRight + buttonWidth,
                        0.27f * frameHeight + this.contentTop,
                        10.0f,
                        10.0f,
                        buttonPaint
                    );
                    // The second key spans 0.32 to 0.40 of frameHeight below contentTop: 704 to
                    // 880 px in the example.
                    canvas.drawRoundRect(
                        this.contentRight,
                        0.32f * frameHeight + this.contentTop,
                        this.contentRight + buttonWidth,
                        frameHeight * 0.4f + this.contentTop,
                        10.0f,
                        10.0f,
                        buttonPaint
                    );
                    path = new Path();
                    canvas.drawRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, bodyPaint);
                    // bezel is a quarter of insetX. The face sits 3 bezel out at the sides and one
                    // bezel inside the body at top and bottom, so the body ring is bezel wide all
                    // round. Example: bezel 7.5, with the face sides 22.5 px beyond the content.
                    float bezel = insetX / 4;
                    float bezelSide = bezel * 3;
                    float faceRadius = cornerRadius * 0.95f;
                    canvas.drawRoundRect(
                        this.contentLeft - bezelSide,
                        this.contentTop - insetY + bezel,
                        bezelSide + this.contentRight,
                        this.contentBottom + insetY - bezel,
                        faceRadius,
                        faceRadius,
                        bezelPaint
                    );
                    path.addRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, Path.Direction.CW);
                    // The speaker is 20% of the content width and centred on the content box
                    // rather than the canvas: 200 px wide in the example, 60 to 40 px above
                    // contentTop.
                    float speakerWidth = this.contentWidth * 0.2f;
                    float centerX = (this.contentLeft + this.contentRight) / 2;
                    float speakerHalfWidth = speakerWidth / 2;
                    float speakerLeft = centerX - speakerHalfWidth;
                    float speakerRight = centerX + speakerHalfWidth;
                    // The speaker slot sits in the top bezel from 0.6 to 0.4 insetY above contentTop,
                    // centred in the band.
                    float speakerTop = this.contentTop - 0.6f * insetY;
                    float speakerBottom = this.contentTop - 0.4f * insetY;
                    canvas.drawRoundRect(speakerLeft, speakerTop, speakerRight, speakerBottom, 10.0f, 10.0f, detailFillPaint);
                    // Details scale from dotSize, a fifth of insetY. The lens sits 3 dotSize left
                    // of the speaker's left end with radii of 3/4 and 1/2 dotSize; a plain dot of
                    // the larger radius sits the same distance past the right end. Example:
                    // dotSize 20, both 60 px from the speaker, radii 15 and 10.
                    float dotSize = insetY * 0.2f;
                    float dotCenterY = (speakerBottom + speakerTop) / 2;
                    float dotOffset = dotSize * 3;
                    float lensCenterX = speakerLeft - dotOffset;
                    float dotRadius = dotSize / 4 * 3;
                    canvas.drawCircle(lensCenterX, dotCenterY, dotRadius, lensRingPaint);
                    canvas.drawCircle(lensCenterX, dotCenterY, dotSize / 2, lensCenterPaint);
                    canvas.drawCircle(speakerRight + dotOffset, dotCenterY, dotRadius, detailFillPaint);
                } else {
                    // Landscape swaps the bands: 3% of height above and below and 5% of width at
                    // the sides. Both keys move to the top edge, at fractions of frameWidth
                    // measured from contentLeft.
                    float insetY = height * 0.03f;
                    float insetX = width * 0.05f;
                    float frameWidth = insetX * 2 + width;
                    float cornerRadius = getCornerRadius() * 3;
                    if (this.showShadow) {
                        canvas.drawRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, shadowPaint);
                    }
                    float buttonHeight = 1.3f * insetY;
                    canvas.drawRoundRect(
                        0.12f * frameWidth + this.contentLeft,
                        this.contentTop - buttonHeight,
                        0.27f * frameWidth + this.contentLeft,
                        this.contentTop,
                        10.0f,
                        10.0f,
                        buttonPaint
                    );
                    canvas.drawRoundRect(
                        0.32f * frameWidth + this.contentLeft,
                        this.contentTop - buttonHeight,
                        frameWidth * 0.4f + this.contentLeft,
                        this.contentTop,
                        10.0f,
                        10.0f,
                        buttonPaint
                    );
                    path = new Path();
                    canvas.drawRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, bodyPaint);
                    float bezel = insetY / 4;
                    float bezelSide = bezel * 3;
                    // Unlike portrait, the landscape face reuses the body's full cornerRadius
                    // rather than 95% of it.
                    canvas.drawRoundRect(
                        this.contentLeft - insetX + bezel,
                        this.contentTop - bezelSide,
                        this.contentRight + insetX - bezel,
                        bezelSide + this.contentBottom,
                        cornerRadius,
                        cornerRadius,
                        bezelPaint
                    );
                    path.addRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, Path.Direction.CW);
                    // The details turn with the frame. The speaker stands upright in the left
                    // band, centred on the content's vertical middle, with the lens below it and
                    // the plain dot above.
                    float speakerHeight = this.contentHeight * 0.2f;
                    float centerY = (this.contentTop + this.contentBottom) / 2;
                    float speakerHalfHeight = speakerHeight / 2;
                    float speakerTop = centerY - speakerHalfHeight;
                    float speakerBottom = centerY + speakerHalfHeight;
                    float left = this.contentLeft;
                    float speakerLeft = left - 0.6f * insetX;
                    float speakerRight = left - 0.4f * insetX;
                    canvas.drawRoundRect(speakerLeft, speakerTop, speakerRight, speakerBottom, 10.0f, 10.0f, detailFillPaint);
                    float dotSize = insetX * 0.2f;
                    float dotCenterX = (speakerRight + speakerLeft) / 2;
                    float dotOffset = dotSize * 3;
                    float lensCenterY = speakerBottom + dotOffset;
                    float dotRadius = dotSize / 4 * 3;
                    canvas.drawCircle(dotCenterX, lensCenterY, dotRadius, lensRingPaint);
                    canvas.drawCircle(dotCenterX, lensCenterY, dotSize / 2, lensCenterPaint);
                    canvas.drawCircle(dotCenterX, speakerTop - dotOffset, dotRadius, detailFillPaint);
                }
                return path;
            }
            case 1: {
                float width = this.contentWidth;
                float height = this.contentHeight;
                Path path;
                if (width <= height) {
                    // The bezel is 8% of height and 4% of width, with the body radius at 7
                    // radii and the face at 6.
                    float insetY = height * 0.08f;
                    float insetX = 0.04f * width;
                    path = new Path();
                    // The radius is read once and reused for shadow, body and face, so cornerScale
                    // is written a single time in this branch.
                    float radius = getCornerRadius();
                    float cornerRadius = radius * 7;
                    if (this.showShadow) {
                        canvas.drawRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, shadowPaint);
                    }
                    canvas.drawRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, bodyPaint);
                    float bezel = insetX / 4;
                    float bezelSide = bezel * 3;
                    float faceRadius = radius * 6;
                    canvas.drawRoundRect(
                        this.contentLeft - bezelSide,
                        this.contentTop - insetY + bezel,
                        this.contentRight + bezelSide,
                        this.contentBottom + insetY - bezel,
                        faceRadius,
                        faceRadius,
                        bezelPaint
                    );
                    path.addRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, Path.Direction.CW);
                    // The button is centred halfway between contentBottom and the face's lower
                    // edge. Example 1000 x 2000: insetY 160, insetX 40, bezel 10 and lensOffset
                    // 75, giving an outer radius of 44.4 and an inner radius of 35.6.
                    float centerX = (this.contentRight + this.contentLeft) / 2;
                    float lensOffset = (insetY - bezel) / 2;
                    float buttonCenterY = this.contentBottom + lensOffset;
                    canvas.drawCircle(centerX, buttonCenterY, insetY / 18 * 5, buttonPaint);
                    float buttonRadius = 2 * (insetY / 9);
                    canvas.drawCircle(centerX, buttonCenterY, buttonRadius, detailFillPaint);
                    // The same inner circle is painted with detailFillPaint and then with
                    // bezelPaint on top of it.
                    canvas.drawCircle(centerX, buttonCenterY, buttonRadius, bezelPaint);
                    // The lens mirrors the button into the top band, 75 px above contentTop in the
                    // example. Its radii are a third and a fifth of insetX, not insetY: 13.3 and 8
                    // px.
                    float lensCenterY = this.contentTop - lensOffset;
                    canvas.drawCircle(centerX, lensCenterY, insetX / 3, lensRingPaint);
                    canvas.drawCircle(centerX, lensCenterY, insetX / 5, lensCenterPaint);
                } else {
                    // Landscape uses 4% of height above and below and 8% of width at the sides.
                    // The button moves to the right band and the lens to the left band, both on
                    // the content's vertical middle.
                    float insetY = 0.04f * height;
                    float insetX = width * 0.08f;
                    path = new Path();
                    float radius = getCornerRadius();
                    float cornerRadius = radius * 7;
                    if (this.showShadow) {
                        canvas.drawRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, shadowPaint);
                    }
                    canvas.drawRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, bodyPaint);
                    float bezel = insetY / 4;
                    float bezelSide = bezel * 3;
                    // As in variant 0, the landscape face takes the body's radius, here 7 radii,
                    // instead of the 6 used in portrait.
                    canvas.drawRoundRect(
                        this.contentLeft - insetX + bezel,
                        this.contentTop - bezelSide,
                        this.contentRight + insetX - bezel,
                        this.contentBottom + bezelSide,
                        cornerRadius,
                        cornerRadius,
                        bezelPaint
                    );
                    path.addRoundRect(this.contentLeft - insetX, this.contentTop - insetY, this.contentRight + insetX, this.contentBottom + insetY, cornerRadius, cornerRadius, Path.Direction.CW);
                    float lensOffset = (insetX - bezel) / 2;
                    float buttonCenterX = this.contentRight + lensOffset;
                    float centerY = (this.contentBottom + this.contentTop) / 2;
                    canvas.drawCircle(buttonCenterX, centerY, insetX / 18 * 5, buttonPaint);
                    float buttonRadius = 2 * (insetX / 9);
                    canvas.drawCircle(buttonCenterX, centerY, buttonRadius, detailFillPaint);
                    canvas.drawCircle(buttonCenterX, centerY, buttonRadius, bezelPaint);
                    float lensCenterX = this.contentLeft - lensOffset;
                    canvas.drawCircle(lensCenterX, centerY, insetY / 3, lensRingPaint);
                    canvas.drawCircle(lensCenterX, centerY, insetY / 5, lensCenterPaint);
                }
                return path;
            }
            case 2: {
                // getCornerRadius has no case for variant 2 and leaves cornerScale alone there, so this
                // assignment is what cornerScale holds when the getCornerRadius calls below reach
                // super.getCornerRadius(). Without it, variant 2 would use whatever cornerScale was left by
                // earlier code.
                cornerScale = 0.02f;
                float width = this.contentWidth;
                float height = this.contentHeight;
                Path path;
                if (width <= height) {
                    // Portrait uses one inset, 3% of height, on all four sides. Example height
                    // 2000: inset 60, frameHeight 2120.
                    float inset = height * 0.03f;
                    float frameHeight = inset * 2 + height;
                    float radius = getCornerRadius();
                    if (this.showShadow) {
                        // The shadow plate matches the body rectangle and the body radius of twice
                        // getCornerRadius().
                        float shadowRadius = radius * 2;
                        canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, shadowRadius, shadowRadius, shadowPaint);
                    }
                    // Keys are 1.1 inset wide, so 0.1 inset (6 px in the example) shows past the
                    // body. They span 63.6 to 169.6 and 180.2 to 286.2 px below contentTop.
                    float buttonWidth = 1.1f * inset;
                    canvas.drawRoundRect(
                        this.contentRight,
                        0.03f * frameHeight + this.contentTop,
                        this.contentRight + buttonWidth,
                        0.08f * frameHeight + this.contentTop,
                        5.0f,
                        5.0f,
                        buttonPaint
                    );
                    canvas.drawRoundRect(
                        this.contentRight,
                        0.085f * frameHeight + this.contentTop,
                        this.contentRight + buttonWidth,
                        0.135f * frameHeight + this.contentTop,
                        5.0f,
                        5.0f,
                        buttonPaint
                    );
                    // A third key lies along the top edge, measured leftward from contentRight in
                    // fractions of frameHeight: 10.6 to 127.2 px left of contentRight in the
                    // example.
                    canvas.drawRoundRect(
                        this.contentRight - 0.06f * frameHeight,
                        this.contentTop - buttonWidth,
                        this.contentRight - frameHeight * 0.005f,
                        this.contentTop,
                        5.0f,
                        5.0f,
                        buttonPaint
                    );
                    path = new Path();
                    float cornerRadius = radius * 2;
                    canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, bodyPaint);
                    // bezel is five sixths of inset, leaving a 10 px body ring in the example. The
                    // face radius is 1.9 radii against the body's 2.
                    float bezel = inset / 6 * 5;
                    float faceRadius = radius * 1.9f;
                    canvas.drawRoundRect(this.contentLeft - bezel, this.contentTop - bezel, this.contentRight + bezel, this.contentBottom + bezel, faceRadius, faceRadius, bezelPaint);
                    path.addRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, Path.Direction.CW);
                    // lensSize is a third of inset. The lens is centred on the content box 2/5
                    // inset above contentTop, 24 px in the example, with a ring radius of inset /
                    // 6 and a centre radius of inset / 12 (10 and 5 px).
                    float lensSize = inset / 3;
                    float lensCenterX = (this.contentLeft + this.contentRight) / 2;
                    float lensCenterY = this.contentTop - inset / 5 * 2;
                    canvas.drawCircle(lensCenterX, lensCenterY, lensSize / 2, lensRingPaint);
                    canvas.drawCircle(lensCenterX, lensCenterY, lensSize / 4, lensCenterPaint);
                } else {
                    // Landscape takes inset from width. The two keys move to the top edge,
                    // measured from contentLeft, and the third key moves to the left edge, 0.005
                    // to 0.06 of frameWidth below contentTop; the lens moves to the left band.
                    float inset = width * 0.03f;
                    float frameWidth = inset * 2 + width;
                    float radius = getCornerRadius();
                    if (this.showShadow) {
                        float shadowRadius = radius * 2;
                        canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, shadowRadius, shadowRadius, shadowPaint);
                    }
                    float buttonHeight = 1.1f * inset;
                    canvas.drawRoundRect(
                        0.03f * frameWidth + this.contentLeft,
                        this.contentTop - buttonHeight,
                        0.08f * frameWidth + this.contentLeft,
                        this.contentTop,
                        5.0f,
                        5.0f,
                        buttonPaint
                    );
                    canvas.drawRoundRect(
                        0.085f * frameWidth + this.contentLeft,
                        this.contentTop - buttonHeight,
                        0.135f * frameWidth + this.contentLeft,
                        this.contentTop,
                        5.0f,
                        5.0f,
                        buttonPaint
                    );
                    canvas.drawRoundRect(
                        this.contentLeft - buttonHeight,
                        0.005f * frameWidth + this.contentTop,
                        this.contentLeft,
                        frameWidth * 0.06f + this.contentTop,
                        5.0f,
                        5.0f,
                        buttonPaint
                    );
                    path = new Path();
                    float cornerRadius = radius * 2;
                    canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, bodyPaint);
                    float bezel = inset / 6 * 5;
                    float faceRadius = radius * 1.9f;
                    canvas.drawRoundRect(this.contentLeft - bezel, this.contentTop - bezel, this.contentRight + bezel, this.contentBottom + bezel, faceRadius, faceRadius, bezelPaint);
                    path.addRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, Path.Direction.CW);
                    float lensSize = inset / 3;
                    float lensCenterX = this.contentLeft - inset / 5 * 2;
                    float lensCenterY = (this.contentTop + this.contentBottom) / 2;
                    canvas.drawCircle(lensCenterX, lensCenterY, lensSize / 2, lensRingPaint);
                    canvas.drawCircle(lensCenterX, lensCenterY, lensSize / 4, lensCenterPaint);
                }
                return path;
            }
            case 3:
                // For variants 3 to 5 the portrait frame comes from createPortraitPhonePath and the
                // landscape frame from createLandscapePhonePath. In drawFrame the portrait overlay is
                // drawPortraitNotch and the landscape one is drawLandscapeNotch, each named for the
                // orientation it draws.
                return this.contentWidth <= this.contentHeight ? createPortraitPhonePath(canvas) : createLandscapePhonePath(canvas);
            // Variant 4 uses case 4 of both helpers, with a 1.8% inset and its own face rim.
            case 4:
                return this.contentWidth <= this.contentHeight ? createPortraitPhonePath(canvas) : createLandscapePhonePath(canvas);
            case 5:
                return this.contentWidth <= this.contentHeight ? createPortraitPhonePath(canvas) : createLandscapePhonePath(canvas);
            case 6: {
                float width = this.contentWidth;
                // Variant 6 has no orientation test, no shadow plate and no getCornerRadius call;
                // inset itself is the corner radius. Example width 1000: inset 30 and outline 1,
                // so the body spans contentTop - 34 to contentBottom + 52 and the face - 30 to +
                // 48. That leaves a 4 px rim above and below and 1 px at the sides.
                float inset = 0.03f * width;
                // outline, 0.1% of width, grows the body past the face on every side. The body
                // reaches 1.7 inset below contentBottom and the face 1.6, and 1.1 inset above against
                // the face's 1.0.
                float outline = width * 0.001f;
                Path path = new Path();
                canvas.drawRoundRect(
                    this.contentLeft - inset - outline,
                    this.contentTop - 1.1f * inset - outline,
                    this.contentRight + inset + outline,
                    1.7f * inset + this.contentBottom + outline,
                    inset,
                    inset,
                    bodyPaint
                );
                float screenExtension = inset * 1.6f;
                canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + screenExtension, inset, inset, bezelPaint);
                path.addRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + screenExtension, inset, inset, Path.Direction.CW);
                // The lens radius is 0.7% of width, 7 px in the example, and the lens is centred
                // 15 px above contentTop.
                float lensRadius = this.contentWidth * 0.007f;
                float lensCenterY = this.contentTop - inset / 2;
                // The lens is centred on the canvas width, not on the content, half an inset above
                // contentTop.
                canvas.drawCircle(canvas.getWidth() / 2.0f, lensCenterY, lensRadius, lensRingPaint);
                canvas.drawCircle(canvas.getWidth() / 2.0f, lensCenterY, lensRadius / 2, lensCenterPaint);
                return path;
            }
            case 7: {
                float width = this.contentWidth;
                float height = this.contentHeight;
                Path path;
                // Portrait uses 2% of width at the sides and top and 6% of height as the bottom
                // band, and shifts every vertical edge except the keys up by getSideInset().
                // Example 1000 x 2000 with a 2000 px span: inset 20, bottomInset 120 and a shift
                // of 50, so the body runs from 70 px above contentTop to 70 px below
                // contentBottom.
                if (width <= height) {
                    float inset = width * 0.02f;
                    float bottomInset = 0.06f * height;
                    float frameHeight = bottomInset * 2 + height;
                    float radius = getCornerRadius();
                    // The shadow plate copies the face rectangle with 95% of the radius, not the
                    // body rectangle.
                    if (this.showShadow) {
                        float bezel = inset / 4;
                        float bezelSide = 3 * bezel;
                        float shadowTop = this.contentTop - bezelSide - getSideInset();
                        float shadowRight = bezelSide + this.contentRight;
                        float shadowBottom = this.contentBottom + bottomInset - bezel - getSideInset();
                        float shadowRadius = radius * 0.95f;
                        canvas.drawRoundRect(this.contentLeft - bezelSide, shadowTop, shadowRight, shadowBottom, shadowRadius, shadowRadius, shadowPaint);
                    }
                    // Keys are 1.3 inset wide from contentRight, so 6 px shows past the body in
                    // the example. They span 0.1 to 0.23 and 0.28 to 0.34 of frameHeight (2240)
                    // below contentTop, with no shift.
                    float buttonWidth = 1.3f * inset;
                    canvas.drawRoundRect(
                        this.contentRight,
                        0.1f * frameHeight + this.contentTop,
                        this.contentRight + buttonWidth,
                        0.23f * frameHeight + this.contentTop,
                        10.0f,
                        10.0f,
                        buttonPaint
                    );
                    canvas.drawRoundRect(
                        this.contentRight,
                        0.28f * frameHeight + this.contentTop,
                        this.contentRight + buttonWidth,
                        frameHeight * 0.34f + this.contentTop,
                        10.0f,
                        10.0f,
                        buttonPaint
                    );
                    path = new Path();
                    float bezel = inset / 4;
                    float bezelSide = bezel * 3;
                    float faceTop = this.contentTop - bezelSide - getSideInset();
                    float faceRight = this.contentRight + bezelSide;
                    float faceBottom = this.contentBottom + bottomInset - bezel - getSideInset();
                    float faceRadius = radius * 0.95f;
                    // The body uses the full radius from getCornerRadius(). The face inside it
                    // comes out to 3/4 inset at the sides and top and stops one bezel short of the
                    // body bottom, so an even 5 px ring shows in the example.
                    canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset - getSideInset(), this.contentRight + inset, this.contentBottom + bottomInset - getSideInset(), radius, radius, bodyPaint);
                    canvas.drawRoundRect(
                        this.contentLeft - bezelSide,
                        this.contentTop - bezelSide - getSideInset(),
                        this.contentRight + bezelSide,
                        this.contentBottom + bottomInset - bezel - getSideInset(),
                        faceRadius,
                        faceRadius,
                        bezelPaint
                    );
                    path.addRoundRect(
                        this.contentLeft - inset,
                        this.contentTop - inset - getSideInset(),
                        this.contentRight + inset,
                        this.contentBottom + bottomInset - getSideInset(),
                        radius,
                        radius,
                        Path.Direction.CW
                    );
                    // lensUnit is 1.5% of contentHeight. The lens sits 4 lensUnits left of
                    // contentRight, halfway into the bottom band less the shift: with lensUnit 30,
                    // that is 120 px left of contentRight and 10 px below contentBottom.
                    float lensUnit = this.contentHeight * 0.015f;
                    float lensCenterX = this.contentRight - lensUnit * 4;
                    float lensCenterY = bottomInset / 2 + this.contentBottom - getSideInset();
                    canvas.drawCircle(lensCenterX, lensCenterY, lensUnit / 2, lensRingPaint);
                    canvas.drawCircle(lensCenterX, lensCenterY, lensUnit / 4, lensCenterPaint);
                } else {
                    // Landscape mirrors portrait with the wide band on the right and a leftward
                    // shift of getTopInset(). Example 2000 x 1000 with a 2000 px span: inset 20,
                    // sideInset 120 and a shift of 50, so the body runs from contentLeft - 70 to
                    // contentRight + 70.
                    float inset = height * 0.02f;
                    float sideInset = 0.06f * width;
                    float frameWidth = sideInset * 2 + width;
                    float radius = getCornerRadius();
                    if (this.showShadow) {
                        float bezel = inset / 4;
                        float bezelSide = 3 * bezel;
                        float shadowLeft = this.contentLeft - bezelSide - getTopInset();
                        float shadowTop = this.contentTop - bezelSide;
                        float shadowRight = this.contentRight + sideInset - bezel - getTopInset();
                        float shadowBottom = bezelSide + this.contentBottom;
                        float shadowRadius = radius * 0.95f;
                        canvas.drawRoundRect(shadowLeft, shadowTop, shadowRight, shadowBottom, shadowRadius, shadowRadius, shadowPaint);
                    }
                    float buttonHeight = 1.3f * inset;
                    canvas.drawRoundRect(
                        0.1f * frameWidth + this.contentLeft,
                        this.contentTop - buttonHeight,
                        0.23f * frameWidth + this.contentLeft,
                        this.contentTop,
                        10.0f,
                        10.0f,
                        buttonPaint
                    );
                    canvas.drawRoundRect(
                        0.28f * frameWidth + this.contentLeft,
                        this.contentTop - buttonHeight,
                        frameWidth * 0.34f + this.contentLeft,
                        this.contentTop,
                        10.0f,
                        10.0f,
                        buttonPaint
                    );
                    path = new Path();
                    float bezel = inset / 4;
                    float bezelSide = bezel * 3;
                    float faceLeft = this.contentLeft - bezelSide - getTopInset();
                    float faceTop = this.contentTop - bezelSide;
                    float faceRight = this.contentRight + sideInset - bezel - getTopInset();
                    float faceBottom = this.contentBottom + bezelSide;
                    float faceRadius = radius * 0.95f;
                    canvas.drawRoundRect(this.contentLeft - inset - getTopInset(), this.contentTop - inset, this.contentRight + sideInset - getTopInset(), this.contentBottom + inset, radius, radius, bodyPaint);
                    canvas.drawRoundRect(
                        this.contentLeft - bezelSide - getTopInset(),
                        this.contentTop - bezelSide,
                        this.contentRight + sideInset - bezel - getTopInset(),
                        this.contentBottom + bezelSide,
                        faceRadius,
                        faceRadius,
                        bezelPaint
                    );
                    path.addRoundRect(
                        this.contentLeft - inset - getTopInset(),
                        this.contentTop - inset,
                        this.contentRight + sideInset - getTopInset(),
                        this.contentBottom + inset,
                        radius,
                        radius,
                        Path.Direction.CW
                    );
                    // lensUnit comes from contentWidth here, the long side, as in portrait.
                    // Example: lensUnit 30 puts the lens 120 px below contentTop and 10 px right
                    // of contentRight.
                    float lensUnit = this.contentWidth * 0.015f;
                    float lensCenterY = lensUnit * 4 + this.contentTop;
                    float lensCenterX = sideInset / 2 + this.contentRight - getTopInset();
                    canvas.drawCircle(lensCenterX, lensCenterY, lensUnit / 2, lensRingPaint);
                    canvas.drawCircle(lensCenterX, lensCenterY, lensUnit / 4, lensCenterPaint);
                }
                return path;
            }
            case 8: {
                float width = this.contentWidth;
                float height = this.contentHeight;
                Path path;
                if (width <= height) {
                    // unit is 1.5% of height in both orientations. Example height 2000: unit 30,
                    // giving a stand column 90 px wide and a base 600 px wide spanning
                    // contentBottom + 180 to + 240.
                    float unit = height * 0.015f;
                    float radius = getCornerRadius();
                    float standHalfWidth = 1.5f * unit;
                    // The stand column is drawn first so the body covers its top. It is 3 units
                    // wide and runs from contentTop to 7 units below contentBottom, ending inside the base
                    // at 6 to 8 units.
                    canvas.drawRect(
                        canvas.getWidth() / 2 - standHalfWidth,
                        this.contentTop,
                        canvas.getWidth() / 2 + standHalfWidth,
                        7 * unit + this.contentBottom,
                        buttonPaint
                    );
                    // With showShadow, the base is painted in shadowPaint and then again in
                    // bodyPaint over the very same rectangle.
                    if (this.showShadow) {
                        float baseCenterX = canvas.getWidth() / 2;
                        float baseHalfWidth = 10 * unit;
                        float baseTop = 6 * unit + this.contentBottom;
                        float baseRight = canvas.getWidth() / 2 + baseHalfWidth;
                        float baseBottom = 8 * unit + this.contentBottom;
                        float baseRadius = radius * 2;
                        canvas.drawRoundRect(baseCenterX - baseHalfWidth, baseTop, baseRight, baseBottom, baseRadius, baseRadius, shadowPaint);
                    }
                    // The stand and base are centred on canvas.getWidth() / 2, which is integer
                    // division, and not on the content box.
                    float baseCenterX = canvas.getWidth() / 2;
                    float baseHalfWidth = 10 * unit;
                    float baseTop = 6 * unit + this.contentBottom;
                    float baseRight = canvas.getWidth() / 2 + baseHalfWidth;
                    float baseBottom = 8 * unit + this.contentBottom;
                    float baseRadius = radius * 2;
                    canvas.drawRoundRect(baseCenterX - baseHalfWidth, baseTop, baseRight, baseBottom, baseRadius, baseRadius, bodyPaint);
                    path = new Path();
                    if (this.showShadow) {
                        canvas.drawRoundRect(this.contentLeft - 3 * unit, this.contentTop - unit, this.contentRight + unit, this.contentBottom + unit, radius, radius, shadowPaint);
                    }
                    // The body reaches 3 units left of the content and one unit on the other
                    // sides. The face drawn next covers all of it except a left strip from 3 to
                    // half a unit out, 75 px at unit 30.
                    float sideExtension = unit * 3;
                    canvas.drawRoundRect(this.contentLeft - sideExtension, this.contentTop - unit, this.contentRight + unit, this.contentBottom + unit, radius, radius, bodyPaint);
                    canvas.drawRoundRect(this.contentLeft - unit / 2, this.contentTop - unit, this.contentRight + unit, this.contentBottom + unit, radius, radius, bezelPaint);
                    path.addRoundRect(this.contentLeft - sideExtension, this.contentTop - unit, this.contentRight + unit, this.contentBottom + unit, radius, radius, Path.Direction.CW);
                } else {
                    // Landscape keeps unit at 1.5% of height, along with the same stand and base.
                    // The body gains a 3-unit bottom band instead of the wide left strip.
                    float unit = height * 0.015f;
                    float radius = getCornerRadius();
                    float standHalfWidth = 1.5f * unit;
                    canvas.drawRect(
                        canvas.getWidth() / 2 - standHalfWidth,
                        this.contentTop,
                        canvas.getWidth() / 2 + standHalfWidth,
                        7 * unit + this.contentBottom,
                        buttonPaint
                    );
                    if (this.showShadow) {
                        float baseCenterX = canvas.getWidth() / 2;
                        float baseHalfWidth = 10 * unit;
                        float baseTop = 6 * unit + this.contentBottom;
                        float baseRight = canvas.getWidth() / 2 + baseHalfWidth;
                        float baseBottom = 8 * unit + this.contentBottom;
                        float baseRadius = radius * 2;
                        canvas.drawRoundRect(baseCenterX - baseHalfWidth, baseTop, baseRight, baseBottom, baseRadius, baseRadius, shadowPaint);
                    }
                    float baseCenterX = canvas.getWidth() / 2;
                    float baseHalfWidth = 10 * unit;
                    float baseTop = 6 * unit + this.contentBottom;
                    float baseRight = canvas.getWidth() / 2 + baseHalfWidth;
                    float baseBottom = 8 * unit + this.contentBottom;
                    float baseRadius = radius * 2;
                    canvas.drawRoundRect(baseCenterX - baseHalfWidth, baseTop, baseRight, baseBottom, baseRadius, baseRadius, bodyPaint);
                    path = new Path();
                    if (this.showShadow) {
                        canvas.drawRoundRect(this.contentLeft - unit, this.contentTop - unit, this.contentRight + unit, 3 * unit + this.contentBottom, radius, radius, shadowPaint);
                    }
                    float chinHeight = unit * 3;
                    canvas.drawRoundRect(this.contentLeft - unit, this.contentTop - unit, this.contentRight + unit, this.contentBottom + chinHeight, radius, radius, bodyPaint);
                    // The body adds a 3-unit chin below contentBottom and the face only unit / 2, so 2.5
                    // units of chin show.
                    canvas.drawRoundRect(this.contentLeft - unit, this.contentTop - unit, this.contentRight + unit, unit / 2 + this.contentBottom, radius, radius, bezelPaint);
                    path.addRoundRect(this.contentLeft - unit, this.contentTop - unit, this.contentRight + unit, this.contentBottom + chinHeight, radius, radius, Path.Direction.CW);
                }
                return path;
            }
            case 9: {
                float width = this.contentWidth;
                float height = this.contentHeight;
                Path path;
                if (width <= height) {
                    // Portrait sets inset to 1.5% and sideInset to 0.5% of height. Example height
                    // 2000: inset 30, sideInset 10 and frameHeight 2060; the body spans 39 px
                    // above contentTop to 51 px below contentBottom.
                    float inset = 0.015f * height;
                    float sideInset = 0.005f * height;
                    float frameHeight = inset * 2 + height;
                    float radius = getCornerRadius();
                    if (this.showShadow) {
                        canvas.drawRoundRect(this.contentLeft - sideInset, this.contentTop - inset * 1.3f, this.contentRight + sideInset, inset * 1.7f + this.contentBottom, radius, radius, shadowPaint);
                    }
                    // These keys use bodyPaint, not buttonPaint. They are 1.5 sideInset wide from
                    // contentRight, so half a sideInset, 5 px in the example, shows past the body.
                    float buttonWidth = 1.5f * sideInset;
                    canvas.drawRoundRect(
                        this.contentRight,
                        0.13f * frameHeight + this.contentTop,
                        this.contentRight + buttonWidth,
                        0.28f * frameHeight + this.contentTop,
                        10.0f,
                        10.0f,
                        bodyPaint
                    );
                    canvas.drawRoundRect(
                        this.contentRight,
                        0.32f * frameHeight + this.contentTop,
                        this.contentRight + buttonWidth,
                        frameHeight * 0.39f + this.contentTop,
                        10.0f,
                        10.0f,
                        bodyPaint
                    );
                    path = new Path();
                    float topExtent = 1.3f * inset;
                    float bottomExtent = 1.7f * inset;
                    canvas.drawRoundRect(this.contentLeft - sideInset, this.contentTop - topExtent, this.contentRight + sideInset, this.contentBottom + bottomExtent, radius, radius, bodyPaint);
                    // The face has the body's width and radius but runs from one inset above to
                    // 1.4 inset below the content, so the body shows only as a 9 px strip at each
                    // end in the example.
                    canvas.drawRoundRect(this.contentLeft - sideInset, this.contentTop - inset, this.contentRight + sideInset, 1.4f * inset + this.contentBottom, radius, radius, bezelPaint);
                    path.addRoundRect(this.contentLeft - sideInset, this.contentTop - topExtent, this.contentRight + sideInset, this.contentBottom + bottomExtent, radius, radius, Path.Direction.CW);
                    // The speaker is 30% of the content width, centred on the content box, and
                    // sits 18 to 12 px above contentTop in the example, inside the face.
                    float speakerWidth = this.contentWidth * 0.3f;
                    float centerX = (this.contentLeft + this.contentRight) / 2;
                    float speakerHalfWidth = speakerWidth / 2;
                    canvas.drawRoundRect(
                        centerX - speakerHalfWidth,
                        this.contentTop - 0.6f * inset,
                        centerX + speakerHalfWidth,
                        this.contentTop - inset * 0.4f,
                        10.0f,
                        10.0f,
                        detailFillPaint
                    );
                } else {
                    // Landscape swaps the axes: sideInset and inset come from width, and the thick
                    // ends sit on the left (1.3 inset) and right (1.7 inset). The keys move to the
                    // top edge, measured from contentLeft, and the speaker stands upright in the
                    // left band.
                    float sideInset = 0.005f * width;
                    float inset = 0.015f * width;
                    float frameWidth = inset * 2 + width;
                    float radius = getCornerRadius();
                    if (this.showShadow) {
                        // The shadow plate spans the same rectangle as the body outline below.
                        canvas.drawRoundRect(this.contentLeft - inset * 1.3f, this.contentTop - sideInset, inset * 1.7f + this.contentRight, this.contentBottom + sideInset, radius, radius, shadowPaint);
                    }
                    float buttonHeight = 1.5f * sideInset;
                    canvas.drawRoundRect(
                        0.13f * frameWidth + this.contentLeft,
                        this.contentTop - buttonHeight,
                        0.28f * frameWidth + this.contentLeft,
                        this.contentTop,
                        10.0f,
                        10.0f,
                        bodyPaint
                    );
                    canvas.drawRoundRect(
                        0.32f * frameWidth + this.contentLeft,
                        this.contentTop - buttonHeight,
                        frameWidth * 0.39f + this.contentLeft,
                        this.contentTop,
                        10.0f,
                        10.0f,
                        bodyPaint
                    );
                    path = new Path();
                    float leftExtent = 1.3f * inset;
                    float rightExtent = 1.7f * inset;
                    canvas.drawRoundRect(this.contentLeft - leftExtent, this.contentTop - sideInset, this.contentRight + rightExtent, this.contentBottom + sideInset, radius, radius, bodyPaint);
                    canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - sideInset, 1.4f * inset + this.contentRight, this.contentBottom + sideInset, radius, radius, bezelPaint);
                    path.addRoundRect(this.contentLeft - leftExtent, this.contentTop - sideInset, this.contentRight + rightExtent, this.contentBottom + sideInset, radius, radius, Path.Direction.CW);
                    float speakerHeight = this.contentHeight * 0.3f;
                    float centerY = (this.contentTop + this.contentBottom) / 2;
                    float speakerHalfHeight = speakerHeight / 2;
                    canvas.drawRoundRect(
                        this.contentLeft - 0.6f * inset,
                        centerY - speakerHalfHeight,
                        this.contentLeft - inset * 0.4f,
                        centerY + speakerHalfHeight,
                        10.0f,
                        10.0f,
                        detailFillPaint
                    );
                }
                return path;
            }
            default:
                // Variant 10 and any variant without its own case land here. createDefaultPath picks its
                // orientation itself and does not call getCornerRadius.
                return createDefaultPath(canvas);
        }
    }

    /**
     * Variant 9 only: paints two gradient strips inside path, left and right in portrait or top
     * and bottom in landscape. The masks reuse the extents of variant 9's outline from
     * createClipPath, so they line up with that path. edgePaint still holds the last shader set
     * here after the method returns.
     */
    @Override
    public final void drawContent(Canvas canvas, Path path) {
        switch (this.variant) {
            case 9: {
                float width = this.contentWidth;
                float height = this.contentHeight;
                if (width <= height) {
                    float inset = 0.015f * height;
                    float sideInset = height * 0.005f;
                    // getCornerRadius here also sets cornerScale to 0.03 for variant 9. fadeWidth is positive
                    // only while the radius exceeds sideInset.
                    float fadeWidth = getCornerRadius() - sideInset;
                    // Example height 1000 with a radius of 30: inset is 15, so the mask runs from
                    // 19.5 px above contentTop to 25.5 px below contentBottom, the full height of
                    // the outline.
                    Path leftMask = new Path();
                    float topExtent = 1.3f * inset;
                    float bottomExtent = inset * 1.7f;
                    // The mask covers the outline from contentLeft + fadeWidth rightward, while
                    // the outline starts at contentLeft - sideInset. What survives is a left strip
                    // sideInset + fadeWidth wide, which equals getCornerRadius(). Example: height 1000
                    // and radius 30 give sideInset 5 and fadeWidth 25, a strip from contentLeft -
                    // 5 to contentLeft + 25.
                    leftMask.addRect(this.contentLeft + fadeWidth, this.contentTop - topExtent, this.contentRight + sideInset, this.contentBottom + bottomExtent, Path.Direction.CW);
                    // The difference is taken on a copy, so the caller's path stays as given.
                    Path leftEdge = new Path(path);
                    leftEdge.op(leftMask, Path.Op.DIFFERENCE);
                    float left = this.contentLeft;
                    // Colours are ARGB ints: -1 is opaque white and 0 is fully transparent. The
                    // ramp runs from contentLeft - fadeWidth to contentLeft + fadeWidth. Example
                    // sideInset 5, fadeWidth 25: the strip starts at contentLeft - 5, 40% along
                    // the ramp, so it is about 60% opaque white there and fades to clear at
                    // contentLeft + 25.
                    edgePaint.setShader(new LinearGradient(left - fadeWidth, 0.0f, left + fadeWidth, 0.0f, -1, 0, Shader.TileMode.MIRROR));
                    canvas.drawPath(leftEdge, edgePaint);
                    Path rightMask = new Path();
                    // The right mask keeps the outline from contentRight - fadeWidth out to its
                    // right edge, and the ramp runs from clear there to white beyond contentRight.
                    rightMask.addRect(this.contentLeft - sideInset, this.contentTop - topExtent, this.contentRight - fadeWidth, this.contentBottom + bottomExtent, Path.Direction.CW);
                    Path rightEdge = new Path(path);
                    rightEdge.op(rightMask, Path.Op.DIFFERENCE);
                    float right = this.contentRight;
                    edgePaint.setShader(new LinearGradient(right - fadeWidth, 0.0f, right + fadeWidth, 0.0f, 0, -1, Shader.TileMode.MIRROR));
                    canvas.drawPath(rightEdge, edgePaint);
                } else {
                    // Landscape does the same across the top and bottom, with sideInset and inset
                    // taken from width.
                    float sideInset = 0.005f * width;
                    float inset = width * 0.015f;
                    float fadeWidth = getCornerRadius() - sideInset;
                    Path topMask = new Path();
                    float leftExtent = 1.3f * inset;
                    float rightExtent = inset * 1.7f;
                    // The mask spans the whole outline width, so only the band from the top of the
                    // outline down to contentTop + fadeWidth survives the difference.
                    topMask.addRect(this.contentLeft - leftExtent, this.contentTop + fadeWidth, this.contentRight + rightExtent, this.contentBottom + sideInset, Path.Direction.CW);
                    Path topEdge = new Path(path);
                    topEdge.op(topMask, Path.Op.DIFFERENCE);
                    float top = this.contentTop;
                    // A vertical ramp: white above contentTop, fading to clear at contentTop +
                    // fadeWidth.
                    edgePaint.setShader(new LinearGradient(0.0f, top - fadeWidth, 0.0f, top + fadeWidth, -1, 0, Shader.TileMode.MIRROR));
                    canvas.drawPath(topEdge, edgePaint);
                    Path bottomMask = new Path();
                    // Keeps the band from contentBottom - fadeWidth down to the bottom of the
                    // outline at contentBottom + sideInset.
                    bottomMask.addRect(this.contentLeft - leftExtent, this.contentTop - sideInset, this.contentRight + rightExtent, this.contentBottom - fadeWidth, Path.Direction.CW);
                    Path bottomEdge = new Path(path);
                    bottomEdge.op(bottomMask, Path.Op.DIFFERENCE);
                    float bottom = this.contentBottom;
                    edgePaint.setShader(new LinearGradient(0.0f, bottom - fadeWidth, 0.0f, bottom + fadeWidth, 0, -1, Shader.TileMode.MIRROR));
                    canvas.drawPath(bottomEdge, edgePaint);
                }
                return;
            }
            default:
                return;
        }
    }

    // Sets the variant's scale factor before delegating; variant 10 has no radius.
    @Override
    public final float getCornerRadius() {
        // Every call writes the shared cornerScale field before delegating, so getCornerRadius is not a pure
        // read and calling it changes state. Variant 2 and unlisted variants leave cornerScale
        // untouched, which is why createClipPath sets it for variant 2 first. Variant 10 returns 0
        // without touching cornerScale.
        switch (this.variant) {
            case 0:
                cornerScale = 0.015f;
                return super.getCornerRadius();
            case 1:
                cornerScale = 0.005f;
                return super.getCornerRadius();
            case 3:
            case 5:
                cornerScale = 0.06f;
                return super.getCornerRadius();
            case 4:
                cornerScale = 0.075f;
                return super.getCornerRadius();
            case 6:
                cornerScale = 0.001f;
                return super.getCornerRadius();
            case 7:
                cornerScale = 0.025f;
                return super.getCornerRadius();
            case 8:
                cornerScale = 0.003f;
                return super.getCornerRadius();
            case 9:
                cornerScale = 0.03f;
                return super.getCornerRadius();
            case 10:
                return 0.0f;
            default:
                return super.getCornerRadius();
        }
    }

    /**
     * Within this class, only variant 7's landscape geometry reads this. It returns 2.5% of the
     * horizontal content span for variant 7 in landscape, and 0 otherwise, including for square
     * content. Example: a span of 2000 gives 50.
     */
    @Override
    public final float getTopInset() {
        if (this.variant == 7) {
            return this.contentWidth <= this.contentHeight ? 0.0f : 0.025f * (this.contentRight - this.contentLeft);
        }
        return 0.0f;
    }

    /**
     * Within this class, only variant 7's portrait geometry reads this. A square counts as
     * portrait here as well, since the test is width > height. Example: a span of 2000 gives 50.
     */
    @Override
    public final float getSideInset() {
        if (this.variant == 7) {
            // In portrait only, 2.5% of the span from contentTop to contentBottom.
            return this.contentWidth > this.contentHeight ? 0.0f : 0.025f * (this.contentBottom - this.contentTop);
        }
        return 0.0f;
    }

    /**
     * Landscape frame for variants 3 to 5, with one key on the top edge and three on the bottom at
     * fractions of frameWidth right of contentLeft. The default branch serves variant 5 and any
     * other variant that calls it. It paints shadow, keys, body and face, and returns only the
     * body outline.
     */
    public final Path createLandscapePhonePath(Canvas canvas) {
        switch (this.variant) {
            case 3: {
                float width = this.contentWidth;
                // Example width 2000: inset 40 and frameWidth 2080. The top key spans 561.6 to
                // 852.8 px right of contentLeft and sticks 12 px out past the body.
                float inset = width * 0.02f;
                float frameWidth = 2 * inset + width;
                // getCornerRadius also sets cornerScale to 0.06 for variants 3 and 5 and to 0.075 for variant
                // 4.
                float cornerRadius = getCornerRadius();
                if (this.showShadow) {
                    canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, shadowPaint);
                }
                float buttonHeight = inset * 1.3f;
                canvas.drawRoundRect(0.27f * frameWidth + this.contentLeft, this.contentTop - buttonHeight, 0.41f * frameWidth + this.contentLeft, this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(0.245f * frameWidth + this.contentLeft, this.contentBottom, 0.325f * frameWidth + this.contentLeft, this.contentBottom + buttonHeight, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(0.335f * frameWidth + this.contentLeft, this.contentBottom, 0.415f * frameWidth + this.contentLeft, this.contentBottom + buttonHeight, 10.0f, 10.0f, buttonPaint);
                // This key reaches 1.2 inset below contentBottom, a little shorter than the 1.3 inset of
                // the others.
                canvas.drawRoundRect(0.18f * frameWidth + this.contentLeft, this.contentBottom, frameWidth * 0.22f + this.contentLeft, 1.2f * inset + this.contentBottom, 10.0f, 10.0f, buttonPaint);
                Path path = new Path();
                canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, bodyPaint);
                // bezel is 3/4 inset, so a quarter inset of body, 10 px in the example, rims the
                // face; the face radius is 95% of the body's.
                float bezel = inset / 4 * 3;
                float faceRadius = cornerRadius * 0.95f;
                canvas.drawRoundRect(this.contentLeft - bezel, this.contentTop - bezel, this.contentRight + bezel, this.contentBottom + bezel, faceRadius, faceRadius, bezelPaint);
                path.addRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, Path.Direction.CW);
                return path;
            }
            case 4: {
                float width = this.contentWidth;
                // Variant 4 uses a 1.8% inset: width 2000 gives 36 and frameWidth 2072, with the
                // same key fractions as variant 3.
                float inset = width * 0.018f;
                float frameWidth = 2 * inset + width;
                float cornerRadius = getCornerRadius();
                if (this.showShadow) {
                    canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, shadowPaint);
                }
                float buttonHeight = inset * 1.3f;
                canvas.drawRoundRect(0.27f * frameWidth + this.contentLeft, this.contentTop - buttonHeight, 0.41f * frameWidth + this.contentLeft, this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(0.245f * frameWidth + this.contentLeft, this.contentBottom, 0.325f * frameWidth + this.contentLeft, this.contentBottom + buttonHeight, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(0.335f * frameWidth + this.contentLeft, this.contentBottom, 0.415f * frameWidth + this.contentLeft, this.contentBottom + buttonHeight, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(0.18f * frameWidth + this.contentLeft, this.contentBottom, frameWidth * 0.22f + this.contentLeft, 1.2f * inset + this.contentBottom, 10.0f, 10.0f, buttonPaint);
                Path path = new Path();
                canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, bodyPaint);
                float bezel = inset / 4 * 3;
                float faceRadius = cornerRadius * 0.95f;
                // Face rims in the width 2000 example: 7.2 px on the left, a fifth of the inset,
                // and 9 px elsewhere.
                canvas.drawRoundRect(this.contentLeft - inset / 5 * 4, this.contentTop - bezel, this.contentRight + bezel, this.contentBottom + bezel, faceRadius, faceRadius, bezelPaint);
                path.addRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, Path.Direction.CW);
                return path;
            }
            // Same inset as variant 3, but the keys sit nearer contentLeft: 0.2 to 0.34 of
            // frameWidth on top, and between 0.11 and 0.35 for the three keys below.
            default: {
                float width = this.contentWidth;
                float inset = width * 0.02f;
                float frameWidth = 2 * inset + width;
                float cornerRadius = getCornerRadius();
                if (this.showShadow) {
                    canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, shadowPaint);
                }
                float buttonHeight = inset * 1.3f;
                canvas.drawRoundRect(0.2f * frameWidth + this.contentLeft, this.contentTop - buttonHeight, 0.34f * frameWidth + this.contentLeft, this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(0.17f * frameWidth + this.contentLeft, this.contentBottom, 0.255f * frameWidth + this.contentLeft, this.contentBottom + buttonHeight, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(0.265f * frameWidth + this.contentLeft, this.contentBottom, 0.35f * frameWidth + this.contentLeft, this.contentBottom + buttonHeight, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(0.11f * frameWidth + this.contentLeft, this.contentBottom, frameWidth * 0.15f + this.contentLeft, 1.2f * inset + this.contentBottom, 10.0f, 10.0f, buttonPaint);
                Path path = new Path();
                canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, bodyPaint);
                float bezel = inset / 4 * 3;
                float faceRadius = cornerRadius * 0.95f;
                canvas.drawRoundRect(this.contentLeft - bezel, this.contentTop - bezel, this.contentRight + bezel, this.contentBottom + bezel, faceRadius, faceRadius, bezelPaint);
                path.addRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, Path.Direction.CW);
                return path;
            }
        }
    }

    /**
     * Landscape overlay for variants 3 and 5: a bezel-coloured notch cut into the left edge of the
     * screen, plus a bar and a lens; the default branch serves variant 5. The notch shape is built
     * as a union of two shapes minus a mask, then painted once.
     */
    public final void drawLandscapeNotch(Canvas canvas) {
        switch (this.variant) {
            case 3: {
                float height = this.contentHeight;
                Path notch = new Path();
                // Example height 1000: the rect spans 270 to 730 px below contentTop and reaches
                // 35 px into the screen. The rounded shape spans 290 to 710 and reaches 80 px in,
                // with radius 50, and the mask corners have radius 20. The rect starts 0.1 px left
                // of contentLeft, where the mask strip removes it.
                notch.addRect(this.contentLeft - 0.1f, 0.27f * height + this.contentTop, 0.035f * height + this.contentLeft, 0.73f * height + this.contentTop, Path.Direction.CW);
                float notchStart = 0.29f * height;
                float notchEnd = 0.71f * height;
                float notchRadius = height * 0.05f;
                notch.addRoundRect(0.0f, this.contentTop + notchStart, 0.08f * height + this.contentLeft, this.contentTop + notchEnd, notchRadius, notchRadius, Path.Direction.CW);
                Path mask = new Path();
                float maskRadius = height * 0.02f;
                mask.addRoundRect(this.contentLeft, this.contentTop, this.contentRight, this.contentTop + notchStart, maskRadius, maskRadius, Path.Direction.CW);
                mask.addRoundRect(this.contentLeft, this.contentTop + notchEnd, this.contentRight, this.contentBottom, maskRadius, maskRadius, Path.Direction.CW);
                // This strip removes everything left of contentLeft down the whole canvas height,
                // including the left part of the rounded shape that starts at x 0, so only its
                // right corners stay rounded.
                mask.addRect(0.0f, 0.0f, this.contentLeft, canvas.getHeight(), Path.Direction.CW);
                Path clippedPath = new Path(notch);
                // The difference keeps the notch only inside the screen, between the two masked
                // areas. Where the rounded mask corners meet contentLeft, the ends of the rect
                // show through as small fillets.
                clippedPath.op(mask, Path.Op.DIFFERENCE);
                canvas.drawPath(clippedPath, bezelPaint);
                float unit = this.contentWidth * 0.02f;
                float quarter = unit / 4;
                // buttonRadius, 1.5% of height, is both the bar's corner radius and the lens ring
                // radius: 15 px at height 1000, with a lens centre radius of 8.
                float buttonRadius = height * 0.015f;
                // Variant 3 puts this bar outside the screen, from three quarters to one quarter
                // of 2% of contentWidth left of contentLeft. Example: contentWidth 2000 gives a bar
                // from contentLeft - 30 to contentLeft - 10. The default branch places it inside
                // the notch instead.
                canvas.drawRoundRect(this.contentLeft - 3 * quarter, 0.4f * height + this.contentTop, this.contentLeft - quarter, 0.6f * height + this.contentTop, buttonRadius, buttonRadius, detailFillPaint);
                float lensOffsetX = height * 0.025f;
                float lensOffsetY = 0.35f * height;
                // Variant 3 measures the lens up from contentBottom (35% of height above the bottom).
                // The default branch measures down from contentTop (38% below the top).
                canvas.drawCircle(this.contentLeft + lensOffsetX, this.contentBottom - lensOffsetY, buttonRadius, lensRingPaint);
                canvas.drawCircle(this.contentLeft + lensOffsetX, this.contentBottom - lensOffsetY, height * 0.008f, lensCenterPaint);
                return;
            }
            // Variant 5 notch at height 1000: a wider shape, with the rect at 20% to 80% and the
            // rounded part at 22% to 78%. The bar lies inside the notch, 13 to 37 px from
            // contentLeft and 430 to 570 px down, and the lens sits 380 px below contentTop.
            default: {
                float height = this.contentHeight;
                Path notch = new Path();
                notch.addRect(this.contentLeft - 0.1f, 0.2f * height + this.contentTop, 0.035f * height + this.contentLeft, 0.8f * height + this.contentTop, Path.Direction.CW);
                float notchStart = 0.22f * height;
                float notchEnd = 0.78f * height;
                float notchRadius = height * 0.05f;
                notch.addRoundRect(0.0f, this.contentTop + notchStart, 0.08f * height + this.contentLeft, this.contentTop + notchEnd, notchRadius, notchRadius, Path.Direction.CW);
                Path mask = new Path();
                float maskRadius = 0.02f * height;
                mask.addRoundRect(this.contentLeft, this.contentTop, this.contentRight, this.contentTop + notchStart, maskRadius, maskRadius, Path.Direction.CW);
                mask.addRoundRect(this.contentLeft, this.contentTop + notchEnd, this.contentRight, this.contentBottom, maskRadius, maskRadius, Path.Direction.CW);
                mask.addRect(0.0f, 0.0f, this.contentLeft, canvas.getHeight(), Path.Direction.CW);
                Path clippedPath = new Path(notch);
                clippedPath.op(mask, Path.Op.DIFFERENCE);
                canvas.drawPath(clippedPath, bezelPaint);
                float buttonRadius = height * 0.015f;
                canvas.drawRoundRect(0.013f * height + this.contentLeft, 0.43f * height + this.contentTop, 0.037f * height + this.contentLeft, 0.57f * height + this.contentTop, buttonRadius, buttonRadius, detailFillPaint);
                float lensOffsetX = 0.025f * height;
                float lensOffsetY = 0.38f * height;
                canvas.drawCircle(this.contentLeft + lensOffsetX, this.contentTop + lensOffsetY, buttonRadius, lensRingPaint);
                canvas.drawCircle(this.contentLeft + lensOffsetX, this.contentTop + lensOffsetY, height * 0.008f, lensCenterPaint);
                return;
            }
        }
    }

    /**
     * Portrait frame for variants 3 to 5; the default branch serves variant 5. One key sits on the
     * right edge and three on the left, at fractions of frameHeight below contentTop.
     */
    public final Path createPortraitPhonePath(Canvas canvas) {
        switch (this.variant) {
            case 3: {
                // Example height 2000: inset 40, frameHeight 2080. The right key spans 561.6 to
                // 852.8 px below contentTop, and the left keys 509.6 to 676 and 696.8 to 863.2;
                // each is 52 px wide, so 12 px shows past the body. The short key spans 374.4 to
                // 457.6 and is 48 px wide, showing 8.
                float height = this.contentHeight;
                float inset = height * 0.02f;
                float frameHeight = 2 * inset + height;
                float cornerRadius = getCornerRadius();
                if (this.showShadow) {
                    canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, shadowPaint);
                }
                float buttonWidth = inset * 1.3f;
                canvas.drawRoundRect(this.contentRight, 0.27f * frameHeight + this.contentTop, this.contentRight + buttonWidth, 0.41f * frameHeight + this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(this.contentLeft - buttonWidth, 0.245f * frameHeight + this.contentTop, this.contentLeft, 0.325f * frameHeight + this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(this.contentLeft - buttonWidth, 0.335f * frameHeight + this.contentTop, this.contentLeft, 0.415f * frameHeight + this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(this.contentLeft - 1.2f * inset, 0.18f * frameHeight + this.contentTop, this.contentLeft, frameHeight * 0.22f + this.contentTop, 10.0f, 10.0f, buttonPaint);
                Path path = new Path();
                canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, bodyPaint);
                // The face rim is a quarter inset, 10 px in the example, and the face radius is
                // 95% of the body's.
                float bezel = inset / 4 * 3;
                float faceRadius = cornerRadius * 0.95f;
                canvas.drawRoundRect(this.contentLeft - bezel, this.contentTop - bezel, this.contentRight + bezel, this.contentBottom + bezel, faceRadius, faceRadius, bezelPaint);
                path.addRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, Path.Direction.CW);
                return path;
            }
            case 4: {
                float height = this.contentHeight;
                // Variant 4 has a 1.8% inset, 36 px for height 2000 with frameHeight 2072, and the
                // same key fractions as variant 3.
                float inset = height * 0.018f;
                float frameHeight = 2 * inset + height;
                float cornerRadius = getCornerRadius();
                if (this.showShadow) {
                    canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, shadowPaint);
                }
                float buttonWidth = inset * 1.3f;
                canvas.drawRoundRect(this.contentRight, 0.27f * frameHeight + this.contentTop, this.contentRight + buttonWidth, 0.41f * frameHeight + this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(this.contentLeft - buttonWidth, 0.245f * frameHeight + this.contentTop, this.contentLeft, 0.325f * frameHeight + this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(this.contentLeft - buttonWidth, 0.335f * frameHeight + this.contentTop, this.contentLeft, 0.415f * frameHeight + this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(this.contentLeft - 1.2f * inset, 0.18f * frameHeight + this.contentTop, this.contentLeft, frameHeight * 0.22f + this.contentTop, 10.0f, 10.0f, buttonPaint);
                Path path = new Path();
                canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, bodyPaint);
                float bezel = inset / 4 * 3;
                float faceRadius = cornerRadius * 0.95f;
                // As in createLandscapePhonePath, variant 4's face reaches 4/5 of the inset on the left and
                // 3/4 elsewhere.
                canvas.drawRoundRect(this.contentLeft - inset / 5 * 4, this.contentTop - bezel, this.contentRight + bezel, this.contentBottom + bezel, faceRadius, faceRadius, bezelPaint);
                path.addRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, Path.Direction.CW);
                return path;
            }
            // Variant 5 keys sit higher: 0.2 to 0.34 of frameHeight on the right, and between 0.11
            // and 0.35 on the left.
            default: {
                float height = this.contentHeight;
                float inset = height * 0.02f;
                float frameHeight = 2 * inset + height;
                float cornerRadius = getCornerRadius();
                if (this.showShadow) {
                    canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, shadowPaint);
                }
                float buttonWidth = inset * 1.3f;
                canvas.drawRoundRect(this.contentRight, 0.2f * frameHeight + this.contentTop, this.contentRight + buttonWidth, 0.34f * frameHeight + this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(this.contentLeft - buttonWidth, 0.175f * frameHeight + this.contentTop, this.contentLeft, 0.255f * frameHeight + this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(this.contentLeft - buttonWidth, 0.265f * frameHeight + this.contentTop, this.contentLeft, 0.35f * frameHeight + this.contentTop, 10.0f, 10.0f, buttonPaint);
                canvas.drawRoundRect(this.contentLeft - 1.2f * inset, 0.11f * frameHeight + this.contentTop, this.contentLeft, frameHeight * 0.15f + this.contentTop, 10.0f, 10.0f, buttonPaint);
                Path path = new Path();
                canvas.drawRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, bodyPaint);
                float bezel = inset / 4 * 3;
                float faceRadius = cornerRadius * 0.95f;
                canvas.drawRoundRect(this.contentLeft - bezel, this.contentTop - bezel, this.contentRight + bezel, this.contentBottom + bezel, faceRadius, faceRadius, bezelPaint);
                path.addRoundRect(this.contentLeft - inset, this.contentTop - inset, this.contentRight + inset, this.contentBottom + inset, cornerRadius, cornerRadius, Path.Direction.CW);
                return path;
            }
        }
    }

    /**
     * Portrait overlay for variants 3 and 5: the same notch construction as drawLandscapeNotch, turned
     * to the top edge. The default branch serves variant 5.
     */
    public final void drawPortraitNotch(Canvas canvas) {
        switch (this.variant) {
            case 3: {
                // Example width 1000: the rect spans 270 to 730 px across and 35 px down. The
                // rounded shape spans 290 to 710 across and reaches 80 px below contentTop, with
                // radius 50; the mask radius is 20.
                float width = this.contentWidth;
                Path notch = new Path();
                // Top-edge version of the drawLandscapeNotch notch: the rect starts at 27% of width,
                // notchStart 29% minus the 2% mask radius, filling the gap the rounded mask
                // corners leave.
                notch.addRect(0.27f * width + this.contentLeft, this.contentTop - 0.1f, 0.73f * width + this.contentLeft, 0.035f * width + this.contentTop, Path.Direction.CW);
                float notchStart = 0.29f * width;
                float notchEnd = 0.71f * width;
                float notchBottom = 0.08f * width + this.contentTop;
                float notchRadius = width * 0.05f;
                // Starting at y 0 pushes this shape's top corners above contentTop, where the mask
                // strip across the top removes them, so only the lower corners stay rounded.
                notch.addRoundRect(this.contentLeft + notchStart, 0.0f, this.contentLeft + notchEnd, notchBottom, notchRadius, notchRadius, Path.Direction.CW);
                Path mask = new Path();
                float maskRadius = width * 0.02f;
                // The two rounded mask rects cover the screen left of notchStart and right of
                // notchEnd down to contentBottom, and the top strip removes everything above
                // contentTop, so the difference leaves the notch hanging down from the top edge.
                mask.addRoundRect(this.contentLeft, this.contentTop, this.contentLeft + notchStart, this.contentBottom, maskRadius, maskRadius, Path.Direction.CW);
                mask.addRoundRect(this.contentLeft + notchEnd, this.contentTop, this.contentRight, this.contentBottom, maskRadius, maskRadius, Path.Direction.CW);
                mask.addRect(0.0f, 0.0f, canvas.getWidth(), this.contentTop, Path.Direction.CW);
                Path clippedPath = new Path(notch);
                clippedPath.op(mask, Path.Op.DIFFERENCE);
                canvas.drawPath(clippedPath, bezelPaint);
                float unit = this.contentHeight * 0.02f;
                float quarter = unit / 4;
                float buttonRadius = width * 0.015f;
                // Variant 3 puts this bar above the screen, from three quarters to one quarter of
                // 2% of contentHeight above contentTop. The default branch puts it inside the notch.
                canvas.drawRoundRect(0.4f * width + this.contentLeft, this.contentTop - 3 * quarter, 0.6f * width + this.contentLeft, this.contentTop - quarter, buttonRadius, buttonRadius, detailFillPaint);
                // The lens sits 35% across and 2.5% down, inside the notch: 350 and 25 px at width
                // 1000, with a ring radius of 15 and a centre radius of 8.
                float lensOffsetX = 0.35f * width;
                float lensOffsetY = width * 0.025f;
                canvas.drawCircle(this.contentLeft + lensOffsetX, this.contentTop + lensOffsetY, buttonRadius, lensRingPaint);
                canvas.drawCircle(this.contentLeft + lensOffsetX, this.contentTop + lensOffsetY, width * 0.008f, lensCenterPaint);
                return;
            }
            // Variant 5 notch at width 1000: the rect spans 20% to 80% of width and the rounded
            // part 22% to 78%. The bar lies inside the notch, 430 to 570 px across and 13 to 37 px
            // below contentTop, and the lens sits 620 px across.
            default: {
                float width = this.contentWidth;
                Path notch = new Path();
                notch.addRect(0.2f * width + this.contentLeft, this.contentTop - 0.1f, 0.8f * width + this.contentLeft, 0.035f * width + this.contentTop, Path.Direction.CW);
                float notchStart = 0.22f * width;
                float notchEnd = 0.78f * width;
                float notchBottom = 0.08f * width + this.contentTop;
                float notchRadius = width * 0.05f;
                notch.addRoundRect(this.contentLeft + notchStart, 0.0f, this.contentLeft + notchEnd, notchBottom, notchRadius, notchRadius, Path.Direction.CW);
                Path mask = new Path();
                float maskRadius = 0.02f * width;
                mask.addRoundRect(this.contentLeft, this.contentTop, this.contentLeft + notchStart, this.contentBottom, maskRadius, maskRadius, Path.Direction.CW);
                mask.addRoundRect(this.contentLeft + notchEnd, this.contentTop, this.contentRight, this.contentBottom, maskRadius, maskRadius, Path.Direction.CW);
                mask.addRect(0.0f, 0.0f, canvas.getWidth(), this.contentTop, Path.Direction.CW);
                Path clippedPath = new Path(notch);
                clippedPath.op(mask, Path.Op.DIFFERENCE);
                canvas.drawPath(clippedPath, bezelPaint);
                float buttonRadius = width * 0.015f;
                canvas.drawRoundRect(0.43f * width + this.contentLeft, 0.013f * width + this.contentTop, 0.57f * width + this.contentLeft, 0.037f * width + this.contentTop, buttonRadius, buttonRadius, detailFillPaint);
                float lensOffsetX = 0.62f * width;
                float lensOffsetY = 0.025f * width;
                canvas.drawCircle(this.contentLeft + lensOffsetX, this.contentTop + lensOffsetY, buttonRadius, lensRingPaint);
                canvas.drawCircle(this.contentLeft + lensOffsetX, this.contentTop + lensOffsetY, width * 0.008f, lensCenterPaint);
                return;
            }
        }
    }
}
