/*
 * Dimmed load-failure panel with a retry text, hidden after construction, that forwards retry taps
 * and background taps to one listener. All setup happens in the three-argument constructor. The
 * shorter constructors resolve their defaults through the mask constructor and then reach it. show
 * writes the current call stack to the log before making the panel visible, which shows where each
 * failure display was triggered from.
 */
package com.belnevio.read.component.shortvideo.impl.ui.loadfaillayer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.TagLogger;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.impl.R;

/**
 * Same layout and click handling as LordeRexLoadFailView, but nothing is posted to the bus on
 * show or hide.
 */
public final class SimpleVideoLoadFailView extends ICustomLoadFailView {

    /**
     * Logger tag and level used only by show.
     */
    public final TagLogger logger;
    public ICustomLoadFailView.LoadFailListener loadFailCallback;
    public TextView tvRetry;

    /**
     * Every other constructor ends here, so inflation, view lookups and click wiring happen once
     * for each instance.
     */
    public SimpleVideoLoadFailView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.logger = new TagLogger("SimpleVideoLoadingFailView", 3);
        LinearLayout.inflate(getContext(), R.layout.short_play_error_layer_layout_fixed, this);
        View retryView = findViewById(R.id.tv_click_to_retry);
        this.tvRetry = (TextView) retryView;
        // The view starts hidden.
        setGravity(Gravity.CENTER);
        setVisibility(View.GONE);
        setBackgroundResource(R.color.black_80);
        TextView textView = this.tvRetry;
        // A tap on the retry text is handled by the text's listener and does not reach the
        // background listener.
        textView.setOnClickListener(view -> handleRetryClick(this, view));
        setOnClickListener(view -> handleRootClick(this, view));
    }

    public static void handleRetryClick(SimpleVideoLoadFailView failView, View view) {
        // With no listener set, the tap is ignored.
        ICustomLoadFailView.LoadFailListener loadFailListener = failView.loadFailCallback;
        if (loadFailListener != null) {
            loadFailListener.onRetryClick();
        }
    }

    public static void handleRootClick(SimpleVideoLoadFailView failView, View view) {
        ICustomLoadFailView.LoadFailListener loadFailListener = failView.loadFailCallback;
        if (loadFailListener != null) {
            loadFailListener.onRootClick();
        }
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void setLoadFailCallback(ICustomLoadFailView.LoadFailListener loadFailListener) {
        this.loadFailCallback = loadFailListener;
    }

    @Override
    public void show() {
        // The Throwable is created only to capture the caller's stack. The string is built on
        // every show, before log is called.
        this.logger.log(3, "show error: " + Log.getStackTraceString(new Throwable()));
        setVisibility(View.VISIBLE);
    }

    // Bits 2 and 4 of defaultsMask replace the attribute set and the style with their defaults.
    public SimpleVideoLoadFailView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // Example: the two-argument constructor passes mask 4, so its attribute set is kept and
        // the style becomes 0.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SimpleVideoLoadFailView(Context context) {
        // Mask 6 gives this(context, null, 0).
        this(context, null, 0, 6);
    }

    public SimpleVideoLoadFailView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps attributeSet and resets the style to 0.
        this(context, attributeSet, 0, 4);
    }
}
