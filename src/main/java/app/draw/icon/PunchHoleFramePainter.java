/*
 * Paints a phone-like device frame and camera lenses around a preview on an Android Canvas,
 * choosing the shape from variant and from the content's aspect ratio. createClipPath paints
 * shadow, side buttons, body, bezel, hinge and border bar, then returns the outer outline it
 * painted as a new Path. drawContent and drawOverlay take a Path and add white edge strips for
 * variant 1 or a tinted hinge for variant 2. drawFrame places lenses through the single- and
 * double-lens helpers, picked by the ordinal of previewFrame.frameSettings.style. The methods
 * share inherited bounds and paints, and for variants 1 and 2 getCornerRadius writes cornerScale
 * on the instance whenever any of them asks for a radius.
 */
package app.draw.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Shader;

import frame.FrameStyle;
import frame.PreviewFrame;
import kotlin.jvm.internal.Intrinsics;
import mapping.UnboxedEnum;

/**
 * Draws a device frame around a preview, with shadow, side buttons, bezel and camera indicators.
 * The look depends on variant: 0 and 1 are single-screen styles, and every other value takes the
 * default branches, which draw a foldable with a hinge. Geometry is derived from the inherited
 * contentLeft, contentTop, contentRight, contentBottom, contentWidth and contentHeight, so the frame scales with the preview.
 */
public final class PunchHoleFramePainter extends FrameStyle {
    /**
     * Fixed at construction, so every method takes the same switch branch for the life of the
     * painter. Value 2 is the only one that also gets the hinge gradient in drawOverlay; any other
     * value besides 0 and 1 uses the foldable frame with the inherited overlay.
     */
    public final int variant;

    /**
     * Passes context, matrix and frame straight to FrameStyle and stores variant. Nothing is
     * measured or drawn here, so the content bounds are read later, at draw time.
     */
    public PunchHoleFramePainter(final Context context,
                            final Matrix previewMatrix,
                            final PreviewFrame previewFrame,
                            final int variant) {
        super(context, previewMatrix, previewFrame);
        // Runs after super, so FrameStyle has already been handed previewFrame; the check throws
        // if it is null. Every lens helper dereferences previewFrame.frameSettings, so a null
        // would otherwise fail only at the first draw.
        Intrinsics.checkNotNull(previewFrame, "controller");
        this.variant = variant;
    }

    @Override
    public final void drawFrame(final Canvas canvas) {
        // createClipPath and drawContent repeat this check; drawOverlay checks only inside its
        // variant 2 branch.
        Intrinsics.checkNotNull(canvas, "canvas");
        // Both a single-lens and a double-lens helper are called on each path. The single helpers
        // draw only for style ordinals 1 to 3 and the double helpers only for 4 and 5, so at most
        // one of the pair paints anything for a given ordinal.
        switch (variant) {
            case 0:
            case 1:
                // Square content counts as portrait because the test is width <= height; the
                // portrait helpers size lenses from height.
                if (contentWidth <= contentHeight) {
                    drawSingleLensPortrait(canvas);
                    drawDoubleLensPortrait(canvas);
                } else {
                    // Wider than tall: the lenses move to the left border and are sized from
                    // width, the long side.
                    drawSingleLensLandscape(canvas);
                    drawDoubleLensLandscape(canvas);
                }
                return;
            default: {
                // Very elongated frames are drawn like the single-screen variants.
                if (contentHeight <= contentWidth) {
                    // The 1.7 threshold matches the one in createClipPath and drawOverlay, so the
                    // lens layout and the frame shape switch at the same aspect ratio. For 2000 by
                    // 1000 content the ratio is 2.0, and the lenses go on the left border as on a
                    // landscape phone.
                    if (contentWidth / contentHeight >= 1.7) {
                        drawSingleLensLandscape(canvas);
                        drawDoubleLensLandscape(canvas);
                        return;
                    }
                } else if (contentHeight / contentWidth >= 1.7) {
                    // Reached when height is at least 1.7 times width, for example 1000 wide by
                    // 1800 high (ratio 1.8). The lenses then go along the top as on a portrait
                    // phone.
                    drawSingleLensPortrait(canvas);
                    drawDoubleLensPortrait(canvas);
                    return;
                }
                // Holds 0 until a position is chosen. It stays 0 for ordinals other than 1, 2 and
                // 3, and the test below then skips the single lens.
                float xCenter = 0;
                // The radius is 1.2% of height even though this foldable is wider than tall. For
                // contentHeight 800, length is 9.6 and the lens centre sits 19.2 below contentTop.
                final float length = contentHeight * 0.012f;
                // In this layout ordinal 1 is near the left, 2 is three quarters across and 3 is
                // near the right.
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                switch (indicatorPosition) {
                    case 1:
                        xCenter = contentLeft + 3 * length;
                        break;
                    case 2:
                        // Three quarters across lands on the right half, past the hinge at 49 to
                        // 51 percent of width. With contentLeft 0 and contentWidth 1000 the lens
                        // centre is at 750.
                        xCenter = contentLeft + contentWidth / 4 * 3;
                        break;
                    case 3:
                        xCenter = contentRight - 3 * length;
                        break;
                }
                final float yCenter = contentTop + length * 2;
                // Nothing to draw for other positions.
                if (xCenter != 0) {
                    // Three concentric circles at radius length, 3/4 length and 1/2 length, drawn
                    // largest first so each smaller one covers the middle of the one before. With
                    // length 9.6 the radii are 9.6, 7.2 and 4.8.
                    canvas.drawCircle(xCenter, yCenter, length, detailFillPaint);
                    canvas.drawCircle(xCenter, yCenter, length / 4 * 3, lensRingPaint);
                    canvas.drawCircle(xCenter, yCenter, length / 2, lensCenterPaint);
                }
                // Called even after a single lens was drawn. It paints only for ordinals 4 and 5,
                // which never overlap the single-lens ordinals above.
                drawDoubleLensPortrait(canvas);
                return;
            }
        }
    }

    @Override
    public final float getCornerRadius() {
        // Every case returns the inherited radius; the cases differ only in what they write to
        // cornerScale first.
        switch (variant) {
            case 0:
                return super.getCornerRadius();
            case 1: {
                // cornerScale is set before delegating so that the inherited radius is computed from
                // it. The assignment stays on the instance, and createClipPath, drawContent and
                // drawOverlay all call getCornerRadius, so each of those calls rewrites cornerScale as well.
                // Variant 0 and values above 2 leave cornerScale as it is.
                cornerScale = 0.035f;
                return super.getCornerRadius();
            }
            case 2: {
                // Variant 2 writes 0.03f, below variant 1's 0.035f. The foldable's outerRadius
                // (1.2 times) and hingeRadius (one third) in createClipPath and drawOverlay are
                // both derived from this call.
                cornerScale = 0.03f;
                return super.getCornerRadius();
            }
            default:
                return super.getCornerRadius();
        }
    }

    @Override
    public final Path createClipPath(final Canvas canvas) {
        // Builds a new Path on each call and paints the canvas as a side effect, so calling it
        // twice for one frame paints the frame twice.
        Intrinsics.checkNotNull(canvas, "canvas");
        // Each branch follows the same order: optional shadow, side buttons, body (plus hinge for
        // foldables), bezel, outline path, and in most branches a small border bar. Later draws
        // cover earlier ones, so reordering changes what is visible.
        switch (variant) {
            case 0: {
                if (contentWidth <= contentHeight) {
                    // The border is 1.5% of height. For contentHeight 1000, length is 15, and the
                    // body reaches 15 beyond every content edge.
                    final float length = contentHeight * 0.015f;
                    // Height of the whole body including both borders. Button positions below are
                    // fractions of it but are measured from contentTop, not from the body's top.
                    // Example: 1000 + 30 = 1030, so the first button runs from 133.9 to 288.4
                    // below contentTop.
                    final float totalHeight = length * 2 + contentHeight;
                    // May set cornerScale as a side effect. The shadow, body and path below share
                    // this radius so their corners line up.
                    final float radius = getCornerRadius();

                    // Draw the shadow, if desired.
                    if (showShadow) {
                        // The shadow has exactly the body's rectangle and radius here, so how much
                        // of it shows depends on how shadowPaint is set up.
                        canvas.drawRoundRect(contentLeft - length,
                                contentTop - length,
                                contentRight + length,
                                contentBottom + length,
                                radius, radius, shadowPaint);
                    }

                    // Side buttons.
                    final float buttonWidth = length * 1.3f;
                    // Buttons start at contentRight and are 1.3 borders wide. The body, drawn next
                    // and reaching contentRight + length, covers their inner part, so only 0.3
                    // length sticks out: 4.5 of a 19.5-wide button when length is 15.
                    canvas.drawRoundRect(contentRight,
                            contentTop + totalHeight * 0.13f,
                            contentRight + buttonWidth,
                            contentTop + totalHeight * 0.28f,
                            10f, 10f, buttonPaint);
                    // The second, shorter button runs from 32% to 39% of body height. The 10-unit
                    // corner radius is fixed and does not scale with the frame.
                    canvas.drawRoundRect(contentRight,
                            contentTop + totalHeight * 0.32f,
                            contentRight + buttonWidth,
                            contentTop + totalHeight * 0.39f,
                            10f, 10f, buttonPaint);

                    // Draw the frame itself.
                    final Path path = new Path();

                    // The body is drawn after the buttons so it hides their inner part; drawing it
                    // first would leave the buttons lying on top of the border.
                    canvas.drawRoundRect(contentLeft - length,
                            contentTop - length,
                            contentRight + length,
                            contentBottom + length,
                            radius, radius, bodyPaint);

                    // The bezel sits 3/4 of a border out from the content, leaving a 1/4-length
                    // ring of body showing (3.75 when length is 15). Its corners use 95% of the
                    // body radius so they stay inside the outer curve.
                    final float inset = length / 4 * 3;
                    final float innerRadius = radius * 0.95f;
                    canvas.drawRoundRect(contentLeft - inset,
                            contentTop - inset,
                            contentRight + inset,
                            contentBottom + inset,
                            innerRadius, innerRadius, bezelPaint);

                    // The returned outline is the body rectangle, not the bezel or content, so
                    // anything clipped to it covers the full border.
                    path.addRoundRect(contentLeft - length,
                            contentTop - length,
                            contentRight + length,
                            contentBottom + length,
                            radius, radius, Path.Direction.CW);

                    // Bar centred horizontally, 20% of content width, lying in the top border
                    // between 0.8 and 0.2 length above contentTop. For contentWidth 600 it is 120
                    // wide.
                    final float barWidth = contentWidth * 0.2f;
                    final float middleWidth = (contentLeft + contentRight) / 2;
                    canvas.drawRoundRect(middleWidth - barWidth / 2,
                            contentTop - length * 0.8f,
                            middleWidth + barWidth / 2,
                            contentTop - length * 0.2f,
                            10f, 10f, detailFillPaint);
                    return path;
                }

                // Landscape mirror of the branch above: the border comes from width, the buttons
                // move to the top edge and the bar moves to the left border.
                final float length = contentWidth * 0.015f;
                final float totalWidth = length * 2 + contentWidth;
                final float radius = getCornerRadius();

                // Draw the shadow, if desired.
                if (showShadow) {
                    canvas.drawRoundRect(contentLeft - length,
                            contentTop - length,
                            contentRight + length,
                            contentBottom + length,
                            radius, radius, shadowPaint);
                }

                // Side buttons.
                final float buttonHeight = length * 1.3f;
                // Buttons stand on the top edge, from contentTop - 1.3 length up to contentTop, at
                // 13 to 28 and 32 to 39 percent of body width measured from contentLeft.
                canvas.drawRoundRect(contentLeft + totalWidth * 0.13f,
                        contentTop - buttonHeight,
                        contentLeft + totalWidth * 0.28f,
                        contentTop,
                        10f, 10f, buttonPaint);
                canvas.drawRoundRect(contentLeft + totalWidth * 0.32f,
                        contentTop - buttonHeight,
                        contentLeft + totalWidth * 0.39f,
                        contentTop,
                        10f, 10f, buttonPaint);

                // Draw the frame itself.
                final Path path = new Path();

                canvas.drawRoundRect(contentLeft - length,
                        contentTop - length,
                        contentRight + length,
                        contentBottom + length,
                        radius, radius, bodyPaint);

                // Same 3/4 inset and 95% corner radius as the portrait branch, leaving the same
                // quarter-border ring of body.
                final float inset = length / 4 * 3;
                final float innerRadius = radius * 0.95f;
                canvas.drawRoundRect(contentLeft - inset,
                        contentTop - inset,
                        contentRight + inset,
                        contentBottom + inset,
                        innerRadius, innerRadius, bezelPaint);

                path.addRoundRect(contentLeft - length,
                        contentTop - length,
                        contentRight + length,
                        contentBottom + length,
                        radius, radius, Path.Direction.CW);

                // Bar centred vertically on the left border, 20% of content height, from 0.8 to
                // 0.2 length left of contentLeft.
                final float barHeight = contentHeight * 0.2f;
                final float middleHeight = (contentTop + contentBottom) / 2;
                canvas.drawRoundRect(contentLeft - length * 0.8f,
                        middleHeight - barHeight / 2,
                        contentLeft - length * 0.2f,
                        middleHeight + barHeight / 2,
                        10f, 10f, detailFillPaint);
                return path;
            }
            case 1: {
                // Variant 1 uses uneven borders: a thin margin (0.5% of the long side) on the two
                // long edges and frameOffset (1.3 length) on the two short edges.
                if (contentWidth <= contentHeight) {
                    final float length = contentHeight * 0.015f;
                    // For contentHeight 1000: margin 5, length 15, frameOffset 19.5. The body is 5
                    // wider than the content on each side and 19.5 taller at top and bottom.
                    final float margin = contentHeight * 0.005f;
                    final float totalHeight = length * 2 + contentHeight;
                    final float radius = getCornerRadius();
                    final float frameOffset = length * 1.3f;

                    // Draw the shadow, if desired.
                    if (showShadow) {
                        canvas.drawRoundRect(contentLeft - margin,
                                contentTop - frameOffset,
                                contentRight + margin,
                                contentBottom + frameOffset,
                                radius, radius, shadowPaint);
                    }

                    // Side buttons.
                    final float buttonWidth = margin * 1.5f;
                    // Buttons use bodyPaint, not buttonPaint, so they read as part of the body. At
                    // 1.5 margin wide from contentRight they extend 0.5 margin past the body's
                    // right edge (2.5 when margin is 5).
                    canvas.drawRoundRect(contentRight,
                            contentTop + totalHeight * 0.13f,
                            contentRight + buttonWidth,
                            contentTop + totalHeight * 0.28f,
                            10f, 10f, bodyPaint);
                    canvas.drawRoundRect(contentRight,
                            contentTop + totalHeight * 0.32f,
                            contentRight + buttonWidth,
                            contentTop + totalHeight * 0.39f,
                            10f, 10f, bodyPaint);

                    // Draw the frame itself.
                    final Path path = new Path();

                    canvas.drawRoundRect(contentLeft - margin,
                            contentTop - frameOffset,
                            contentRight + margin,
                            contentBottom + frameOffset,
                            radius, radius, bodyPaint);

                    // The bezel matches the body at the sides but reaches only length, not
                    // frameOffset, at top and bottom. The body therefore shows only as 0.3-length
                    // bands there (4.5 at length 15), with the same full radius.
                    canvas.drawRoundRect(contentLeft - margin,
                            contentTop - length,
                            contentRight + margin,
                            contentBottom + length,
                            radius, radius, bezelPaint);

                    // The outline is this uneven body rectangle. drawContent builds its masks with
                    // the same 1.3 times 1.5% offset, so they reach exactly to its short edges.
                    path.addRoundRect(contentLeft - margin,
                            contentTop - frameOffset,
                            contentRight + margin,
                            contentBottom + frameOffset,
                            radius, radius, Path.Direction.CW);

                    // Wider, thinner bar than variant 0: 30% of width, between 0.6 and 0.4 length
                    // above contentTop, which falls inside the bezel's top band.
                    final float barWidth = contentWidth * 0.3f;
                    final float middleWidth = (contentLeft + contentRight) / 2;
                    canvas.drawRoundRect(middleWidth - barWidth / 2,
                            contentTop - length * 0.6f,
                            middleWidth + barWidth / 2,
                            contentTop - length * 0.4f,
                            10f, 10f, detailFillPaint);
                    return path;
                }

                // Landscape form: margin on top and bottom, frameOffset on left and right, both
                // derived from width.
                final float margin = contentWidth * 0.005f;
                final float length = contentWidth * 0.015f;
                final float totalWidth = length * 2 + contentWidth;
                final float radius = getCornerRadius();
                final float frameOffset = length * 1.3f;

                // Draw the shadow, if desired.
                if (showShadow) {
                    // The shadow uses the same uneven rectangle as the body.
                    canvas.drawRoundRect(contentLeft - frameOffset,
                            contentTop - margin,
                            contentRight + frameOffset,
                            contentBottom + margin,
                            radius, radius, shadowPaint);
                }

                // Side buttons.
                final float buttonHeight = margin * 1.5f;
                // Buttons sit on the top edge, 1.5 margin tall and again in bodyPaint. The body
                // reaches margin above contentTop, so 0.5 margin shows beyond it.
                canvas.drawRoundRect(contentLeft + totalWidth * 0.13f,
                        contentTop - buttonHeight,
                        contentLeft + totalWidth * 0.28f,
                        contentTop,
                        10f, 10f, bodyPaint);
                canvas.drawRoundRect(contentLeft + totalWidth * 0.32f,
                        contentTop - buttonHeight,
                        contentLeft + totalWidth * 0.39f,
                        contentTop,
                        10f, 10f, bodyPaint);

                // Draw the frame itself.
                final Path path = new Path();

                canvas.drawRoundRect(contentLeft - frameOffset,
                        contentTop - margin,
                        contentRight + frameOffset,
                        contentBottom + margin,
                        radius, radius, bodyPaint);

                // The bezel reaches only length sideways against the body's frameOffset, so 0.3
                // length of body stays visible at left and right.
                canvas.drawRoundRect(contentLeft - length,
                        contentTop - margin,
                        contentRight + length,
                        contentBottom + margin,
                        radius, radius, bezelPaint);

                path.addRoundRect(contentLeft - frameOffset,
                        contentTop - margin,
                        contentRight + frameOffset,
                        contentBottom + margin,
                        radius, radius, Path.Direction.CW);

                // Bar on the left border, 30% of content height, from 0.6 to 0.4 length left of
                // contentLeft.
                final float barHeight = contentHeight * 0.3f;
                final float middleHeight = (contentTop + contentBottom) / 2;
                canvas.drawRoundRect(contentLeft - length * 0.6f,
                        middleHeight - barHeight / 2,
                        contentLeft - length * 0.4f,
                        middleHeight + barHeight / 2,
                        10f, 10f, detailFillPaint);
                return path;
            }
            default: {
                // Foldable: two halves joined by a hinge.
                if (contentHeight <= contentWidth) {
                    // Wide case: two halves side by side, split at 49.5% and 50.5% of width. For
                    // 2000 by 1000 content at contentLeft 0: length 30, hingeGap 60, the left half
                    // ends at 990 and the right half starts at 1010.
                    if (contentWidth / contentHeight >= 1.7) {
                        final float length = contentWidth * 0.015f;
                        final float hingeGap = length * 2;
                        // hingeGap equals 2 length, so totalWidth is the body's outer width just
                        // as in the other branches, and the button fractions are of that width.
                        final float totalWidth = contentWidth + hingeGap;
                        final float leftHalfEnd = contentLeft + contentWidth * 0.495f;
                        final float rightHalfStart = contentLeft + contentWidth * 0.505f;
                        final float radius = getCornerRadius();
                        // The halves round their corners 1.2 times more than the content radius;
                        // the bezel below keeps radius itself.
                        final float outerRadius = radius * 1.2f;

                        // Draw the shadow, if desired.
                        if (showShadow) {
                            // The shadow is drawn per half, leaving the 1% gap between the halves
                            // unshaded (990 to 1010 in the example).
                            canvas.drawRoundRect(contentLeft - length, contentTop - length, leftHalfEnd, contentBottom + length, outerRadius, outerRadius, shadowPaint);
                            canvas.drawRoundRect(rightHalfStart, contentTop - length, contentRight + length, contentBottom + length, outerRadius, outerRadius, shadowPaint);
                        }

                        // Side buttons.
                        final float buttonHeight = length * 1.3f;
                        // Buttons on the top edge of the left half at 10 to 25 and 27 to 33
                        // percent of totalWidth. With totalWidth 2060 the first spans 206 to 515
                        // from contentLeft.
                        canvas.drawRoundRect(contentLeft + totalWidth * 0.1f,
                                contentTop - buttonHeight,
                                contentLeft + totalWidth * 0.25f,
                                contentTop,
                                10f, 10f, buttonPaint);
                        canvas.drawRoundRect(contentLeft + totalWidth * 0.27f,
                                contentTop - buttonHeight,
                                contentLeft + totalWidth * 0.33f,
                                contentTop,
                                10f, 10f, buttonPaint);

                        // Draw the frame itself.
                        final Path path = new Path();

                        canvas.drawRoundRect(contentLeft - length, contentTop - length, leftHalfEnd, contentBottom + length, outerRadius, outerRadius, bodyPaint);
                        canvas.drawRoundRect(rightHalfStart, contentTop - length, contentRight + length, contentBottom + length, outerRadius, outerRadius, bodyPaint);

                        // The hinge reaches hingeGap past each half's inner edge (930 to 1070 in
                        // the example) and 3/4 length past the content vertically. It is painted
                        // with buttonPaint after the halves, so it covers their inner corners.
                        final float hingeLeft = leftHalfEnd - hingeGap;
                        final float hingeInset = length * 3 / 4;
                        final float hingeRight = rightHalfStart + hingeGap;
                        final float hingeRadius = radius / 3;
                        canvas.drawRoundRect(hingeLeft, contentTop - hingeInset, hingeRight, contentBottom + hingeInset, hingeRadius, hingeRadius, buttonPaint);

                        // One bezel covers the whole content across both halves, inset half a
                        // border. Drawn after the hinge, it hides the hinge's middle, so the hinge
                        // shows only as stubs 1/4 length tall above and below (7.5 at length 30).
                        final float inset = length / 2;
                        canvas.drawRoundRect(contentLeft - inset, contentTop - inset, contentRight + inset, contentBottom + inset, radius, radius, bezelPaint);

                        // The outline is three clockwise round rects. With Path's default winding
                        // fill their overlaps stay filled, so the path covers both halves and the
                        // hinge joining them as one shape.
                        path.addRoundRect(contentLeft - length, contentTop - length, leftHalfEnd, contentBottom + length, outerRadius, outerRadius, Path.Direction.CW);
                        path.addRoundRect(rightHalfStart, contentTop - length, contentRight + length, contentBottom + length, outerRadius, outerRadius, Path.Direction.CW);
                        path.addRoundRect(hingeLeft, contentTop - hingeInset, hingeRight, contentBottom + hingeInset, hingeRadius, hingeRadius, Path.Direction.CW);

                        // Bar on the left border as in the variant 0 landscape: 20% of content
                        // height, 0.8 to 0.2 length outside contentLeft.
                        final float barHeight = contentHeight * 0.2f;
                        final float middleHeight = (contentTop + contentBottom) / 2;
                        canvas.drawRoundRect(contentLeft - length * 0.8f,
                                middleHeight - barHeight / 2,
                                contentLeft - length * 0.2f,
                                middleHeight + barHeight / 2,
                                10f, 10f, detailFillPaint);

                        return path;
                    }
                } else if (contentHeight / contentWidth >= 1.7) {
                    // Tall case: halves stacked, split at 49.5% and 50.5% of height, with length
                    // taken from height. For contentTop 0, contentWidth 1000 and contentHeight
                    // 2000: length 30, the top half ends at 990, the bottom half starts at 1010
                    // and the hinge spans 930 to 1070.
                    final float length = contentHeight * 0.015f;
                    final float hingeGap = length * 2;
                    final float totalHeight = contentHeight + hingeGap;
                    final float topHalfEnd = contentTop + contentHeight * 0.495f;
                    final float bottomHalfStart = contentTop + contentHeight * 0.505f;
                    final float radius = getCornerRadius();
                    final float outerRadius = radius * 1.2f;

                    // Draw the shadow, if desired.
                    if (showShadow) {
                        canvas.drawRoundRect(contentLeft - length, contentTop - length, contentRight + length, topHalfEnd, outerRadius, outerRadius, shadowPaint);
                        canvas.drawRoundRect(contentLeft - length, bottomHalfStart, contentRight + length, contentBottom + length, outerRadius, outerRadius, shadowPaint);
                    }

                    // Side buttons.
                    final float buttonWidth = length * 1.3f;
                    // Buttons on the right edge of the top half at 10 to 25 and 27 to 33 percent
                    // of totalHeight. They are 1.3 length wide, so 0.3 length shows past the body.
                    canvas.drawRoundRect(contentRight,
                            contentTop + totalHeight * 0.1f,
                            contentRight + buttonWidth,
                            contentTop + totalHeight * 0.25f,
                            10f, 10f, buttonPaint);
                    canvas.drawRoundRect(contentRight,
                            contentTop + totalHeight * 0.27f,
                            contentRight + buttonWidth,
                            contentTop + totalHeight * 0.33f,
                            10f, 10f, buttonPaint);

                    // Draw the frame itself.
                    final Path path = new Path();

                    canvas.drawRoundRect(contentLeft - length, contentTop - length, contentRight + length, topHalfEnd, outerRadius, outerRadius, bodyPaint);
                    canvas.drawRoundRect(contentLeft - length, bottomHalfStart, contentRight + length, contentBottom + length, outerRadius, outerRadius, bodyPaint);

                    // A horizontal hinge, reaching 3/4 length past the left and right content
                    // edges and hingeGap past each half's inner edge.
                    final float hingeInset = length * 3 / 4;
                    final float hingeTop = topHalfEnd - hingeGap;
                    final float hingeBottom = bottomHalfStart + hingeGap;
                    final float hingeRadius = radius / 3;
                    canvas.drawRoundRect(contentLeft - hingeInset, hingeTop, contentRight + hingeInset, hingeBottom, hingeRadius, hingeRadius, buttonPaint);

                    // A single bezel across both halves, drawn over the hinge as in the wide
                    // branch, so again only 1/4-length hinge stubs show at the sides.
                    final float inset = length / 2;
                    canvas.drawRoundRect(contentLeft - inset, contentTop - inset, contentRight + inset, contentBottom + inset, radius, radius, bezelPaint);

                    path.addRoundRect(contentLeft - length, contentTop - length, contentRight + length, topHalfEnd, outerRadius, outerRadius, Path.Direction.CW);
                    path.addRoundRect(contentLeft - length, bottomHalfStart, contentRight + length, contentBottom + length, outerRadius, outerRadius, Path.Direction.CW);
                    path.addRoundRect(contentLeft - hingeInset, hingeTop, contentRight + hingeInset, hingeBottom, hingeRadius, hingeRadius, Path.Direction.CW);

                    // Bar on the top border of the top half, 20% of content width, as in the
                    // variant 0 portrait.
                    final float barWidth = contentWidth * 0.2f;
                    final float middleWidth = (contentLeft + contentRight) / 2;
                    canvas.drawRoundRect(middleWidth - barWidth / 2,
                            contentTop - length * 0.8f,
                            middleWidth + barWidth / 2,
                            contentTop - length * 0.2f,
                            10f, 10f, detailFillPaint);

                    return path;
                }

                // Neither side reaches 1.7 times the other: halves side by side with a border of
                // 2% of height, thicker than in the other branches. For contentLeft 0,
                // contentWidth 1000 and contentHeight 800: length 16, the left half ends at 490
                // and the right half starts at 510.
                final float length = contentHeight * 0.02f;
                final float totalHeight = length * 2 + contentHeight;
                final float leftHalfEnd = contentLeft + contentWidth * 0.49f;
                final float rightHalfStart = contentLeft + contentWidth * 0.51f;
                final float radius = getCornerRadius();
                final float outerRadius = radius * 1.2f;

                // Draw the shadow, if desired.
                if (showShadow) {
                    canvas.drawRoundRect(contentLeft - length, contentTop - length, leftHalfEnd, contentBottom + length, outerRadius, outerRadius, shadowPaint);
                    canvas.drawRoundRect(rightHalfStart, contentTop - length, contentRight + length, contentBottom + length, outerRadius, outerRadius, shadowPaint);
                }

                // Side buttons.
                final float buttonWidth = length * 1.3f;
                // Buttons on the right edge at 20 to 37 and 40 to 50 percent of totalHeight,
                // measured from contentTop. With totalHeight 832 the first spans 166.4 to 307.84.
                canvas.drawRoundRect(contentRight,
                        contentTop + totalHeight * 0.2f,
                        contentRight + buttonWidth,
                        contentTop + totalHeight * 0.37f,
                        10f, 10f, buttonPaint);
                canvas.drawRoundRect(contentRight,
                        contentTop + totalHeight * 0.4f,
                        contentRight + buttonWidth,
                        contentTop + totalHeight * 0.5f,
                        10f, 10f, buttonPaint);

                // Draw the frame itself.
                final Path path = new Path();

                canvas.drawRoundRect(contentLeft - length, contentTop - length, leftHalfEnd, contentBottom + length, outerRadius, outerRadius, bodyPaint);
                canvas.drawRoundRect(rightHalfStart, contentTop - length, contentRight + length, contentBottom + length, outerRadius, outerRadius, bodyPaint);

                // This hinge reaches only one length past each half's inner edge, not two: 474 to
                // 526 in the example.
                final float hingeLeft = leftHalfEnd - length;
                final float hingeInset = length * 3 / 4;
                final float hingeRight = rightHalfStart + length;
                final float hingeRadius = radius / 3;
                canvas.drawRoundRect(hingeLeft, contentTop - hingeInset, hingeRight, contentBottom + hingeInset, hingeRadius, hingeRadius, buttonPaint);

                // As in the elongated branches, the bezel spans both halves and covers the hinge
                // except for 1/4-length stubs.
                final float inset = length / 2;
                canvas.drawRoundRect(contentLeft - inset, contentTop - inset, contentRight + inset, contentBottom + inset, radius, radius, bezelPaint);

                path.addRoundRect(contentLeft - length, contentTop - length, leftHalfEnd, contentBottom + length, outerRadius, outerRadius, Path.Direction.CW);
                path.addRoundRect(rightHalfStart, contentTop - length, contentRight + length, contentBottom + length, outerRadius, outerRadius, Path.Direction.CW);
                path.addRoundRect(hingeLeft, contentTop - hingeInset, hingeRight, contentBottom + hingeInset, hingeRadius, hingeRadius, Path.Direction.CW);

                // No border bar is drawn in this branch; the returned outline is the union of the
                // halves and the hinge.
                return path;
            }
        }
    }

    @Override
    public final void drawContent(final Canvas canvas, final Path clipPath) {
        Intrinsics.checkNotNull(canvas, "canvas");
        Intrinsics.checkNotNull(clipPath, "path");
        // Only variant 1 paints here; every other variant returns at once and leaves edgePaint's
        // shader as it was.
        switch (variant) {
            case 0:
                return;
            case 1: {
                if (contentWidth <= contentHeight) {
                    // Gradients along the left and right sides.
                    final float margin = contentHeight * 0.005f;
                    // startPadding is the corner radius minus the side margin, how far in from
                    // contentLeft each strip ends. If getCornerRadius returned 40 with
                    // contentHeight 1000, margin is 5 and startPadding 35. A radius below margin
                    // makes it negative, and the mask then starts left of contentLeft.
                    float startPadding = getCornerRadius() - margin;
                    final float changeHeight = contentHeight * 0.015f;
                    final Path leftMask = new Path();
                    final float leftMaskStart = contentLeft + startPadding;
                    // changeHeight times 1.3 equals frameOffset in createClipPath, so the masks
                    // reach exactly to the top and bottom of the variant 1 body.
                    final float change = changeHeight * 1.3f;
                    // The mask covers everything from leftMaskStart rightwards. Subtracting it
                    // leaves only a vertical strip along the left border, from the body edge at
                    // contentLeft - margin to leftMaskStart (contentLeft + 35 in the example).
                    leftMask.addRect(leftMaskStart,
                            contentTop - change,
                            contentRight + margin,
                            contentBottom + change,
                            Path.Direction.CW);
                    // Copies clipPath before op, because Path.op replaces the receiver's contents.
                    // Without the copy the caller's path would be cut down, and the right strip
                    // below would be cut from the already reduced shape.
                    final Path leftEdge = new Path(clipPath);
                    leftEdge.op(leftMask, Path.Op.DIFFERENCE);
                    // The gradient runs horizontally from white at contentLeft - startPadding to
                    // transparent at contentLeft + startPadding. The strip begins at contentLeft -
                    // margin, so with a span of -35 to +35 its outer edge is already 30/70 of the
                    // way to transparent, and its inner edge is fully transparent.
                    edgePaint.setShader(new LinearGradient(contentLeft - startPadding, 0, contentLeft + startPadding, 0
                            , Color.WHITE
                            , Color.TRANSPARENT
                            , Shader.TileMode.MIRROR));
                    // edgePaint is a shared paint. Its shader is replaced for each strip and stays
                    // set after this method returns.
                    canvas.drawPath(leftEdge, edgePaint);

                    // The right strip mirrors the left: the mask spans from contentLeft - margin
                    // to contentRight - startPadding, keeping only the strip beyond that.
                    final Path rightMask = new Path();
                    final float rightMaskEnd = contentRight - startPadding;
                    rightMask.addRect(contentLeft - margin,
                            contentTop - change,
                            rightMaskEnd,
                            contentBottom + change,
                            Path.Direction.CW);
                    // Another fresh copy, so the right strip is cut from the full outline and not
                    // from the left strip's result.
                    final Path rightEdge = new Path(clipPath);
                    rightEdge.op(rightMask, Path.Op.DIFFERENCE);
                    // Transparent to white rightwards across contentRight plus or minus
                    // startPadding, so the brightest part falls at the outer right edge.
                    edgePaint.setShader(new LinearGradient(contentRight - startPadding, 0, contentRight + startPadding, 0
                            , Color.TRANSPARENT
                            , Color.WHITE
                            , Shader.TileMode.MIRROR));
                    canvas.drawPath(rightEdge, edgePaint);


                } else {
                    // Gradients along the top and bottom sides.
                    final float margin = contentWidth * 0.005f;
                    // In landscape the padding subtracts the 1.5% border length, not the margin.
                    // With contentWidth 1000 and a radius of 40 it is 40 - 15 = 25, while margin
                    // is 5.
                    float startPadding = getCornerRadius() - contentWidth * 0.015f;
                    final float changeWidth = contentWidth * 0.015f;
                    final Path topMask = new Path();
                    final float topMaskStart = contentTop + startPadding;
                    final float change = changeWidth * 1.3f;
                    // The mask reaches sideways to change (1.3 length, the body's frameOffset) and
                    // from topMaskStart down past the bottom. The difference keeps only a
                    // horizontal strip along the top, from contentTop - margin to topMaskStart.
                    topMask.addRect(contentLeft - change,
                            topMaskStart,
                            contentRight + change,
                            contentBottom + margin,
                            Path.Direction.CW);
                    final Path topEdge = new Path(clipPath);
                    topEdge.op(topMask, Path.Op.DIFFERENCE);
                    // A vertical gradient, white at contentTop - startPadding and transparent at
                    // contentTop + startPadding. In the example the strip's top at contentTop - 5
                    // is 20/50 of the way to transparent.
                    edgePaint.setShader(new LinearGradient(0, contentTop - startPadding, 0, contentTop + startPadding
                            , Color.WHITE
                            , Color.TRANSPARENT
                            , Shader.TileMode.MIRROR));
                    canvas.drawPath(topEdge, edgePaint);

                    final Path bottomMask = new Path();
                    final float bottomMaskEnd = contentBottom - startPadding;
                    // The bottom mask keeps everything above contentBottom - startPadding, leaving
                    // only the bottom strip, which is shaded from transparent to white downwards.
                    bottomMask.addRect(contentLeft - change,
                            contentTop - margin,
                            contentRight + change,
                            bottomMaskEnd,
                            Path.Direction.CW);
                    final Path bottomEdge = new Path(clipPath);
                    bottomEdge.op(bottomMask, Path.Op.DIFFERENCE);
                    edgePaint.setShader(new LinearGradient(0, contentBottom - startPadding, 0, +contentBottom + startPadding
                            , Color.TRANSPARENT
                            , Color.WHITE
                            , Shader.TileMode.MIRROR));
                    canvas.drawPath(bottomEdge, edgePaint);

                }

                // Leaves the switch, and the method ends just as the returns in the other cases
                // do.
                break;
            }
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void drawOverlay(final Canvas canvas, final Path clipPath) {
        // Only variant 2 overrides the overlay, and only that branch checks canvas and path for
        // null.
        switch (variant) {
            case 2:
                Intrinsics.checkNotNull(canvas, "canvas");
                Intrinsics.checkNotNull(clipPath, "path");
                // Shade the hinge with a gradient, sized like the frame in createClipPath.
                if (contentHeight <= contentWidth) {
                    // Uses the same 1.7 ratio and the same hinge formulas as the foldable branches
                    // of createClipPath, so the shaded shape lands on the painted hinge. Changing
                    // one without the other misaligns them.
                    if (contentWidth / contentHeight >= 1.7) {
                        final float indicatorLength = contentWidth * 0.015f;
                        // The corner radius, divided by 3 below to match the frame's hingeRadius.
                        // For variant 2 this call also writes 0.03f to cornerScale.
                        final float indicatorWidth = getCornerRadius();

                        final Path indicatorPath = new Path();
                        final float hingeGap = indicatorLength * 2;
                        final float hingeInset = indicatorLength * 3 / 4;
                        final float hingeRadius = indicatorWidth / 3;
                        // For contentLeft 0 and contentWidth 2000, length is 30, so hingeLeft is
                        // 990 - 60 = 930 and the right edge is 1010 + 60 = 1070.
                        final float hingeLeft = contentWidth * 0.495f + contentLeft - hingeGap;
                        indicatorPath.addRoundRect(hingeLeft,
                                contentTop - hingeInset,
                                contentWidth * 0.505f + contentLeft + hingeGap,
                                contentBottom + hingeInset,
                                hingeRadius,
                                hingeRadius,
                                Path.Direction.CW);
                        // Transparent at hingeLeft, reaching the tint at the content's horizontal
                        // centre (1000 in the example). MIRROR reflects the gradient past that
                        // point, and because the hinge is centred on the content it fades back to
                        // transparent exactly at 1070, the hinge's right edge.
                        edgePaint.setShader(new LinearGradient(hingeLeft, 0, (contentRight + contentLeft) / 2, 0,
                                Color.TRANSPARENT,
                                Color.parseColor("#1AFFFFFF"),
                                Shader.TileMode.MIRROR));
                        // Fills only the hinge shape with edgePaint, whose shader stays set after
                        // return.
                        canvas.drawPath(indicatorPath, edgePaint);
                        return;
                    }
                } else if (contentHeight / contentWidth >= 1.7) {
                    final float indicatorLength = contentHeight * 0.015f;
                    final float indicatorWidth = getCornerRadius();

                    final Path indicatorPath = new Path();
                    final float hingeInset = indicatorLength * 3 / 4;
                    final float hingeGap = indicatorLength * 2;
                    // Stacked halves: the hinge runs horizontally from 0.495 height - 2 length to
                    // 0.505 height + 2 length below contentTop, reaching 3/4 length past each
                    // side.
                    final float hingeTop = contentHeight * 0.495f + contentTop - hingeGap;
                    final float hingeRadius = indicatorWidth / 3;
                    indicatorPath.addRoundRect(contentLeft - hingeInset,
                            hingeTop,
                            contentRight + hingeInset,
                            contentHeight * 0.505f + contentTop + hingeGap,
                            hingeRadius,
                            hingeRadius,
                            Path.Direction.CW);
                    // A vertical gradient from transparent at hingeTop to the tint at the
                    // content's vertical centre, mirrored so it fades out again at the hinge's
                    // lower edge.
                    edgePaint.setShader(new LinearGradient(0, hingeTop, 0, (contentBottom + contentTop) / 2,
                            Color.TRANSPARENT,
                            Color.parseColor("#1AFFFFFF"),
                            Shader.TileMode.MIRROR));
                    canvas.drawPath(indicatorPath, edgePaint);
                    return;
                }
                // The side-by-side case uses 2% of height and a hinge only one length past each
                // half. With contentLeft 0, contentWidth 1000 and contentHeight 800: length 16,
                // the hinge spans 474 to 526 and the tint peaks at 500.
                final float indicatorLength = contentHeight * 0.02f;
                final float indicatorWidth = getCornerRadius();

                final Path indicatorPath = new Path();
                final float hingeInset = indicatorLength * 3 / 4;
                final float hingeRadius = indicatorWidth / 3;
                final float hingeLeft = contentWidth * 0.49f + contentLeft - indicatorLength;
                indicatorPath.addRoundRect(hingeLeft,
                        contentTop - hingeInset,
                        indicatorLength + (contentWidth * 0.51f + contentLeft),
                        contentBottom + hingeInset,
                        hingeRadius,
                        hingeRadius,
                        Path.Direction.CW);
                edgePaint.setShader(new LinearGradient(hingeLeft, 0, (contentRight + contentLeft) / 2, 0,
                        Color.TRANSPARENT,
                        Color.parseColor("#1AFFFFFF"),
                        Shader.TileMode.MIRROR));
                canvas.drawPath(indicatorPath, edgePaint);
                return;
            default:
                // Every variant other than 2 reaches FrameStyle's overlay directly, with the same
                // canvas and path.
                super.drawOverlay(canvas, clipPath);
                return;
        }
    }

    /**
     * A vertical column of single lenses along the left border, used for landscape frames. length
     * is taken from width, the long side here, just as drawSingleLensPortrait uses height in portrait. The
     * three variant branches are identical.
     */
    public final void drawSingleLensLandscape(Canvas canvas) {
        // Each branch reads the style ordinal afresh on every call, so a change to
        // previewFrame.frameSettings.style shows on the next draw.
        switch (variant) {
            case 0: {
                float yCenter = 0;
                // For contentWidth 1000, length is 12; the lens column sits at contentLeft + 24
                // with radii 12, 9 and 6.
                final float length = contentWidth * 0.012f;
                final float xCenter = contentLeft + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                // The order is reversed from drawSingleLensPortrait: 3 is top, 2 is middle, 1 is bottom. Any
                // other index leaves yCenter at 0, and nothing is drawn.
                switch (indicatorPosition) {
                    case 3:
                        // Ordinal 3 puts the lens centre 3 length below the top (36 below
                        // contentTop in the example); ordinal 1 puts it the same distance above
                        // contentBottom.
                        yCenter = contentTop + 3 * length;
                        break;
                    case 2:
                        yCenter = contentTop + contentHeight / 2;
                        break;
                    case 1:
                        yCenter = contentBottom - 3 * length;
                        break;
                }
                // Nothing to draw for other positions.
                if (yCenter == 0) {
                    break;
                }
                // The outer disc uses detailFillPaint, unlike the double-lens helpers, which paint
                // their outer discs with bezelPaint.
                canvas.drawCircle(xCenter, yCenter, length, detailFillPaint);
                canvas.drawCircle(xCenter, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, yCenter, length / 2, lensCenterPaint);
                break;
            }
            case 1: {
                float yCenter = 0;
                final float length = contentWidth * 0.012f;
                final float xCenter = contentLeft + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                switch (indicatorPosition) {
                    case 3:
                        yCenter = contentTop + 3 * length;
                        break;
                    case 2:
                        yCenter = contentTop + contentHeight / 2;
                        break;
                    case 1:
                        yCenter = contentBottom - 3 * length;
                        break;
                }
                // Nothing to draw for other positions.
                if (yCenter == 0) {
                    break;
                }
                canvas.drawCircle(xCenter, yCenter, length, detailFillPaint);
                canvas.drawCircle(xCenter, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, yCenter, length / 2, lensCenterPaint);
                break;
            }
            default: {
                float yCenter = 0;
                // Same arithmetic as the other branches. The foldable reaches this helper only
                // when drawFrame finds width at least 1.7 times height.
                final float length = contentWidth * 0.012f;
                final float xCenter = contentLeft + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                switch (indicatorPosition) {
                    case 3:
                        yCenter = contentTop + 3 * length;
                        break;
                    case 2:
                        yCenter = contentTop + contentHeight / 2;
                        break;
                    case 1:
                        yCenter = contentBottom - 3 * length;
                        break;
                }
                // Nothing to draw for other positions.
                if (yCenter == 0) {
                    break;
                }
                canvas.drawCircle(xCenter, yCenter, length, detailFillPaint);
                canvas.drawCircle(xCenter, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, yCenter, length / 2, lensCenterPaint);
                break;
            }
        }
    }

    /**
     * Draws one lens on the top border, 2 length below contentTop, with length 1.2% of height.
     * Ordinal 1 is near the left (3 length in), 2 is at the horizontal centre and 3 is near the
     * right; any other ordinal leaves xCenter at 0 and nothing is drawn. The three variant
     * branches are identical.
     */
    public final void drawSingleLensPortrait(Canvas canvas) {
        switch (variant) {
            case 0: {
                float xCenter = 0;
                final float length = contentHeight * 0.012f;
                final float yCenter = contentTop + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                switch (indicatorPosition) {
                    case 2:
                        // For contentLeft 0, contentWidth 600 and contentHeight 1000: length 12,
                        // yCenter 24 and the centre lens at x 300. Ordinal 3 would put it at 564
                        // and ordinal 1 at 36.
                        xCenter = contentLeft + contentWidth / 2;
                        break;
                    case 3:
                        xCenter = contentRight - 3 * length;
                        break;
                    case 1:
                        xCenter = contentLeft + 3 * length;
                        break;
                }
                // Nothing to draw for other positions.
                if (xCenter == 0) {
                    break;
                }
                canvas.drawCircle(xCenter, yCenter, length, detailFillPaint);
                canvas.drawCircle(xCenter, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, yCenter, length / 2, lensCenterPaint);
                break;
            }
            case 1: {
                float xCenter = 0;
                final float length = contentHeight * 0.012f;
                final float yCenter = contentTop + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                switch (indicatorPosition) {
                    case 2:
                        xCenter = contentLeft + contentWidth / 2;
                        break;
                    case 3:
                        xCenter = contentRight - 3 * length;
                        break;
                    case 1:
                        xCenter = contentLeft + 3 * length;
                        break;
                }
                // Nothing to draw for other positions.
                if (xCenter == 0) {
                    break;
                }
                canvas.drawCircle(xCenter, yCenter, length, detailFillPaint);
                canvas.drawCircle(xCenter, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, yCenter, length / 2, lensCenterPaint);
                break;
            }
            default: {
                float xCenter = 0;
                // The foldable reaches this branch only when height is at least 1.7 times width;
                // the other foldable shape places its single lens in drawFrame itself.
                final float length = contentHeight * 0.012f;
                final float yCenter = contentTop + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                switch (indicatorPosition) {
                    case 2:
                        xCenter = contentLeft + contentWidth / 2;
                        break;
                    case 3:
                        xCenter = contentRight - 3 * length;
                        break;
                    case 1:
                        xCenter = contentLeft + 3 * length;
                        break;
                }
                // Nothing to draw for other positions.
                if (xCenter == 0) {
                    break;
                }
                canvas.drawCircle(xCenter, yCenter, length, detailFillPaint);
                canvas.drawCircle(xCenter, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, yCenter, length / 2, lensCenterPaint);
                break;
            }
        }
    }

    /**
     * Draws two lenses stacked on the left border at contentLeft + 2 length, joined by a pill in
     * bezelPaint, with length 1.2% of width. Ordinal 5 places them from the top, 4 from the
     * bottom, and any other ordinal returns before drawing. The three variant branches are
     * identical.
     */
    public final void drawDoubleLensLandscape(Canvas canvas) {
        switch (variant) {
            case 0: {
                final float length = contentWidth * 0.012f;
                final float xCenter = contentLeft + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                final float yFirst;
                final float ySecond;
                final float bottomFirst;
                final float bottomSecond;
                switch (indicatorPosition) {
                    case 5:
                        // Lens centres at 3 and 5.5 length from the top, 2.5 length apart, with
                        // the pill running from 1 length above the first to 1 length below the
                        // second. With length 12: centres at top + 36 and top + 66, pill from top
                        // + 24 to top + 78.
                        yFirst = contentTop + 3 * length;
                        ySecond = contentTop + 5.5f * length;
                        bottomFirst = yFirst - length;
                        bottomSecond = ySecond + length;
                        break;
                    case 4:
                        // Ordinal 4 mirrors this from contentBottom: the first lens is the lower
                        // one, and the pill bounds are passed lower edge first.
                        yFirst = contentBottom - 3 * length;
                        ySecond = contentBottom - 5.5f * length;
                        bottomFirst = yFirst + length;
                        bottomSecond = ySecond - length;
                        break;
                    default:
                        return;
                }
                // The pill is 2 length wide with corner radius length, so its ends are half
                // circles the same size as the outer lens discs drawn on top of them.
                canvas.drawRoundRect(xCenter - length, bottomFirst, xCenter + length, bottomSecond, length, length, bezelPaint);
                // The outer discs share bezelPaint with the pill so they merge into one shape. The
                // ring and centre follow at 3/4 and 1/2 length, as in the single lens.
                canvas.drawCircle(xCenter, yFirst, length, bezelPaint);
                canvas.drawCircle(xCenter, yFirst, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, yFirst, length / 2, lensCenterPaint);
                canvas.drawCircle(xCenter, ySecond, length, bezelPaint);
                canvas.drawCircle(xCenter, ySecond, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, ySecond, length / 2, lensCenterPaint);
                return;
            }
            case 1: {
                final float length = contentWidth * 0.012f;
                final float xCenter = contentLeft + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                final float yFirst;
                final float ySecond;
                final float bottomFirst;
                final float bottomSecond;
                switch (indicatorPosition) {
                    case 5:
                        yFirst = contentTop + 3 * length;
                        ySecond = contentTop + 5.5f * length;
                        bottomFirst = yFirst - length;
                        bottomSecond = ySecond + length;
                        break;
                    case 4:
                        yFirst = contentBottom - 3 * length;
                        ySecond = contentBottom - 5.5f * length;
                        bottomFirst = yFirst + length;
                        bottomSecond = ySecond - length;
                        break;
                    default:
                        return;
                }
                canvas.drawRoundRect(xCenter - length, bottomFirst, xCenter + length, bottomSecond, length, length, bezelPaint);
                canvas.drawCircle(xCenter, yFirst, length, bezelPaint);
                canvas.drawCircle(xCenter, yFirst, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, yFirst, length / 2, lensCenterPaint);
                canvas.drawCircle(xCenter, ySecond, length, bezelPaint);
                canvas.drawCircle(xCenter, ySecond, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, ySecond, length / 2, lensCenterPaint);
                return;
            }
            default: {
                // Foldables reach this branch only through drawFrame's wide check, where width is
                // at least 1.7 times height.
                final float length = contentWidth * 0.012f;
                final float xCenter = contentLeft + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                final float yFirst;
                final float ySecond;
                final float bottomFirst;
                final float bottomSecond;
                switch (indicatorPosition) {
                    case 5:
                        yFirst = contentTop + 3 * length;
                        ySecond = contentTop + 5.5f * length;
                        bottomFirst = yFirst - length;
                        bottomSecond = ySecond + length;
                        break;
                    case 4:
                        yFirst = contentBottom - 3 * length;
                        ySecond = contentBottom - 5.5f * length;
                        bottomFirst = yFirst + length;
                        bottomSecond = ySecond - length;
                        break;
                    default:
                        return;
                }
                canvas.drawRoundRect(xCenter - length, bottomFirst, xCenter + length, bottomSecond, length, length, bezelPaint);
                canvas.drawCircle(xCenter, yFirst, length, bezelPaint);
                canvas.drawCircle(xCenter, yFirst, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, yFirst, length / 2, lensCenterPaint);
                canvas.drawCircle(xCenter, ySecond, length, bezelPaint);
                canvas.drawCircle(xCenter, ySecond, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xCenter, ySecond, length / 2, lensCenterPaint);
                return;
            }
        }
    }

    /**
     * Two lenses joined by a pill. yCenter is 2 * length below top, the same line drawSingleLensPortrait uses.
     * Index 5 starts from the right edge, 4 from the left; other indices draw nothing.
     */
    public final void drawDoubleLensPortrait(Canvas canvas) {
        switch (variant) {
            case 0: {
                final float length = contentHeight * 0.012f;
                final float yCenter = contentTop + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                final float xFirst;
                final float xSecond;
                final float bottomFirst;
                final float bottomSecond;
                final float rectTop;
                final float rectBottom;
                switch (indicatorPosition) {
                    case 5:
                        // Ordinal 5: lenses at 3 and 5.5 length in from contentRight, with the
                        // pill from 1 length right of the first to 1 length left of the second and
                        // one length above and below yCenter. With contentRight 600 and length 12:
                        // lenses at 564 and 534, pill spanning 522 to 576 and passed right edge
                        // first.
                        xFirst = contentRight - 3 * length;
                        xSecond = contentRight - 5.5f * length;
                        bottomFirst = xFirst + length;
                        bottomSecond = xSecond - length;
                        rectTop = yCenter - length;
                        rectBottom = yCenter + length;
                        break;
                    case 4:
                        // Ordinal 4 mirrors this from contentLeft, and the vertical bounds are
                        // passed as yCenter + length, then yCenter - length.
                        xFirst = contentLeft + 3 * length;
                        xSecond = contentLeft + 5.5f * length;
                        bottomFirst = xFirst - length;
                        bottomSecond = xSecond + length;
                        rectTop = yCenter + length;
                        rectBottom = yCenter - length;
                        break;
                    default:
                        return;
                }
                // The pill is painted before the discs, so the discs sit on top of its rounded
                // ends.
                canvas.drawRoundRect(bottomFirst, rectTop, bottomSecond, rectBottom, length, length, bezelPaint);
                canvas.drawCircle(xFirst, yCenter, length, bezelPaint);
                canvas.drawCircle(xFirst, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xFirst, yCenter, length / 2, lensCenterPaint);
                canvas.drawCircle(xSecond, yCenter, length, bezelPaint);
                canvas.drawCircle(xSecond, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xSecond, yCenter, length / 2, lensCenterPaint);
                return;
            }
            case 1: {
                final float length = contentHeight * 0.012f;
                final float yCenter = contentTop + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                final float xFirst;
                final float xSecond;
                final float bottomFirst;
                final float bottomSecond;
                final float rectTop;
                final float rectBottom;
                final float bottomRadio;
                switch (indicatorPosition) {
                    case 5:
                        xFirst = contentRight - 3 * length;
                        xSecond = contentRight - 5.5f * length;
                        bottomFirst = xFirst + length;
                        bottomSecond = xSecond - length;
                        rectTop = yCenter - length;
                        rectBottom = yCenter + length;
                        bottomRadio = length;
                        break;
                    case 4:
                        xFirst = contentLeft + 3 * length;
                        xSecond = contentLeft + 5.5f * length;
                        bottomFirst = xFirst - length;
                        bottomSecond = xSecond + length;
                        rectTop = yCenter + length;
                        rectBottom = yCenter - length;
                        bottomRadio = length;
                        break;
                    default:
                        return;
                }
                // The y corner radius comes from bottomRadio, which equals length in both cases,
                // so this pill matches the other branches.
                canvas.drawRoundRect(bottomFirst, rectTop, bottomSecond, rectBottom, length, bottomRadio, bezelPaint);
                canvas.drawCircle(xFirst, yCenter, length, bezelPaint);
                canvas.drawCircle(xFirst, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xFirst, yCenter, length / 2, lensCenterPaint);
                canvas.drawCircle(xSecond, yCenter, length, bezelPaint);
                canvas.drawCircle(xSecond, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xSecond, yCenter, length / 2, lensCenterPaint);
                return;
            }
            default: {
                // This branch serves the foldable both when it is tall and when neither ratio
                // reaches 1.7, because drawFrame calls this helper in both cases.
                final float length = contentHeight * 0.012f;
                final float yCenter = contentTop + length * 2;
                final int indicatorPosition = UnboxedEnum.ordinal(previewFrame.frameSettings.style);
                final float xFirst;
                final float xSecond;
                final float bottomFirst;
                final float bottomSecond;
                final float rectTop;
                final float rectBottom;
                switch (indicatorPosition) {
                    case 5:
                        xFirst = contentRight - 3 * length;
                        xSecond = contentRight - 5.5f * length;
                        bottomFirst = xFirst + length;
                        bottomSecond = xSecond - length;
                        rectTop = yCenter - length;
                        rectBottom = yCenter + length;
                        break;
                    case 4:
                        xFirst = contentLeft + 3 * length;
                        xSecond = contentLeft + 5.5f * length;
                        bottomFirst = xFirst - length;
                        bottomSecond = xSecond + length;
                        rectTop = yCenter + length;
                        rectBottom = yCenter - length;
                        break;
                    default:
                        return;
                }
                canvas.drawRoundRect(bottomFirst, rectTop, bottomSecond, rectBottom, length, length, bezelPaint);
                canvas.drawCircle(xFirst, yCenter, length, bezelPaint);
                canvas.drawCircle(xFirst, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xFirst, yCenter, length / 2, lensCenterPaint);
                canvas.drawCircle(xSecond, yCenter, length, bezelPaint);
                canvas.drawCircle(xSecond, yCenter, length / 4 * 3, lensRingPaint);
                canvas.drawCircle(xSecond, yCenter, length / 2, lensCenterPaint);
                return;
            }
        }
    }
}
