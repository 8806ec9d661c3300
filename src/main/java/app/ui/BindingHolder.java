package app.ui;

import android.view.View;

/**
 * A view binding shared by small layouts: the root, the main view and an extra one; kind tells the layouts apart.
 */
public final class BindingHolder {
    public final View root;
    public final View mainView;
    public final View extraView;
    public final int kind;

    public BindingHolder(View root, View mainView, View extraView, int kind) {
        this.root = root;
        this.mainView = mainView;
        this.extraView = extraView;
        this.kind = kind;
    }
}
