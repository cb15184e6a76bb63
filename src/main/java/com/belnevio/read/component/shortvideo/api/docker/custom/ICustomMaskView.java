package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A series player's mask over the video content, e.g. while the panel is open.
 */
public abstract class ICustomMaskView extends FrameLayout {
    public ICustomMaskView(Context context) {
        super(context);
    }

    public ICustomMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
