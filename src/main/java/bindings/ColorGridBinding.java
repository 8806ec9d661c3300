/*
 * Inflates color_settings_fragment without a parent and looks up its eight child views by id,
 * throwing on the first one the layout lacks. The found views are exposed, cast to their concrete
 * types, as final fields alongside the root.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.logicui.screenshotframer.R;

/**
 * The views of color_settings_fragment: the header, the two colour tabs with their swatches, and the palette grid.
 */
public final class ColorGridBinding {
    public final ConstraintLayout root;
    public final RecyclerView colorGrid;
    public final LinearLayout headerButton;
    public final ShapeableImageView primaryColorPreview;
    public final LinearLayout primaryTab;
    public final TextView primaryTabLabel;
    public final ShapeableImageView secondaryColorPreview;
    public final LinearLayout secondaryTab;
    public final TextView secondaryTabLabel;

    /**
     * Private, so inflate is the only way to build a binding and every field is non-null once it
     * returns.
     */
    private ColorGridBinding(ConstraintLayout root, RecyclerView colorGrid, LinearLayout headerButton,
            ShapeableImageView primaryColorPreview, LinearLayout primaryTab, TextView primaryTabLabel,
            ShapeableImageView secondaryColorPreview, LinearLayout secondaryTab, TextView secondaryTabLabel) {
        this.root = root;
        this.colorGrid = colorGrid;
        this.headerButton = headerButton;
        this.primaryColorPreview = primaryColorPreview;
        this.primaryTab = primaryTab;
        this.primaryTabLabel = primaryTabLabel;
        this.secondaryColorPreview = secondaryColorPreview;
        this.secondaryTab = secondaryTab;
        this.secondaryTabLabel = secondaryTabLabel;
    }

    public static ColorGridBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent means the root's own layout_ attributes are not applied
        // until a caller adds it to a container.
        View root = inflater.inflate(R.layout.color_settings_fragment, null, false);
        // The order of these ids must match the indexes cast in the return below: index 0 is
        // colorGrid and index 7 is secondaryTabLabel. A new view needs its id and its constructor
        // argument at the same index.
        int[] ids = {R.id.colorGrid, R.id.headerButton, R.id.primaryColorPreview, R.id.primaryTab, R.id.primaryTabLabel,
                R.id.secondaryColorPreview, R.id.secondaryTab, R.id.secondaryTabLabel};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The message carries the full resource name of the missing id, from
                // getResourceName.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast assumes the layout declares that view type; a different type throws
        // ClassCastException here.
        return new ColorGridBinding((ConstraintLayout) root, (RecyclerView) views[0], (LinearLayout) views[1],
                (ShapeableImageView) views[2], (LinearLayout) views[3], (TextView) views[4],
                (ShapeableImageView) views[5], (LinearLayout) views[6], (TextView) views[7]);
    }
}
