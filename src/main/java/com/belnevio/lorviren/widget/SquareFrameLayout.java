/*
 * A frame layout whose height is always measured the same way as its width.
 */
package com.belnevio.lorviren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class SquareFrameLayout extends FrameLayout {
    @Override
    public void onMeasure( int w, int h ) {
        // Passing the width spec twice means an exact 100px width also gives a 100px height.
        super.onMeasure( w, w ); // note super calls used intentionally
    }

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
