/*
 * Inflates the info screen's layout and looks up its back button, title and body by ID, returning
 * a binding only when all three exist; the private constructor leaves inflate as the way to get
 * one.
 */
package frames;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.logicui.screenshotframer.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding of the info screens (About, Instructions): a back button, a title and a body.
 */
public final class InfoFragmentBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout backButton;
    public final TextView title;
    public final TextView body;

    private InfoFragmentBinding(ConstraintLayout root, ConstraintLayout backButton, TextView title, TextView body) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.body = body;
    }

    public static InfoFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached, which
        // is cast to ConstraintLayout for the root field.
        View view = inflater.inflate(R.layout.info_fragment, null, false);
        // id is reassigned before each lookup so the exception names the first missing view: a
        // present back button with no title reports R.id.title.
        int id = R.id.backButton;
        ConstraintLayout backButton = ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = R.id.body;
                TextView body = ViewBindings.findChildViewById(view, id);
                if (body != null) {
                    return new InfoFragmentBinding((ConstraintLayout) view, backButton, title, body);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
