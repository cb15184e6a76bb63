package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.player.api.listener.PlaybackController;

/**
 * A series player's seek bar with the play state; progress in percent.
 */
public abstract class ICustomSeekBar extends FrameLayout {
    public ICustomSeekBar(Context context) {
        super(context);
    }

    public ICustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void show();

    public abstract void hide();

    public abstract void setProgress(float percent);

    public abstract void setPlayState(boolean playing);

    public abstract void setSeekBarCanDragOnProgressZero(boolean canDrag);

    public abstract void setCustomSeekBarCallback(PlaybackController controller);

    /**
     * The played part in percent; -1 when the bar does not tell it.
     */
    public float getPlayProgress() {
        return -1f;
    }

    public void updateProgress(float percent) {
        setProgress(percent);
    }
}
