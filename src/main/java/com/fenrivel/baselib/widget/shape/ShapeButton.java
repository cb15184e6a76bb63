/*
 * Paints a reusable GradientDrawable background with bgColor, cornerRadius and a stroke from the
 * public fields; setBgColor and every requestLayout call reapply those fields through applyShape.
 */
package com.fenrivel.baselib.widget.shape;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A button drawn as a rounded shape filled with bgColor; set bgColor and call requestLayout (or
 * setBgColor) to recolor it.
 */
public class ShapeButton extends AppCompatTextView {
    public int bgColor;
    public float cornerRadius;
    public int strokeColor;
    public int strokeWidth;
    /**
     * The one background drawable; applyShape changes it in place rather than replacing it.
     */
    private final GradientDrawable shape = new GradientDrawable();

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default radius of 100dp, e.g. 300 px at density 3.
        cornerRadius = 100 * getResources().getDisplayMetrics().density;
        setBackground(shape);
        applyShape();
    }

    public void setBgColor(int color) {
        bgColor = color;
        applyShape();
    }

    public void applyShape() {
        shape.setColor(bgColor);
        shape.setCornerRadius(cornerRadius);
        shape.setStroke(strokeWidth, strokeColor);
    }

    @Override
    public void requestLayout() {
        // Field initializers run after the superclass constructor, which can call requestLayout
        // while shape is still null; this check skips applyShape in that case.
        if (shape != null) {
            applyShape();
        }
        super.requestLayout();
    }
}
