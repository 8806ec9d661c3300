/*
 * Edits one opaque color with three seek bars, one per RGB channel, and shows it live in an
 * indicator image and a text label. onCreateView binds the views and gets the activity-scoped
 * ColorViewModel. It then loads the stored foreground or background color, chosen by isForeground,
 * into red, green, blue and the bars, and attaches SeekBarChangeListener instances. While a bar
 * moves, its listener writes the channel field and calls updatePreview; when the touch ends it
 * calls publishColor, which writes the color back to the model. Both helpers read binding or
 * viewModel, so neither may run before onCreateView.
 */
package app.colorpicker;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.logicui.screenshotframer.R;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import viewmodel.ColorViewModel;

public final class ColorPickerFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set once in onCreateView, after every view lookup succeeds, and null before that; each read
     * checks it and throws a named error instead of a bare NullPointerException.
     */
    public com.google.android.material.datepicker.MergedViewBinding binding;
    /**
     * Fixed at construction; picks foregroundColor or backgroundColor both when loading in
     * onCreateView and when writing in publishColor.
     */
    public final boolean isForeground;
    /**
     * Channel values kept in step with the bars. Each starts at 255, so with no stored color the
     * preview is white, labelled RGB(255, 255, 255), with black text because 765 is not under 400.
     */
    public int red = 255;
    public int green = 255;
    public int blue = 255;
    /**
     * Obtained in onCreateView and null until then.
     */
    public ColorViewModel viewModel;

    /**
     * The framework's form, used when it re-creates the fragment: the colour screen it opens on
     * comes back on its primary tab, so the picker edits the foreground color.
     */
    public ColorPickerFragment() {
        this(true);
    }

    /**
     * The flag chosen here decides, for the fragment's whole lifetime, which of the model's two
     * colors it reads and writes.
     */
    public ColorPickerFragment(boolean isForeground) {
        this.isForeground = isForeground;
    }

    /**
     * Writes the channels to the model as an opaque color; Color.rgb(255, 0, 0) gives 0xFFFF0000.
     * Needs viewModel, so onCreateView must have run first.
     */
    public static final void publishColor(ColorPickerFragment fragment) {
        // Only one model field is written per call; the other color stays as it was.
        if (fragment.isForeground) {
            ColorViewModel colorViewModel = fragment.viewModel;
            if (colorViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            colorViewModel.foregroundColor.setValue(Integer.valueOf(Color.rgb(fragment.red, fragment.green, fragment.blue)));
            return;
        }
        ColorViewModel backgroundModel = fragment.viewModel;
        if (backgroundModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        backgroundModel.backgroundColor.setValue(Integer.valueOf(Color.rgb(fragment.red, fragment.green, fragment.blue)));
    }

    /**
     * Needs binding, so it works only after onCreateView has built the views; it runs on every bar move. Text
     * turns white when the channel sum is under 400: RGB(100, 100, 100) sums to 300 and gets white
     * text, while RGB(200, 200, 0) sums to 400 and gets black.
     */
    public final void updatePreview() {
        com.google.android.material.datepicker.MergedViewBinding indicatorBinding = this.binding;
        if (indicatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) indicatorBinding.d).setColorFilter(Color.rgb(this.red, this.green, this.blue));
        com.google.android.material.datepicker.MergedViewBinding textBinding = this.binding;
        if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) textBinding.e;
        // For channels 51, 102 and 153 the label reads RGB(51, 102, 153).
        textView.setText("RGB(" + this.red + ", " + this.green + ", " + this.blue + ")");
        // white text on dark colors, black text on light ones
        textView.setTextColor(this.red + this.green + this.blue < 400 ? Color.WHITE : Color.BLACK);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container argument is not used: the layout is inflated with no parent and not
        // attached, and the framework attaches the returned root.
        View view = getLayoutInflater().inflate(R.layout.color_picker_fragment, (ViewGroup) null, false);
        // Each lookup first records its id in id, so the exception at the end names the first view
        // the layout lacks.
        int id = R.id.blueSeekBar;
        SeekBar blueSeekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.blueSeekBar);
        if (blueSeekBar != null) {
            id = R.id.colorIndicator;
            ImageView colorIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.colorIndicator);
            if (colorIndicator != null) {
                id = R.id.colorText;
                TextView colorText = (TextView) ViewBindings.findChildViewById(view, R.id.colorText);
                if (colorText != null) {
                    id = R.id.greenSeekBar;
                    SeekBar greenSeekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.greenSeekBar);
                    if (greenSeekBar != null) {
                        // The layout's root must be a ConstraintLayout; any other root type fails
                        // this cast with ClassCastException.
                        ConstraintLayout layout = (ConstraintLayout) view;
                        id = R.id.popup;
                        ImageView popup = (ImageView) ViewBindings.findChildViewById(view, R.id.popup);
                        if (popup != null) {
                            id = R.id.redSeekBar;
                            SeekBar redSeekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.redSeekBar);
                            if (redSeekBar != null) {
                                // The root layout is passed twice. From the reads below, field c
                                // holds the blue bar, d the indicator, e the text, f the green bar
                                // and i the red bar.
                                this.binding = new com.google.android.material.datepicker.MergedViewBinding(layout, blueSeekBar, colorIndicator, colorText, greenSeekBar, layout, popup, redSeekBar, 1);
                                // Scoped to the host activity, so any fragment of that activity
                                // that asks for ColorViewModel the same way shares this instance
                                // and its stored colors.
                                this.viewModel = new ViewModelProvider(requireActivity()).get(ColorViewModel.class);
                                com.google.android.material.datepicker.MergedViewBinding clickBinding = this.binding;
                                if (clickBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The view in field g gets a MergedClickListener of kind 5 that
                                // holds this fragment; that listener decides what the click does.
                                clickBinding.g.setOnClickListener(new com.google.android.material.datepicker.MergedClickListener(5, this));
                                // Restores the channels from the stored color this picker edits.
                                // With no stored value, red, green and blue keep their current
                                // values and the bars keep their layout progress.
                                if (this.isForeground) {
                                    ColorViewModel foregroundModel = this.viewModel;
                                    if (foregroundModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    Integer storedColor = (Integer) foregroundModel.foregroundColor.getValue();
                                    if (storedColor != null) {
                                        int color = storedColor.intValue();
                                        // Each shift and mask takes one byte and drops alpha:
                                        // 0xFF336699 gives red 51, green 102 and blue 153. A
                                        // cleared color of 0 loads as RGB(0, 0, 0).
                                        this.red = (color >> 16) & 255;
                                        com.google.android.material.datepicker.MergedViewBinding redBinding = this.binding;
                                        if (redBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((SeekBar) redBinding.i).setProgress(this.red);
                                        this.green = (color >> 8) & 255;
                                        com.google.android.material.datepicker.MergedViewBinding greenBinding = this.binding;
                                        if (greenBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((SeekBar) greenBinding.f).setProgress(this.green);
                                        this.blue = color & 255;
                                        com.google.android.material.datepicker.MergedViewBinding blueBinding = this.binding;
                                        if (blueBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((SeekBar) blueBinding.c).setProgress(this.blue);
                                    }
                                } else {
                                    // Same restore as above, reading backgroundColor instead.
                                    ColorViewModel backgroundModel = this.viewModel;
                                    if (backgroundModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    Integer storedColor = (Integer) backgroundModel.backgroundColor.getValue();
                                    if (storedColor != null) {
                                        int color = storedColor.intValue();
                                        this.red = (color >> 16) & 255;
                                        com.google.android.material.datepicker.MergedViewBinding redBinding = this.binding;
                                        if (redBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((SeekBar) redBinding.i).setProgress(this.red);
                                        this.green = (color >> 8) & 255;
                                        com.google.android.material.datepicker.MergedViewBinding greenBinding = this.binding;
                                        if (greenBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((SeekBar) greenBinding.f).setProgress(this.green);
                                        this.blue = color & 255;
                                        com.google.android.material.datepicker.MergedViewBinding blueBinding = this.binding;
                                        if (blueBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((SeekBar) blueBinding.c).setProgress(this.blue);
                                    }
                                }
                                // Called directly because no bar listener is attached yet, so the
                                // setProgress calls above did not refresh the indicator or the
                                // label.
                                updatePreview();
                                // Listeners are attached only after the bars are restored, so
                                // restoring neither runs updatePreview once per bar nor reaches
                                // publishColor. Channels 0, 1 and 2 go to the bars in fields i, f
                                // and c, which are red, green and blue.
                                com.google.android.material.datepicker.MergedViewBinding listenerBinding = this.binding;
                                if (listenerBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((SeekBar) listenerBinding.i).setOnSeekBarChangeListener(new SeekBarChangeListener(0, this));
                                ((SeekBar) listenerBinding.f).setOnSeekBarChangeListener(new SeekBarChangeListener(1, this));
                                ((SeekBar) listenerBinding.c).setOnSeekBarChangeListener(new SeekBarChangeListener(2, this));
                                com.google.android.material.datepicker.MergedViewBinding rootBinding = this.binding;
                                if (rootBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The bound root is the view inflated above, and it is handed back
                                // to the framework.
                                ConstraintLayout root = rootBinding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. id holds the id of that missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
