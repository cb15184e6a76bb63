/*
 * Lets a FrameLayout have its corners and stroke handled by a RoundCornerHelper made from the XML
 * attributes. The helper is fed the size on each change, surrounds every draw pass, and receives
 * stroke updates and a single radius for all corners.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.roundcorner.RoundCornerHelper;
import app.ui.roundcorner.StrokeListener;

public class RoundCornerFrameLayout extends FrameLayout implements StrokeListener {
    /**
     * Assigned after super(...) returns, so it is still null while the FrameLayout constructor
     * runs.
     */
    public final RoundCornerHelper roundCornerHelper;

    public RoundCornerFrameLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public RoundCornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundCornerHelper = new RoundCornerHelper(this,context, attrs);
    }

    @Override
    public void onStrokeChanged(float strokeWidth, int strokeColor) {
        roundCornerHelper.onStrokeChanged(strokeWidth, strokeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // Helper work before and after super.draw encloses the frame's background and children;
        // swapping the order changes what the helper acts on.
        roundCornerHelper.beginLayer(canvas);
        super.draw(canvas);
        roundCornerHelper.draw(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Runs after super so the helper's paths match the new width and height.
        roundCornerHelper.updatePaths(width, height);
    }

    public void setRadius(float radius) {
        // All four corners get the same value.
        roundCornerHelper.setRadii(radius,radius,radius,radius);
    }
}
