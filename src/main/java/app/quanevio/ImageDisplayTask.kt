/*
 * Carries out one of four actions chosen by mode, casting source and payload to whatever that mode
 * needs. Modes 0 to 2 take a ViewRenderable and show the payload Bitmap in its ImageView with
 * rounded corners. They then attach it under the root of a FramedScreenshot, a ScreenshotFrame or
 * a DeviceFrame respectively. Any other mode takes a Boolean and, when it is true, fades binding.d
 * of a SettingsFragment and sets infoClosed in a ColorViewModel to false.
 */
package app.quanevio

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import app.func.ValueMapper
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.ViewRenderable
import kotlin.math.max
import viewmodel.ColorViewModel
import settingsui.SettingsFragment

class ImageDisplayTask(
    private val source: Any,
    private val mode: Int,
    val payload: Any
) : ValueMapper {

    override fun apply(value: Any?): Any {
        when (mode) {
            0 -> {
                with(value as ViewRenderable) {
                    val bitmap = payload as Bitmap
                    centerVertically()
                    centerHorizontally()
                    val image = view as ImageView
                    val frame = source as FramedScreenshot

                    val borderDrawable = RoundedBitmapDrawable(image.resources, bitmap).apply {
                        // The corner radius is 4% of the longer bitmap side, so a 1080 by 2400
                        // screenshot gets 96. Mode 1 uses 6% (144) and mode 2 uses 2% (48).
                        setCornerRadius((max(bitmap.width, bitmap.height) * 0.04).toFloat())
                    }
                    image.setImageDrawable(borderDrawable)

                    Node()
                        .apply {
                            setRenderable(this@with)
                            // At 0.51 of thickness along z, the image sits 0.005 * thickness
                            // beyond the background panel that FramePainter places at 0.505 under
                            // the same root.
                            setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, frame.thickness * 0.51f))
                        }
                        .setParent(frame.root)
                }
                return Unit
            }
            1 -> {
                with(value as ViewRenderable) {
                    val bitmap = payload as Bitmap
                    centerVertically()
                    centerHorizontally()
                    val image = view as ImageView
                    // Mode 1 expects a ScreenshotFrame, so a source of another type throws here.
                    val frame = source as ScreenshotFrame

                    val borderDrawable = RoundedBitmapDrawable(image.resources, bitmap).apply {
                        setCornerRadius((max(bitmap.width, bitmap.height) * 0.06).toFloat())
                    }
                    image.setImageDrawable(borderDrawable)

                    Node()
                        .apply {
                            setRenderable(this@with)
                            setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, frame.thickness * 0.51f))
                        }
                        .setParent(frame.root)
                }
                return Unit
            }
            2 -> {
                with(value as ViewRenderable) {
                    val bitmap = payload as Bitmap
                    centerVertically()
                    centerHorizontally()
                    val image = view as ImageView
                    // Mode 2 expects a DeviceFrame and uses the smallest corner radius of the
                    // three image modes.
                    val frame = source as DeviceFrame

                    val borderDrawable = RoundedBitmapDrawable(image.resources, bitmap).apply {
                        setCornerRadius((max(bitmap.width, bitmap.height) * 0.02).toFloat())
                    }
                    image.setImageDrawable(borderDrawable)

                    Node()
                        .apply {
                            setRenderable(this@with)
                            setLocalPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, frame.thickness * 0.51f))
                        }
                        .setParent(frame.root)
                }
                return Unit
            }
            else -> {
                // A null or non-Boolean value throws here, and false does nothing.
                val show = value as Boolean
                // also runs as soon as start() returns, not when the 100 ms fade ends, so
                // infoClosed changes while the view is still fading.
                if (show) ((source as SettingsFragment).binding.d as View).animate().alpha(0f).setDuration(100).start().also {
                    (payload as ColorViewModel).infoClosed.setValue(false)
                }
                // Every branch returns Unit, so callers get no result to inspect.
                return Unit
            }
        }
    }
}
