package app.frames;

import androidx.recyclerview.widget.RecyclerView;

import app.draralio.SelectorFragment;

import w0.x_2;

/**
 * Callback for the planner's touch helper. It keeps the fragment and the list it serves.
 */
public final class SwipeCallback extends x_2 {
    public final SelectorFragment fragment;
    public final RecyclerView list;

    public SwipeCallback(SelectorFragment fragment, RecyclerView list) {
        super();
        this.fragment = fragment;
        this.list = list;
    }
}
