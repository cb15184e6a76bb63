/*
 * Abstract FrameLayout with no members of its own beyond the three standard constructors. These
 * pass straight to FrameLayout, so a subclass can be created in code or inflated from layout XML.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A series player's overlay shown in immersive (controls hidden) mode.
 */
public abstract class ICustomImmersiveView extends FrameLayout {
    public ICustomImmersiveView(Context context) {
        super(context);
    }

    public ICustomImmersiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomImmersiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
