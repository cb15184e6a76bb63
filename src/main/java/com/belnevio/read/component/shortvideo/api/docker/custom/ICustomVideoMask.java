/*
 * Abstract FrameLayout with only the three standard View constructors. They pass straight to
 * FrameLayout, letting subclasses be built in code or inflated from XML.
 */
package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A series player's mask drawn over the video surface.
 */
public abstract class ICustomVideoMask extends FrameLayout {
    public ICustomVideoMask(Context context) {
        super(context);
    }

    public ICustomVideoMask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomVideoMask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
