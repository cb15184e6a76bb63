package com.fenrivel.novel.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper that stops flipping, instead of failing, when it is detached while its receiver
 * is already unregistered.
 */
public class WrapperFlipper extends ViewFlipper {
    public WrapperFlipper(Context context) {
        super(context);
    }

    public WrapperFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
