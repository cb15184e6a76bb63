package com.belnevio.read.component.shortvideo.api.docker.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A series player's layer shown when a video fails to load, with retry and dismiss.
 */
public abstract class ICustomLoadFailView extends LinearLayout {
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

        /** A tap on the retry button. */
        default void onRetryClick() {
            onRetry();
        }

        /** A tap on the view outside the retry button. */
        default void onContentClick() {
        }

        /** A tap on the layer outside the retry button: retries too. */
        default void onRootClick() {
            onRetry();
        }

        /** The whole-view tap of the series layer, the same as onRootClick. */
        default void onAltRetry() {
            onRootClick();
        }
    }
}
