package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A series player's loading layer that the host app may supply. It shows while the video loads; a view either overrides show and hide or starts and stops its own loading animation.
 */
public abstract class ICustomLoadingView extends FrameLayout {
    public ICustomLoadingView(Context context) {
        super(context);
    }

    public ICustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * defaultsMask bit 2 drops attrs, bit 4 drops defStyleAttr (Kotlin default arguments).
     */
    public ICustomLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void show() {
        startLoading();
    }

    public void hide() {
        stopLoading();
    }

    public void dismiss() {
        hide();
    }

    public void startLoading() {
    }

    public void stopLoading() {
    }
}
