package com.ss.android.videoshop.mediaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the video player SDK's media view (an outside SDK that can't be had): a plain
 * FrameLayout that the app's video views hang off; no player engine is behind it here.
 */
public class SimpleMediaView extends FrameLayout {

    public SimpleMediaView(Context context) {
        super(context);
    }

    public SimpleMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
