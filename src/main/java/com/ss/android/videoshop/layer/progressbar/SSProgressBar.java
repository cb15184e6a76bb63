/*
 * A display-only progress bar built on SSSeekBar; every constructor makes it non-clickable. It has
 * separate setters for play progress and buffered progress, and the buffered value is drawn as
 * secondary progress.
 */
package com.ss.android.videoshop.layer.progressbar;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.videoshop.layer.widget.SSSeekBar;

public class SSProgressBar extends SSSeekBar {

    public SSProgressBar(Context context) {
        super(context);
        setClickable(false);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After each layout pass, barWidth from SSSeekBar is set to the view's current width.
        barWidth = getWidth();
    }

    public SSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }

    public SSProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
    }

    public void setBufferProgress(float progress) {
        setSecondaryProgress(progress);
    }

    public void setPlayProgress(float progress) {
        setProgress(progress);
    }
}
