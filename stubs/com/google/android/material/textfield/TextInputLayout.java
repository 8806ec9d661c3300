// Stand-in for Material TextInputLayout: B0 is its collapsing hint (R8 name).
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.material.internal.CollapsingTextHelper;

public class TextInputLayout extends LinearLayout {
    public final CollapsingTextHelper B0 = new CollapsingTextHelper(this);

    public TextInputLayout(Context context) {
        super(context);
    }
}
