package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A series player's layer shown when a video fails to load, with retry and dismiss.
 */
public abstract class ICustomLoadFailView extends FrameLayout {
    public ICustomLoadFailView(Context context) {
        super(context);
    }

    public ICustomLoadFailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ICustomLoadFailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * defaultsMask bit 2 drops attrs, bit 4 drops defStyleAttr (Kotlin default arguments).
     */
    public ICustomLoadFailView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public abstract void show();

    public abstract void hide();

    public void dismiss() {
        hide();
    }

    public abstract void setLoadFailCallback(LoadFailListener listener);

    public interface LoadFailListener {
        void onRetry();

        void onDismiss();
    }
}
