/*
 * Lets an ImageView have its corners and stroke drawn by a RoundCornerHelper built from its XML
 * attributes. The helper gets the size on every change, wraps each draw pass around the image, and
 * takes stroke changes and one radius.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.roundcorner.RoundCornerHelper;
import app.ui.roundcorner.StrokeListener;

public final class RoundImageView extends AppCompatImageView implements StrokeListener {
    /**
     * Assigned after super(...) returns, so it is null while the AppCompatImageView constructor
     * runs.
     */
    public final RoundCornerHelper roundCornerHelper;

    public RoundImageView(@NonNull Context context) {
        this(context, null, 0);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundCornerHelper = new RoundCornerHelper(this,context, attrs);
    }



    @Override
    public void onStrokeChanged(float strokeWidth, int strokeColor) {
        roundCornerHelper.onStrokeChanged(strokeWidth, strokeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // Helper calls on both sides of super.draw enclose the background and the image; the order
        // must stay.
        roundCornerHelper.beginLayer(canvas);
        super.draw(canvas);
        roundCornerHelper.draw(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Rebuilds the helper's paths for the new width and height after super has handled the
        // resize.
        roundCornerHelper.updatePaths(width, height);
    }

    public void setRadius(float radius) {
        // The radius is copied to every corner.
        roundCornerHelper.setRadii(radius,radius,radius,radius);
    }
}
