package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.player.api.listener.PlaybackListener;

/**
 * A series player's drag bar for seeking while the controls are hidden.
 */
public abstract class ICustomDragBar extends FrameLayout {
    public ICustomDragBar(Context context) {
        super(context);
    }

    public ICustomDragBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomDragBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void show();

    public abstract void hide();

    public abstract void updateProgress(long progress, long duration);

    public abstract void setSecondaryProgress(float progress);

    public abstract void setCustomDragBarCallback(PlaybackListener listener);

    /**
     * The thumb radius while dragging; a bar without a thumb ignores it.
     */
    public void setThumbRadiusOnDragging(float radius) {
    }
}
