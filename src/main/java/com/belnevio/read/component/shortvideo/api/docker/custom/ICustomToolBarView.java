package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import android.view.MotionEvent;

import app.player.api.listener.VisibilityChecker;

/**
 * A series player's tool bar (play button, digg and the like).
 */
public abstract class ICustomToolBarView extends FrameLayout {
    public ICustomToolBarView(Context context) {
        super(context);
    }

    public ICustomToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract boolean canDigg();

    public abstract boolean onDoubleClick(MotionEvent event);

    public abstract void setCustomToolBarCallback(VisibilityChecker checker);

    public abstract void setPlayButtonVisible(boolean playing);

    /** Whether a panel of the tool bar is open over the episode (a tap then closes it, not pausing); this bar, shown while playing, opens none. */
    public boolean isShowing() {
        return false;
    }
}
