/*
 * Paints a square background panel for one of three frame types and mounts it on that frame's root
 * node. The mode picks the concrete type that the DeviceFrameRenderer is cast to: 0 is
 * FramedScreenshot, 1 is ScreenshotFrame, and any other value is DeviceFrame. Apart from that
 * cast, the three branches run the same steps. Sizes, corner radius, paints, thickness and root
 * are all read from the cast frame when apply runs. A full-width band is drawn when borderHeight
 * exceeds borderWidth; otherwise a full-height column is drawn, with an optional label.
 */
package app.quanevio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.widget.ImageView
import app.frame2.DeviceFrameRenderer
import app.func.ValueMapper
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.ViewRenderable
import com.logicui.screenshotframer.R
import kotlin.math.max

class FramePainter(
    private val source: DeviceFrameRenderer,
    private val ratio: Float,
    private val showText: Boolean,
    private val mode: Int
) : ValueMapper {

    /**
     * It casts to ViewRenderable, so null or another type throws, and it returns Unit once the
     * panel is attached.
     */
    override fun apply(value: Any?): Any {
        apply(value as ViewRenderable)
        return Unit
    }


    /**
     * A mode that does not match the runtime type of source fails at the first cast. Each
     * successful call adds another node under frame.root.
     */
    fun apply(renderable: ViewRenderable) {
        when (mode) {
            0 -> {
                val frame = source as FramedScreenshot
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                val resolution = 1000
                val size = resolution * max(frame.borderHeight, frame.borderWidth)
                // This inset leaves ratio * size painted across the narrow axis. With borderHeight
                // 0.5, borderWidth 0.25 and ratio 0.9, size is 500 and border is 25.
                val border = (size - ratio * size) / 2f
                // Corner radius is 900 pixels per unit of cornerSize, whatever the frame size.
                val arc = frame.cornerSize * (resolution - 100)


                val backgroundBitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
                val backgroundCanvas = Canvas(backgroundBitmap)

                // When borderHeight is the larger side, a rounded rect covers the full width from
                // y = border to size - border, which is y 25 to 475 for the numbers above. The
                // label is never drawn in this case.
                when {
                    // Horizontal
                    frame.borderHeight > frame.borderWidth -> backgroundCanvas.drawRoundRect(0f, border, size, size - border, arc, arc, frame.fillPaint)

                    // Portrait
                    else -> {
                        // Otherwise a rounded column runs from x = border to size - border over
                        // the full height; equal border sizes also take this case.
                        backgroundCanvas.drawRoundRect(border, 0f, size - border, size, arc, arc, frame.fillPaint)

                        if (showText) {
                            val label = view.context.getString(R.string.message_import_2)
                            // With showText set, the resource string is ellipsized at the end to
                            // the column width, size - 2 * border, and drawn with its baseline on
                            // the bitmap centre.
                            val labelEllipsized = TextUtils.ellipsize(label, frame.labelPaint, size - border * 2f, TextUtils.TruncateAt.END)
                            backgroundCanvas.drawText(labelEllipsized, 0, labelEllipsized.length, size / 2f, size / 2f, frame.labelPaint)
                        }
                    }
                }

                view.setImageBitmap(backgroundBitmap)

                val modelRenderable = Node().apply {
                    setRenderable(renderable)
                    // The panel sits at 0.505 of the frame's thickness along local z, so thickness
                    // 20 gives 10.1.
                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, frame.thickness * 0.505f))
                }
                modelRenderable.setParent(frame.root)
            }
            1 -> {
                // Mode 1 differs from mode 0 only in casting source to ScreenshotFrame.
                val frame = source as ScreenshotFrame
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                val resolution = 1000
                val size = resolution * max(frame.borderHeight, frame.borderWidth)
                val border = (size - ratio * size) / 2f
                val arc = frame.cornerSize * (resolution - 100)


                val backgroundBitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
                val backgroundCanvas = Canvas(backgroundBitmap)

                when {
                    // Horizontal
                    frame.borderHeight > frame.borderWidth -> backgroundCanvas.drawRoundRect(0f, border, size, size - border, arc, arc, frame.fillPaint)

                    // Portrait
                    else -> {
                        backgroundCanvas.drawRoundRect(border, 0f, size - border, size, arc, arc, frame.fillPaint)

                        if (showText) {
                            val label = view.context.getString(R.string.message_import_2)
                            val labelEllipsized = TextUtils.ellipsize(label, frame.labelPaint, size - border * 2f, TextUtils.TruncateAt.END)
                            backgroundCanvas.drawText(labelEllipsized, 0, labelEllipsized.length, size / 2f, size / 2f, frame.labelPaint)
                        }
                    }
                }

                view.setImageBitmap(backgroundBitmap)

                val modelRenderable = Node().apply {
                    setRenderable(renderable)
                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, frame.thickness * 0.505f))
                }
                modelRenderable.setParent(frame.root)
            }
            else -> {
                // Any mode other than 0 and 1 treats source as a DeviceFrame; the steps below
                // match mode 0.
                val frame = source as DeviceFrame
                renderable.centerVertically()
                renderable.centerHorizontally()
                val view = renderable.view as ImageView

                val resolution = 1000
                val size = resolution * max(frame.borderHeight, frame.borderWidth)
                val border = (size - ratio * size) / 2f
                val arc = frame.cornerSize * (resolution - 100)


                val backgroundBitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
                val backgroundCanvas = Canvas(backgroundBitmap)

                when {
                    // Horizontal
                    frame.borderHeight > frame.borderWidth -> backgroundCanvas.drawRoundRect(0f, border, size, size - border, arc, arc, frame.fillPaint)

                    // Portrait
                    else -> {
                        backgroundCanvas.drawRoundRect(border, 0f, size - border, size, arc, arc, frame.fillPaint)

                        if (showText) {
                            val label = view.context.getString(R.string.message_import_2)
                            val labelEllipsized = TextUtils.ellipsize(label, frame.labelPaint, size - border * 2f, TextUtils.TruncateAt.END)
                            backgroundCanvas.drawText(labelEllipsized, 0, labelEllipsized.length, size / 2f, size / 2f, frame.labelPaint)
                        }
                    }
                }

                view.setImageBitmap(backgroundBitmap)

                val modelRenderable = Node().apply {
                    setRenderable(renderable)
                    setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, frame.thickness * 0.505f))
                }
                modelRenderable.setParent(frame.root)
            }
        }
    }
}
