/*
 * Makes a CardView whose corners and stroke are handled by a RoundCornerHelper built from the
 * view's XML attributes. The helper gets the new size on each resize, wraps every draw pass, and
 * takes stroke and radius changes.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.ui.roundcorner.RoundCornerHelper;
import app.ui.roundcorner.StrokeListener;

public class RoundCornerCardView extends CardView implements StrokeListener {
    /**
     * Assigned only after super(...) returns, so it is still null while the CardView constructor
     * runs.
     */
    public final RoundCornerHelper roundCornerHelper;

    public RoundCornerCardView(@NonNull Context context) {
        this(context, null, 0);
    }

    public RoundCornerCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundCornerHelper = new RoundCornerHelper(this,context, attrs);
    }

    @Override
    public void onStrokeChanged(float strokeWidth, int strokeColor) {
        roundCornerHelper.onStrokeChanged(strokeWidth, strokeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // The helper calls before and after super.draw bracket everything the card and its
        // children paint, so keep this order.
        roundCornerHelper.beginLayer(canvas);
        super.draw(canvas);
        roundCornerHelper.draw(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // super runs first, then the helper's paths are rebuilt for the new width and height.
        roundCornerHelper.updatePaths(width, height);
    }

    @Override
    public void setRadius(float radius) {
        // One value goes to all four corners, and super.setRadius is not called, so CardView's own
        // radius is left as it was.
        roundCornerHelper.setRadii(radius,radius,radius,radius);
    }
}
