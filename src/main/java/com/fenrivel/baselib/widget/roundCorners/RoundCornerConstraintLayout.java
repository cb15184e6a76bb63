/*
 * Gives a ConstraintLayout corners and a stroke drawn by a RoundCornerHelper. The helper is
 * created from the XML attributes, receives the size on every resize, wraps each draw pass, and
 * takes stroke changes and a uniform radius.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.roundcorner.RoundCornerHelper;
import app.ui.roundcorner.StrokeListener;

public final class RoundCornerConstraintLayout extends ConstraintLayout implements StrokeListener {
    /**
     * Public so callers can reach the helper directly. It is null during the ConstraintLayout
     * constructor because it is assigned after super(...).
     */
    public final RoundCornerHelper roundCornerHelper;

    public RoundCornerConstraintLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public RoundCornerConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundCornerHelper = new RoundCornerHelper(this,context, attrs);
    }

    @Override
    public void onStrokeChanged(float strokeWidth, int strokeColor) {
        roundCornerHelper.onStrokeChanged(strokeWidth, strokeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper runs before and after super.draw, so its work surrounds the background and
        // all child views; reordering changes what it covers.
        roundCornerHelper.beginLayer(canvas);
        super.draw(canvas);
        roundCornerHelper.draw(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Called after the parent has handled the change, so the paths use the latest width and
        // height.
        roundCornerHelper.updatePaths(width, height);
    }

    public void setRadius(float radius) {
        // The same radius is passed for every corner.
        roundCornerHelper.setRadii(radius,radius,radius,radius);
    }
}
