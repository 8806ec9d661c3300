/*
 * Frames a screenshot in a Sceneform scene. pivotNode is recentred and handed to one of four
 * presenters, chosen by deviceInfo.category, which draws from snapshot. contentNode carries a
 * background view whose tint follows the colour view model. Construction draws the presenter at
 * once and again when the background renderable finishes building. Rotations are ObjectAnimators
 * on the pivot's localRotation with auto-cancel, so a newly started one replaces the one already
 * running. Saved states play back through chained FrameAnimationStep runnables.
 */
package app.frame2

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.core.content.ContextCompat

import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.Renderable
import com.google.ar.sceneform.rendering.RenderableInstance
import com.google.ar.sceneform.rendering.NodeCleanup
import com.google.ar.sceneform.rendering.ViewRenderable.Builder
import com.google.ar.sceneform.rendering.ViewRenderable
import com.logicui.screenshotframer.R

import com.google.ar.sceneform.rendering.DpToMetersViewSizer
import viewmodel.ColorViewModel
import app.databinding.SandFragmentBinding
import app.device.DeviceInfo
import app.model.SavedState
import app.frametype.FrameCategory
import app.func.Producer
import app.quanevio.FramedScreenshot
import app.quanevio.ScreenshotFrame
import app.quanevio.ScreenshotOverlay
import app.quanevio.DeviceFrame

import java.util.ArrayList

class SceneController(
    @JvmField val screenHolder: SandFragmentBinding,
    @JvmField val controller: ColorViewModel,
    @JvmField val context: Context
) {
    /**
     * Screenshot passed to the active presenter on each updatePresenter; it may be null.
     */
    @JvmField var snapshot: Bitmap? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val deviceInfo = DeviceInfo()
    @JvmField val pivotNode = Node()
    @JvmField val contentNode = Node()
    /**
     * The scale starts at 0.2 before any setScale call.
     */
    @JvmField val scaleData = MutableLiveData(0.2f)
    @JvmField val savedStates = ArrayList<SavedState>()
    @JvmField val flatPresenter = FramedScreenshot(controller, this, context, pivotNode)
    @JvmField val tabletPresenter = ScreenshotFrame(controller, context, pivotNode)
    @JvmField val foldablePresenter = ScreenshotOverlay(controller, this, context, pivotNode)
    @JvmField val tabletCasePresenter = DeviceFrame(controller, this, context, pivotNode)

    init {
        val builder: Builder = ViewRenderable.builder()
        builder.setView(context, R.layout.view_background)
        builder.sizer = DpToMetersViewSizer(8)
        val future = builder.build()
        // Runs once the background view is built: it attaches it, redraws the presenter and
        // applies the current colour.
        future.thenAccept {
            contentNode.setRenderable(it)
            updatePresenter()
            // The background colour observed before the background view existed reaches it now.
            updateBackground(false)
        }
        // Draws right away without waiting for the background; updateBackground returns early
        // until the renderable exists.
        updatePresenter()
    }

    @JvmField var lastX = -1f
    @JvmField var lastY = -1f

    /**
     * Only the first action runs here. Each action gets the shared list, so later ones run only
     * through it. Empty savedStates does nothing.
     */
    fun runPendingActions(callback: Producer) {
        val actions = ArrayList<Runnable>()
        for (item in savedStates) {
            // One step per saved state, in list order, all sharing the same actions list.
            actions.add(FrameAnimationStep(actions, this, item, callback))
        }
        if (actions.isNotEmpty()) {
            actions.first().run()
        }
    }

    /**
     * LiveData.setValue must run on the main thread. Only the foldable and tablet-case presenters
     * re-animate; other categories just store the value.
     */
    fun setScale(value: Float) {
        scaleData.setValue(value)
        when (deviceInfo.category) {
            FrameCategory.Foldable -> foldablePresenter.animateRotation()
            FrameCategory.TabletCase -> tabletCasePresenter.animateHinges()
            else -> {}
        }
    }

    /** Set while the saved states are being recorded to a video. */
    var isRecording = false

    /** Stops the pivot's running rotation, and with it a playing run of saved states. */
    fun stopAnimation() {
        // Animates from the current rotation to itself, so starting it auto-cancels any running
        // rotation while the pivot stays where it is.
        ObjectAnimator.ofObject(pivotNode, "localRotation", com.google.ar.sceneform.math.QuaternionEvaluator(), pivotNode.getLocalRotation(), pivotNode.getLocalRotation()).apply {
            duration = 0
            setAutoCancel(true)
            start()
            // Ended at once, so no later frame puts the old rotation back over the caller's.
            end()
        }
    }

    /**
     * Eases from the current rotation to quaternion over the default duration, cancelling any
     * rotation still running. The direction indicator gets the final target at once, not frame by
     * frame.
     */
    fun animateRotation(quaternion: com.google.ar.sceneform.math.Quaternion) {
        ObjectAnimator.ofObject(
            pivotNode,
            "localRotation",
            com.google.ar.sceneform.math.QuaternionEvaluator(),
            pivotNode.getLocalRotation(),
            quaternion
        ).apply {
            setAutoCancel(true)
            start()
        }
        screenHolder.directionIndicator.setDirection(quaternion)
    }

    /**
     * Moves the camera to (0, 0, 1), runs NodeCleanup(1) on the pivot and every descendant,
     * recentres the pivot at the origin and parents it to the scene before the presenter draws.
     */
    fun updatePresenter() {
        screenHolder.sceneView.apply {
            scene.camera.setWorldPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, 1f))
            pivotNode.callOnHierarchy(NodeCleanup(1))
            pivotNode.setWorldPosition(com.google.ar.sceneform.math.Vector3(0f, 0f, 0f))
            pivotNode.setParent(scene)
            // Chosen by ordinal, so reordering FrameCategory's constants changes which presenter
            // runs; an ordinal above 3 draws nothing.
            when (deviceInfo.category.ordinal) {
                0 -> flatPresenter.update(snapshot)
                1 -> tabletPresenter.update(snapshot)
                2 -> foldablePresenter.update(snapshot)
                3 -> tabletCasePresenter.update(snapshot)
            }
        }
    }

    /**
     * Returns early if the background renderable is not attached yet. A null or 0 colour clears
     * the tint and shows the checkered grid, or full transparency when transparentBg is set. Any
     * other colour tints a white background, so 0xFFFF0000 shows red.
     */
    fun updateBackground(transparentBg: Boolean) {
        val color = controller.backgroundColor.getValue() as Int?
        val contentRenderable: RenderableInstance? = contentNode.renderableInstance
        val contentHolder: Renderable = contentRenderable?.renderable ?: return
        // contentNode's only renderable set in this class is the ViewRenderable from init, so the
        // cast holds.
        val view = (contentHolder as ViewRenderable).view as View
        if (color == null || color == 0) {
            view.backgroundTintList = null
            if (!transparentBg) {
                view.background = ContextCompat.getDrawable(view.context, R.drawable.small_transparent_grid)
                return
            }
            view.setBackgroundColor(Color.TRANSPARENT)
        } else {
            view.backgroundTintList = color.let { ColorStateList.valueOf(it) }
            view.setBackgroundColor(Color.WHITE)
        }
    }

    companion object {
        /**
         * GONE hides the loading indicator and frees its layout space.
         */
        @JvmStatic
        fun hideOverlay(scene: SceneController) {
            scene.screenHolder.loadingIndicator.visibility = View.GONE
        }
    }
}
