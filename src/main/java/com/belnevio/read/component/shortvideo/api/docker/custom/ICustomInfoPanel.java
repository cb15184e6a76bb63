package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.player.api.listener.VisibilityListener;
import app.video.model.VideoSeriesModel;

/**
 * A series player's panel with the series' title and description.
 */
public abstract class ICustomInfoPanel extends FrameLayout {
    public ICustomInfoPanel(Context context) {
        super(context);
    }

    public ICustomInfoPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomInfoPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void bindData(VideoSeriesModel videoDetailModel);

    public void bindModel(VideoSeriesModel videoDetailModel) {
        bindData(videoDetailModel);
    }

    public abstract void show(boolean animOn);

    public abstract void hide(boolean animOn);

    /** The player's immersive (clean) mode hides the panel; leaving it shows the panel again. */
    public void enterImmersive(boolean animOn) {
        hide(animOn);
    }

    public void exitImmersive(boolean animOn) {
        show(animOn);
    }

    /**
     * Shows the panel without animation.
     */
    public void display() {
        show(false);
    }

    public abstract void collapse();

    public abstract void reset();

    public abstract void setInfoPanelCallback(VisibilityListener callback);

    /**
     * The holder left the series: an expanded description folds back.
     */
    public void onExit() {
        collapse();
    }

    public void release() {
        setInfoPanelCallback(null);
    }
}
