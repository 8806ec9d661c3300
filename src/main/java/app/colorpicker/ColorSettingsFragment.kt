/*
 * Builds the color picker screen from an activity-scoped ColorViewModel: two swatches preview the
 * foreground and background colors, two tabs show which one isPrimarySelected marks, and a grid of
 * ColorPalette.colors is sized to the screen width. Each swatch is painted once from the current
 * value, then kept current by a SwatchColorUpdater observer; header and tab clicks go to
 * ToggleClickListener objects holding this fragment.
 */
package app.colorpicker

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.editor.ObserverAdapter
import com.logicui.screenshotframer.R
import bindings.ColorGridBinding
import kotlin.math.max
import palette.ColorPalette
import viewmodel.ColorViewModel

class ColorSettingsFragment : Fragment() {

    lateinit var binding: ColorGridBinding
    lateinit var viewModel: ColorViewModel

    /**
     * Starts true, so on the first view the primary tab is styled active and the grid adapter
     * allows transparent; the adapter reads it only once, in onCreateView.
     */
    var isPrimarySelected: Boolean = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ColorGridBinding.inflate(getLayoutInflater())
        // Scoped to the host activity, so every fragment of that activity fetching ColorViewModel
        // this way shares the same color values.
        viewModel = ViewModelProvider(requireActivity()).get(ColorViewModel::class.java)

        // Header
        binding.headerButton.setOnClickListener(ToggleClickListener(this, 1))

        // Primary color preview
        binding.primaryColorPreview.apply {
            // Transparent gets the checkered grid drawable, since a transparent solid fill would
            // show nothing; any other color is filled directly.
            val colorInt = viewModel.foregroundColor.getValue() as Int?

            if (colorInt != null && colorInt == Color.TRANSPARENT) {
                // Use the grid pattern for Transparent
                setBackgroundResource(R.drawable.transparent_grid)
            } else {
                // Use the normal color for valid colors
                setBackgroundColor(viewModel.foregroundColor.getValue() as Int)
            }

        }
        // Keeps the swatch current after creation; tying it to the view lifecycle owner ends these
        // updates when the view is destroyed, even if the fragment lives on.
        viewModel.foregroundColor.observe(
            getViewLifecycleOwner(),
            ObserverAdapter(SwatchColorUpdater(binding.primaryColorPreview, 0), 1)
        )


        // Primary tab selection
        binding.primaryTab.setOnClickListener(ToggleClickListener(this, 0))


        // Secondary color preview
        binding.secondaryColorPreview.apply {
            val colorInt = viewModel.backgroundColor.getValue() as Int?
            if (colorInt == null || colorInt != Color.TRANSPARENT) {
                setBackgroundColor(viewModel.backgroundColor.getValue() as Int)

            } else {
                setBackgroundResource(R.drawable.none)
            }

        }
        viewModel.backgroundColor.observe(
            getViewLifecycleOwner(),
            ObserverAdapter(SwatchColorUpdater(binding.secondaryColorPreview, 1), 1)
        )


        // Secondary tab selection
        binding.secondaryTab.setOnClickListener(ToggleClickListener(this, 2))

        // Initial State
        updateTabStyles()

        // Setup Grid
        binding.colorGrid.apply {
            this@ColorSettingsFragment.requireContext()
            // One column per 80-unit cell scaled by density, at least 5 columns
            val colorWidth = 80f
            val cellWidth = colorWidth * viewModel.density
            // For example screenWidth 1080 and density 2.75 give cellWidth 220 and 1080/220 = 4.9,
            // truncated to 4, so the floor lifts it to 5 columns; screenWidth 2000 at density 2
            // gives 12.
            val dynamicSpan = max((viewModel.screenWidth / cellWidth).toInt(), 5)
            layoutManager = GridLayoutManager(dynamicSpan)
            adapter = ColorAdapter(viewModel, this@ColorSettingsFragment.getParentFragmentManager(), ColorPalette.colors)
            (adapter as ColorAdapter).transparentEnabled = isPrimarySelected
        }

        return binding.root
    }

    /**
     * Gives the selected tab the primary tint and a bold primaryText label, and clears the other
     * tab's tint with a regular primaryAccentText label; binding must already be set, and
     * requireContext throws if the fragment is not attached.
     */
    fun updateTabStyles() {
        if (isPrimarySelected) {
            // Primary Selected Style
            // Active Tab
            binding.primaryTab.backgroundTintList = 
                ContextCompat.getColorStateList(requireContext(), R.color.primary)
            binding.primaryTabLabel.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryText))
                typeface = Typeface.DEFAULT_BOLD
            }

            // Inactive Tab
            binding.secondaryTab.backgroundTintList = 
                null // Transparent
            binding.secondaryTabLabel.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryAccentText))
                typeface = Typeface.DEFAULT
            }
        } else {
            // Secondary Selected Style
            // Inactive Tab
            binding.primaryTab.backgroundTintList = 
                null // Transparent
            binding.primaryTabLabel.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryAccentText))
                typeface = Typeface.DEFAULT
            }

            // Active Tab
            binding.secondaryTab.backgroundTintList = 
                ContextCompat.getColorStateList(requireContext(), R.color.primary)
            binding.secondaryTabLabel.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryText))
                typeface = Typeface.DEFAULT_BOLD
            }
        }
    }
}
