/*
 * Builds the queue screen: it inflates queue_fragment, requires its grid RecyclerView, and wraps
 * the root and the grid in a BindingHolder. It then observes controller.visible for the view's
 * lifetime, sets a click listener on a layout from the binding, and gives the grid a
 * LinearLayoutManager and a QueueAdapter. The adapter shares the fragment's controller and both
 * callbacks. The fragment only passes these through and keeps the binding in a field.
 */
package app.queue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EditorCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ChangeCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.editor.ObserverAdapter;
import app.frame2.FragmentCallback;
import app.func.Producer;
import app.ui.BindingHolder;

import com.google.android.material.datepicker.MergedClickListener;
import com.logicui.screenshotframer.R;

import frame.PreviewFrame;
import kotlin.jvm.internal.Intrinsics;

public final class QueueFragment extends Fragment {

    public final PreviewFrame controller;
    public final Producer addContent;
    public final Producer removeCallback;
    public BindingHolder binding;

    public QueueFragment(
        PreviewFrame controller,
        EditorCallback addContent,
        ChangeCallback removeCallback)
    {
        this.controller = controller;
        this.addContent = addContent;
        this.removeCallback = removeCallback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getLayoutInflater().inflate(R.layout.queue_fragment, null, false);
        int id = R.id.grid;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        // A layout without the grid ID fails at once with a NullPointerException that names the
        // missing resource.
        if (recyclerView == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        this.binding = new BindingHolder(rootLayout, recyclerView, rootLayout, 9);

        // Observing with getViewLifecycleOwner ties the subscription to this view, so it stops
        // when the view is destroyed rather than when the fragment is.
        this.controller.visible.observe(
            getViewLifecycleOwner(), new ObserverAdapter(new FragmentCallback(1, this), 2));

        ((ConstraintLayout) this.binding.extraView).setOnClickListener(new MergedClickListener(7, this));


        RecyclerView grid = (RecyclerView) binding.mainView;
        // requireContext throws IllegalStateException if the fragment has no context at this
        // point.
        requireContext();
        grid.setLayoutManager(new LinearLayoutManager(0));
        grid.setAdapter(new QueueAdapter(this.controller, this.addContent, this.removeCallback));


        ConstraintLayout root = (ConstraintLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

}
