// Stand-in for Material Components' Chip: a checkable label on a rounded plate tinted with the chip background
// colour (android:backgroundTint gives the first one).
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    private final GradientDrawable plate = new GradientDrawable();

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        plate.setColor(Color.WHITE);
        plate.setCornerRadius(16 * density);
        setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        ColorStateList tint = getBackgroundTintList();
        setBackground(plate);
        setBackgroundTintList(tint);
    }

    public void setChipBackgroundColor(ColorStateList colors) {
        // Tints the plate through the view's background tint, whereas Material's Chip sets this
        // colour on its ChipDrawable.
        setBackgroundTintList(colors);
    }

    public ColorStateList getChipBackgroundColor() {
        return getBackgroundTintList();
    }
}
