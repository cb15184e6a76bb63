/*
 * Wraps a plain View so a RoundCornerHelper, created from its XML attributes, shapes the corners
 * and stroke. The helper gets each new size, brackets every draw pass, and receives stroke updates
 * and a radius for all corners.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.roundcorner.RoundCornerHelper;
import app.ui.roundcorner.StrokeListener;

public final class RoundCornerView extends View implements StrokeListener {
    /**
     * Still null during the View constructor because it is assigned after super(...).
     */
    public final RoundCornerHelper roundCornerHelper;

    public RoundCornerView(@NonNull Context context) {
        this(context, null, 0);
    }

    public RoundCornerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundCornerHelper = new RoundCornerHelper(this,context, attrs);
    }

    @Override
    public void onStrokeChanged(float strokeWidth, int strokeColor) {
        roundCornerHelper.onStrokeChanged(strokeWidth, strokeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper runs on both sides of super.draw, so its work encloses all the view paints;
        // keep this order.
        roundCornerHelper.beginLayer(canvas);
        super.draw(canvas);
        roundCornerHelper.draw(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Paths track the width and height given here, after the parent's handling.
        roundCornerHelper.updatePaths(width, height);
    }

    public void setRadius(float radius) {
        // Same value for all four corners.
        roundCornerHelper.setRadii(radius,radius,radius,radius);
    }
}
