/*
 * Builds the frame-picker panel over a shared PreviewFrame. onCreateView inflates the layout and
 * checks that each child view exists, then assembles the binding. It wires the filter chips,
 * toggle rows, device grid and color list to listeners that receive this fragment. The grid starts
 * scrolled to the current frame's position among the FrameType values. updatePunchHoleLabel and
 * updateToggleStyles redraw the punch-hole row and the lite and reflection rows from
 * frameState.frameSettings. Both read binding, so they work only after onCreateView, which calls
 * each once; OptionChangeListener calls updatePunchHoleLabel again after a style change.
 */
package app.draralio;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.UnboxedEnums;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ChangeCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.logicui.screenshotframer.R;

import app.frame.FrameAdapter;
import app.ui.DispatchTask;

import databinding.FrameSelectorBinding;

import viewmodel.ColorViewModel;

import frames.FrameType;

import frame.PreviewFrame;


public final class FrameSelectorFragment extends Fragment {
    
    /**
     * Null until onCreateView assigns it, and both update methods dereference it.
     */
    public FrameSelectorBinding binding;
    /**
     * Comes from a ViewModelProvider scoped to the host activity, so fragments of that activity
     * that ask the same way get the same instance.
     */
    public ColorViewModel viewModel;
    
    /**
     * Its frameSettings fields (frame, style, reflectionOn, liteOn) drive every label, checkbox
     * and highlight this fragment shows.
     */
    public final PreviewFrame frameState;
    /**
     * Starts at 0, and its value is read only once, when onCreateView builds the grid adapter.
     */
    public int selectedCategory;
    /**
     * Bound to the main looper, so the delayed tasks posted from updatePunchHoleLabel run on the
     * UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    public FrameSelectorFragment(PreviewFrame frameState) {
        this.frameState = frameState;
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated through the fragment's own inflater; every child view is required
        View view = getLayoutInflater().inflate(R.layout.frame_selector_fragment, null, false);
        // Each lookup below is followed by a null check that throws with the resource name. A
        // layout lacking any listed id therefore fails here, at inflation, instead of at first
        // use.
        RecyclerView colorSelector = (RecyclerView) ViewBindings.findChildViewById(view, R.id.colorSelector);
        if (colorSelector == null) {
            throw missingView(view, R.id.colorSelector);
        }
        Chip filterAll = (Chip) ViewBindings.findChildViewById(view, R.id.filterAll);
        if (filterAll == null) {
            throw missingView(view, R.id.filterAll);
        }
        Chip filterAndroid = (Chip) ViewBindings.findChildViewById(view, R.id.filterAndroid);
        if (filterAndroid == null) {
            throw missingView(view, R.id.filterAndroid);
        }
        Chip filterGeneric = (Chip) ViewBindings.findChildViewById(view, R.id.filterGeneric);
        if (filterGeneric == null) {
            throw missingView(view, R.id.filterGeneric);
        }
        Chip filterIPhone = (Chip) ViewBindings.findChildViewById(view, R.id.filterIPhone);
        if (filterIPhone == null) {
            throw missingView(view, R.id.filterIPhone);
        }
        Chip filterOthers = (Chip) ViewBindings.findChildViewById(view, R.id.filterOthers);
        if (filterOthers == null) {
            throw missingView(view, R.id.filterOthers);
        }
        Chip filterTablet = (Chip) ViewBindings.findChildViewById(view, R.id.filterTablet);
        if (filterTablet == null) {
            throw missingView(view, R.id.filterTablet);
        }
        RecyclerView grid = (RecyclerView) ViewBindings.findChildViewById(view, R.id.grid);
        if (grid == null) {
            throw missingView(view, R.id.grid);
        }
        // linearLayout is only checked for presence and is not kept or handed to the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout) == null) {
            throw missingView(view, R.id.linearLayout);
        }
        CheckBox liteCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.liteCheckBox);
        if (liteCheckBox == null) {
            throw missingView(view, R.id.liteCheckBox);
        }
        LinearLayout liteToggle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.liteToggle);
        if (liteToggle == null) {
            throw missingView(view, R.id.liteToggle);
        }
        TextView liteToggleText = (TextView) ViewBindings.findChildViewById(view, R.id.liteToggleText);
        if (liteToggleText == null) {
            throw missingView(view, R.id.liteToggleText);
        }
        // The inflated view itself is the root ConstraintLayout, so this cast fails if the
        // layout's top element changes type.
        ConstraintLayout root = (ConstraintLayout) view;
        TextView punchHoleText = (TextView) ViewBindings.findChildViewById(view, R.id.punchHoleText);
        if (punchHoleText == null) {
            throw missingView(view, R.id.punchHoleText);
        }
        LinearLayout punchHoleToggle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.punchHoleToggle);
        if (punchHoleToggle == null) {
            throw missingView(view, R.id.punchHoleToggle);
        }
        CheckBox reflectionCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.reflectionCheckBox);
        if (reflectionCheckBox == null) {
            throw missingView(view, R.id.reflectionCheckBox);
        }
        LinearLayout reflectionToggle = (LinearLayout) ViewBindings.findChildViewById(view, R.id.reflectionToggle);
        if (reflectionToggle == null) {
            throw missingView(view, R.id.reflectionToggle);
        }
        TextView reflectionToggleText = (TextView) ViewBindings.findChildViewById(view, R.id.reflectionToggleText);
        if (reflectionToggleText == null) {
            throw missingView(view, R.id.reflectionToggleText);
        }
        
        // Argument order must match FrameSelectorBinding's constructor, and root fills two of its
        // slots.
        binding = new FrameSelectorBinding(root, colorSelector, filterAll, filterAndroid, filterGeneric,
                filterIPhone, filterOthers, filterTablet, grid, liteCheckBox, liteToggle, liteToggleText, root,
                punchHoleText, punchHoleToggle, reflectionCheckBox, reflectionToggle, reflectionToggleText);
        viewModel = new ViewModelProvider(requireActivity()).get(ColorViewModel.class);
        
        binding.panel.setOnClickListener(new FragmentClickListener(this, 0));
        
        // The order of this array, not the layout order, sets the index each listener gets.
        // filterAll is 0, filterGeneric 1, filterAndroid 2, filterIPhone 3, filterTablet 4 and
        // filterOthers 5.
        Chip[] chips = {
                binding.filterAll,
                binding.filterGeneric,
                binding.filterAndroid,
                binding.filterIPhone,
                binding.filterTablet,
                binding.filterOthers
        };
        
        for (int i = 0; i < chips.length; i++) {
            // Each listener receives the whole array along with its own index.
            chips[i].setOnClickListener(new ChipClickListener(this, chips, i));
        }
        
        // The adapter gets the value of selectedCategory at this moment. Later changes to the
        // field do not reach it.
        app.draralio.FrameAdapter frameAdapter = new app.draralio.FrameAdapter(frameState, selectedCategory, new androidx.activity.EditorCallback(6, this));
        binding.grid.setAdapter(frameAdapter);
        
        requireContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(0);
        
        // Linear search for the current frame's ordinal. For example, if current is the third
        // declared FrameType, the loop stops at i = 2 and the grid scrolls there; position stays
        // -1 when no value matches.
        FrameType current = frameState.frameSettings.frame;
        int position = -1;
        for (int i = 0; i < FrameType.values().length; i++) {
            if (FrameType.values()[i] == current) {
                position = i;
                break;
            }
        }
        layoutManager.scrollToPosition(position);
        binding.grid.setLayoutManager(layoutManager);
        
        // Needs frameState.frameSettings.frame to be set, because the label and its click handling
        // depend on it.
        updatePunchHoleLabel();
        
        // The checkboxes take the stored flags before their rows get click listeners.
        binding.reflectionCheckBox.setChecked(frameState.frameSettings.reflectionOn);
        binding.reflectionToggle.setOnClickListener(new FragmentClickListener(this, 2));
        
        binding.liteCheckBox.setChecked(frameState.frameSettings.liteOn);
        binding.liteToggle.setOnClickListener(new FragmentClickListener(this, 3));
        
        // Styling reads frameState.transform, not the checkboxes, so the settings must already hold
        // the values shown.
        updateToggleStyles();
        
        requireContext();
        binding.colorSelector.setLayoutManager(new LinearLayoutManager(0));
        
        // This adapter reads the activity-scoped view model, unlike the grid adapter above, which
        // reads frameState.
        binding.colorSelector.setAdapter(new FrameAdapter(viewModel, new ChangeCallback(3, this)));
        
        return binding.root;
    }
    
    // Error raised when a required child view is absent from the inflated layout
    private static NullPointerException missingView(View view, int id) {
        // getResourceName turns the numeric id into its package:type/name form for the message.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Rebuilds the punch-hole row from frameSettings.frame and frameSettings.style, attaches or
     * removes its click handler, then posts a task to run 100 ms later on the main thread.
     */
    public final void updatePunchHoleLabel() {
        TextView label = binding.punchHoleText;
        View layout = binding.punchHoleToggle;
        
        // Only the first three frame types offer a punch-hole choice
        int ordinal = frameState.frameSettings.frame.ordinal();
        // For example, a frame with ordinal 4 takes this branch and shows the none option at 0.1
        // alpha with no click listener, while ordinal 1 goes to the else branch.
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            label.setText(getString(R.string.label_punch_hole_type) + ": " + getString(R.string.option_none));
            label.setAlpha(0.1f);
            // Clearing the listener leaves the dimmed row inert. The else branch attaches a new
            // listener, so switching back to one of the first three frames makes the row clickable
            // again.
            layout.setOnClickListener(null);
            mainHandler.postDelayed(new DispatchTask(binding, 4, this), 100);
        } else {
            // punchHoleStyleLabel maps the stored style code to a string resource id, which
            // getString then resolves.
            label.setText(getString(R.string.label_punch_hole_type) + ": " + getString(UnboxedEnums.punchHoleStyleLabel(frameState.frameSettings.style)));
            label.setAlpha(1.0f);
            layout.setOnClickListener(new FragmentClickListener(this, 1));
            mainHandler.postDelayed(new androidx.activity.PostedRunnable(13, binding), 100);
        }
    }
    
    /**
     * Sets the highlight of each toggle row from its own frameSettings flag, and the two rows are
     * handled independently. On means primaryText for the text and checkbox tint, primary as the
     * background tint, and a bold face. Off means primaryAccentText for the text, both tints
     * cleared to null and the default face.
     */
    public final void updateToggleStyles() {
        if (frameState.frameSettings.liteOn) {
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this method must only run while it is attached.
            binding.liteToggleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryText));
            binding.liteToggle.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.primary));
            binding.liteCheckBox.setButtonTintList(ContextCompat.getColorStateList(requireContext(), R.color.primaryText));
            binding.liteToggleText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            binding.liteToggleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryAccentText));
            binding.liteToggle.setBackgroundTintList(null);
            binding.liteCheckBox.setButtonTintList(null);
            binding.liteToggleText.setTypeface(Typeface.DEFAULT);
        }
        
        if (frameState.frameSettings.reflectionOn) {
            binding.reflectionToggleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryText));
            binding.reflectionToggle.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.primary));
            binding.reflectionCheckBox.setButtonTintList(ContextCompat.getColorStateList(requireContext(), R.color.primaryText));
            binding.reflectionToggleText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            binding.reflectionToggleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.primaryAccentText));
            binding.reflectionToggle.setBackgroundTintList(null);
            binding.reflectionCheckBox.setButtonTintList(null);
            binding.reflectionToggleText.setTypeface(Typeface.DEFAULT);
        }
    }
    
    public static final int INITIAL_POSITION = 0;
    
}
