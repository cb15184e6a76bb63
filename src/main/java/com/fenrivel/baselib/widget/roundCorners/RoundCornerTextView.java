/*
 * Gives a TextView corners and a stroke managed by a RoundCornerHelper built from its XML
 * attributes. The helper receives each new size, wraps every draw pass around the text view's own
 * drawing, and takes stroke changes and a uniform radius.
 */
package com.fenrivel.baselib.widget.roundCorners;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.roundcorner.RoundCornerHelper;
import app.ui.roundcorner.StrokeListener;

public final class RoundCornerTextView extends AppCompatTextView implements StrokeListener {
    /**
     * Still null while the AppCompatTextView constructor runs, because it is assigned after
     * super(...).
     */
    public final RoundCornerHelper roundCornerHelper;

    public RoundCornerTextView(@NonNull Context context) {
        this(context, null, 0);
    }

    public RoundCornerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        roundCornerHelper = new RoundCornerHelper(this,context, attrs);
    }

    @Override
    public void onStrokeChanged(float strokeWidth, int strokeColor) {
        roundCornerHelper.onStrokeChanged(strokeWidth, strokeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        // Helper calls before and after super.draw enclose the background and text; moving either
        // call changes what the helper covers.
        roundCornerHelper.beginLayer(canvas);
        super.draw(canvas);
        roundCornerHelper.draw(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Paths are recomputed from the new width and height once super has processed the change.
        roundCornerHelper.updatePaths(width, height);
    }

    public void setRadius(float radius) {
        // Sets every corner to the same radius.
        roundCornerHelper.setRadii(radius,radius,radius,radius);
    }

}
