/*
 * Builds an edited copy of the screenshot for one pivot of a ScreenshotOverlay and attaches it
 * there through a new Sceneform Node. Each apply copies the source bitmap into a fresh ARGB_8888
 * bitmap, paints overlay.clearPaint over one part and rounds the corners. It then places the node
 * a tenth of overlay.thickness out along local z. The overlay's thickness, clearPaint and pivots
 * are read at call time, so they must be ready before apply runs. The screenshot passed in is only
 * drawn from, never drawn on.
 */
package app.quanevio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import app.func.ValueMapper
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.ViewRenderable
import kotlin.math.max

/**
 * Shows one part of the screenshot, split at its centre line offset by overlay.thickness, and hangs it
 * from one of the overlay's pivots. Modes 0 and 2 cover the lower part, while 1 and 3 cover the
 * upper part. Only 0 and 1 set a local rotation.
 */
class ScreenshotBackdropPainter(
    private val overlay: ScreenshotOverlay,
    private val screenshot: Bitmap,
    private val mode: Int
) : ValueMapper {

    /**
     * It casts to ViewRenderable, so null or another type throws, and it returns Unit after the
     * typed overload.
     */
    override fun apply(value: Any?): Any {
        apply(value as ViewRenderable)
        return Unit
    }


    /**
     * Each call allocates another full-size bitmap and attaches another node. At 4 bytes per
     * pixel, a 1080 by 2400 copy takes about 10.4 MB.
     */
    fun apply(renderable: ViewRenderable) {
        when (mode) {
            0 -> {
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                // The clear rect is painted onto this copy, which is what leaves the screenshot
                // bitmap itself untouched.
                val mutableBitmap = Bitmap.createBitmap(screenshot.width, screenshot.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(mutableBitmap)

                canvas.drawBitmap(screenshot, 0f, 0f, null)
                // Starts thickness above the centre line. For example, height 2400 and thickness 30 put
                // clearPaint over rows 1170 to 2400.
                canvas.drawRect(0f, screenshot.height / 2f - overlay.thickness, screenshot.width.toFloat(), screenshot.height.toFloat(), overlay.clearPaint)

                RoundedBitmapDrawable(view.resources, mutableBitmap).apply {
                    // The corner radius is 2% of the longer side, so a 2400-pixel-tall screenshot
                    // gets 48.
                    setCornerRadius((max(mutableBitmap.width, mutableBitmap.height) * 0.02).toFloat())

                }.let(view::setImageDrawable)


                val screenshotNode = Node().apply {
                    setRenderable(renderable)
                    // The node's current local rotation is read back with its z component forced
                    // to 1.
                    setLocalRotation(getLocalRotation().apply { z = 1f })

                    // The z offset is a tenth of the thickness, so 30 gives 3.
                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, overlay.thickness * 0.1f))

                }

                // Mode 0 hangs from bottomPivot, while mode 2, with the same rows covered, hangs
                // from topPivot.
                screenshotNode.setParent(overlay.bottomPivot)

            }
            1 -> {
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                val mutableBitmap = Bitmap.createBitmap(screenshot.width, screenshot.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(mutableBitmap)

                canvas.drawBitmap(screenshot, 0f, 0f, null)
                // Ends thickness below the centre line. For example, height 2400 and thickness 30 put
                // clearPaint over rows 0 to 1230.
                canvas.drawRect(0f, 0f, screenshot.width.toFloat(), screenshot.height / 2f + overlay.thickness, overlay.clearPaint)

                RoundedBitmapDrawable(view.resources, mutableBitmap).apply {
                    setCornerRadius((max(mutableBitmap.width, mutableBitmap.height) * 0.02).toFloat())

                }.let(view::setImageDrawable)

                val screenshotNode = Node().apply {
                    setRenderable(renderable)
                    setLocalRotation(getLocalRotation().apply { z = 1f })

                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, overlay.thickness * 0.1f))

                }

                // Mode 1 uses topPivot, while mode 3, with the same rows covered, uses
                // bottomPivot.
                screenshotNode.setParent(overlay.topPivot)

            }
            2 -> {
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                val mutableBitmap = Bitmap.createBitmap(screenshot.width, screenshot.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(mutableBitmap)

                canvas.drawBitmap(screenshot, 0f, 0f, null)
                // These are the same rows as mode 0. A thickness above half the height starts the
                // rect above row 0, so height 40 with thickness 30 covers every row.
                canvas.drawRect(0f, screenshot.height / 2f - overlay.thickness, screenshot.width.toFloat(), screenshot.height.toFloat(), overlay.clearPaint)

                RoundedBitmapDrawable(view.resources, mutableBitmap).apply {
                    setCornerRadius((max(mutableBitmap.width, mutableBitmap.height) * 0.02).toFloat())

                }.let(view::setImageDrawable)


                val screenshotNode = Node().apply {
                    setRenderable(renderable)
                    // Modes 2 and 3 leave the node's rotation at its default.
                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, overlay.thickness * 0.1f))

                }

                screenshotNode.setParent(overlay.topPivot)

            }
            else -> {
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                val mutableBitmap = Bitmap.createBitmap(screenshot.width, screenshot.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(mutableBitmap)

                canvas.drawBitmap(screenshot, 0f, 0f, null)
                // These are the same rows as mode 1. A thickness beyond half the height pushes the
                // bottom edge past the last row, so the whole bitmap is covered.
                canvas.drawRect(0f, 0f, screenshot.width.toFloat(), screenshot.height / 2f + overlay.thickness, overlay.clearPaint)

                RoundedBitmapDrawable(view.resources, mutableBitmap).apply {
                    setCornerRadius((max(mutableBitmap.width, mutableBitmap.height) * 0.02).toFloat())

                }.let(view::setImageDrawable)


                val screenshotNode = Node().apply {
                    setRenderable(renderable)
                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, overlay.thickness * 0.1f))

                }

                // Mode 3 hangs from bottomPivot, unlike mode 1, which covers the same rows.
                screenshotNode.setParent(overlay.bottomPivot)

            }
        }
    }
}
