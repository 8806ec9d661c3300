/*
 * Drives the tab buttons and the back button of ColorSettingsFragment. Each of the two tab modes
 * sets the fragment's primary-selected flag, restyles the tabs and copies the flag into the grid's
 * ColorAdapter as transparentEnabled. It then marks every grid item changed, so the Clear swatch
 * rebinds with the matching drawable and click target. Mode 1 pops the parent fragment manager's
 * back stack.
 */
package app.colorpicker;

import android.view.View;

import bindings.ColorGridBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public final class ToggleClickListener implements View.OnClickListener {
    // 0 switches the grid to transparent mode, 1 goes back, anything else switches transparent mode off
    public final int mode;
    public final ColorSettingsFragment owner;

    public ToggleClickListener(ColorSettingsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Adapter adapter;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ColorSettingsFragment colorSettingsFragment = this.owner;
                // The flag is set before updateTabStyles runs and before it is read back for the
                // adapter, so both see the new tab.
                colorSettingsFragment.setPrimarySelected(true);
                colorSettingsFragment.updateTabStyles();
                ColorGridBinding colorGridBinding = colorSettingsFragment.binding;
                // binding must be set by the time a tab is clicked; otherwise this throws a named
                // uninitialized-property error.
                if (colorGridBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Adapter currentAdapter = colorGridBinding.colorGrid.getAdapter();
                // If the grid holds another adapter type, the flag is not copied, but the grid is
                // still notified further down.
                ColorAdapter colorAdapter = currentAdapter instanceof ColorAdapter ? (ColorAdapter) currentAdapter : null;
                if (colorAdapter != null) {
                    colorAdapter.transparentEnabled = colorSettingsFragment.isPrimarySelected();
                }
                ColorGridBinding refreshBinding = colorSettingsFragment.binding;
                if (refreshBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                adapter = refreshBinding.colorGrid.getAdapter();
                if (adapter != null) {
                    // Notifying the observable marks the whole data set changed, so every visible
                    // swatch goes through onBindViewHolder again and reads the new
                    // transparentEnabled.
                    adapter.observable.notifyChanged();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // Pops from the parent manager, the one that holds this settings fragment, not
                // from its child manager.
                this.owner.getParentFragmentManager().popBackStack();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                ColorSettingsFragment colorSettingsFragment = this.owner;
                // Same steps as mode 0 with the flag cleared, so the Clear swatch shows the none
                // drawable and a click on it clears backgroundColor.
                colorSettingsFragment.setPrimarySelected(false);
                colorSettingsFragment.updateTabStyles();
                ColorGridBinding colorGridBinding = colorSettingsFragment.binding;
                if (colorGridBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Adapter currentAdapter = colorGridBinding.colorGrid.getAdapter();
                ColorAdapter colorAdapter = currentAdapter instanceof ColorAdapter ? (ColorAdapter) currentAdapter : null;
                if (colorAdapter != null) {
                    colorAdapter.transparentEnabled = colorSettingsFragment.isPrimarySelected();
                }
                ColorGridBinding refreshBinding = colorSettingsFragment.binding;
                if (refreshBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                adapter = refreshBinding.colorGrid.getAdapter();
                if (adapter != null) {
                    adapter.observable.notifyChanged();
                }
                return;
            }
        }
    }
}
