/*
 * Draws one half of a square mask bitmap for a ScreenshotOverlay and mounts it, through a new
 * Sceneform Node, under the overlay's top or bottom pivot. The mode passed to the constructor
 * picks the half and the pivot. apply reads borderHeight, borderWidth, cornerSize, thickness and
 * the paints from the shared overlay, so these must be set before it runs. Mode 1 and mode 3 fill
 * the lower half with rounded bottom corners. Mode 2, and mode 0 when borderWidth is not greater
 * than borderHeight, fill the upper half with rounded top corners. Modes 2 and 3 also draw a label
 * while the overlay has no screenshot.
 */
package app.quanevio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.widget.ImageView
import app.func.ValueMapper
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.ViewRenderable
import com.logicui.screenshotframer.R
import kotlin.math.max

class FrameBorderPainter(
    private val overlay: ScreenshotOverlay,
    private val ratio: Float,
    private val mode: Int
) : ValueMapper {

    /**
     * Entry point for ValueMapper callers. It casts the argument to ViewRenderable, so null or any
     * other type throws, and it returns Unit once the typed overload has run.
     */
    override fun apply(value: Any?): Any {
        apply(value as ViewRenderable)
        return Unit
    }


    /**
     * Each call builds a fresh bitmap and attaches another node, so calling it twice with the same
     * mode stacks two panels under the pivot.
     */
    fun apply(renderable: ViewRenderable) {
        when (mode) {
            0 -> {
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                val frameBorderRatio = ratio
                val resolution = 1000
                val frameSize = (max(overlay.borderHeight, overlay.borderWidth) * resolution)
                // This side inset keeps the centred painted width at ratio times frameSize. For
                // example, borderHeight 0.6, borderWidth 0.3 and ratio 0.8 give frameSize 600 and
                // border (600 - 480) / 2 = 60.
                val border = (frameSize - frameBorderRatio * frameSize) / 2f

                // Corner radius is 900 pixels per unit of cornerSize.
                val arc = overlay.cornerSize * (resolution - 100)

                // The bitmap is square, sized by the longer border side. createBitmap throws when
                // frameSize truncates to 0, as it does when both border sizes are below 0.001.
                val maskBitmap = Bitmap.createBitmap(frameSize.toInt(), frameSize.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(maskBitmap)


                when {
                    // Horizontal
                    overlay.borderWidth > overlay.borderHeight -> {
                        canvas.drawRoundRect(0f, arc * 2f + border, frameSize, border, arc, arc, overlay.fillPaint)

                        canvas.drawRect(0f, frameSize / 2f, frameSize, border + arc, overlay.fillPaint)
                    }

                    // Portrait
                    else -> {
                        // A strip 2 * arc tall is rounded at the top, then the rect from arc down
                        // to the centre squares off its lower corners. With frameSize 600, border
                        // 60 and cornerSize 0.05 (arc 45), the union spans x 60 to 540 and y 0 to
                        // 300, rounded only at the top.
                        canvas.drawRoundRect(border, 0f, frameSize - border, arc * 2f, arc, arc, overlay.fillPaint)

                        canvas.drawRect(border, arc, frameSize - border, frameSize / 2f, overlay.fillPaint)

                    }
                }

                view.setImageBitmap(maskBitmap)

                val panel = Node().apply {
                    // Only modes 0 and 1 touch the rotation: the node's current local rotation is
                    // read, its z component is set to 1, and it is written back.
                    setLocalRotation(getLocalRotation().apply { z = 1f })
                    setRenderable(renderable)
                    // The panel is lifted along local z by half a percent of thickness, so
                    // thickness 30 gives 0.15.
                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, overlay.thickness * 0.005f))
                }

                // Mode 0 hangs its panel from bottomPivot, while mode 2 uses topPivot for the same
                // upper-half shape.
                panel.setParent(overlay.bottomPivot)

            }
            1 -> {
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                val frameBorderRatio = ratio
                val resolution = 1000
                val frameSize = (max(overlay.borderHeight, overlay.borderWidth) * resolution)
                val border = (frameSize - frameBorderRatio * frameSize) / 2f

                val arc = overlay.cornerSize * (resolution - 100)

                val maskBitmap = Bitmap.createBitmap(frameSize.toInt(), frameSize.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(maskBitmap)

                when {
                    // Horizontal
                    overlay.borderWidth > overlay.borderHeight -> {
                        // A full-width rounded strip 2 * arc tall ends border above the bottom,
                        // and the rect from the centre down to the strip's middle covers its top
                        // corners. With frameSize 600, border 60 and arc 45, the strip spans y 450
                        // to 540 and the rect y 300 to 495.
                        canvas.drawRoundRect(0f, frameSize - border - arc * 2f, frameSize, frameSize - border, arc, arc, overlay.fillPaint)

                        canvas.drawRect(0f, frameSize / 2f, frameSize, frameSize - border - arc, overlay.fillPaint)
                    }

                    // Portrait
                    else -> {
                        // The rounded strip sits at the very bottom, and the rect fills from the
                        // centre to frameSize - arc, so only the bottom corners stay rounded.
                        canvas.drawRoundRect(border, frameSize - arc * 2f, frameSize - border, frameSize, arc, arc, overlay.fillPaint)

                        canvas.drawRect(border, frameSize / 2f, frameSize - border, frameSize - arc, overlay.fillPaint)
                    }
                }


                view.setImageBitmap(maskBitmap)

                val panel = Node().apply {
                    setLocalRotation(getLocalRotation().apply { z = 1f })
                    setRenderable(renderable)
                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, overlay.thickness * 0.005f))
                }

                // Mode 1 puts its lower-half panel on topPivot, the opposite pivot to mode 3.
                panel.setParent(overlay.topPivot)

            }
            2 -> {
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                val frameBorderRatio = ratio

                // square
                val resolution = 1000
                val frameSize = (max(overlay.borderHeight, overlay.borderWidth) * resolution)

                // supposed to center content by % of adjusted frame dimension
                val border = (frameSize - frameBorderRatio * frameSize) / 2f
                val arc = overlay.cornerSize * (resolution - 100)

                val maskBitmap = Bitmap.createBitmap(frameSize.toInt(), frameSize.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(maskBitmap)

                // This is the same upper-half shape as mode 0's portrait case, drawn whatever the
                // border orientation.
                canvas.drawRoundRect(border, 0f, frameSize - border, arc * 2f, arc, arc, overlay.fillPaint)
                canvas.drawRect(border, arc, frameSize - border, frameSize / 2f, overlay.fillPaint)

                // The label is drawn only while overlay.screenshot is null.
                overlay.screenshot?.let { Unit } ?: run {
                    val text = view.context.getString(R.string.message_import_2)
                    // The label is cut with a trailing ellipsis to the painted width, ratio *
                    // frameSize, which is 480 when frameSize is 600 and ratio is 0.8.
                    val ellipsizedText = TextUtils.ellipsize(text, overlay.labelPaint, frameSize - 2f * border, TextUtils.TruncateAt.END)

                    // The baseline lies on the centre line at x = frameSize / 2, and labelPaint's
                    // alignment decides how the text sits around that x.
                    canvas.drawText(ellipsizedText, 0, ellipsizedText.length, frameSize / 2f, frameSize / 2f, overlay.labelPaint)
                    // clearPaint is then drawn below the baseline, from the centre down to
                    // frameSize - arc, between the side insets.
                    canvas.drawRect(border, frameSize / 2f, frameSize - border, frameSize - arc, overlay.clearPaint)
                }

                view.setImageBitmap(maskBitmap)

                val panel = Node().apply {
                    // Modes 2 and 3 set no rotation, so the node keeps its default one.
                    setRenderable(renderable)
                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, overlay.thickness * 0.005f))
                }

                panel.setParent(overlay.topPivot)

            }
            else -> {
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                val frameBorderRatio = ratio

                // square
                val resolution = 1000
                val frameSize = (max(overlay.borderHeight, overlay.borderWidth) * resolution)

                // supposed to center content by % of adjusted frame dimension
                val border = (frameSize - frameBorderRatio * frameSize) / 2f
                val arc = overlay.cornerSize * (resolution - 100)

                val maskBitmap = Bitmap.createBitmap(frameSize.toInt(), frameSize.toInt(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(maskBitmap)

                // This is the lower-half counterpart of mode 2, the same shape as mode 1's
                // portrait case.
                canvas.drawRoundRect(border, frameSize - arc * 2f, frameSize - border, frameSize, arc, arc, overlay.fillPaint)
                canvas.drawRect(border, frameSize / 2f, frameSize - border, frameSize - arc, overlay.fillPaint)

                overlay.screenshot?.let { Unit } ?: run {
                    val text = view.context.getString(R.string.message_import_2)
                    val ellipsizedText = TextUtils.ellipsize(text, overlay.labelPaint, frameSize - 2f * border, TextUtils.TruncateAt.END)

                    canvas.drawText(ellipsizedText, 0, ellipsizedText.length, frameSize / 2f, frameSize / 2f, overlay.labelPaint)
                    // Here clearPaint is drawn over the region above the baseline, from arc down
                    // to the centre line, between the side insets.
                    canvas.drawRect(border, arc, frameSize - border, frameSize / 2f, overlay.clearPaint)
                }

                view.setImageBitmap(maskBitmap)

                val panel = Node().apply {
                    setRenderable(renderable)
                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, overlay.thickness * 0.005f))
                }

                // Mode 3 puts its lower-half panel on bottomPivot.
                panel.setParent(overlay.bottomPivot)

            }
        }
    }
}
