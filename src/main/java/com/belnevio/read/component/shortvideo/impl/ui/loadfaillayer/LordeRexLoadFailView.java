/*
 * Full-size, dimmed load-failure panel with a retry text, hidden when built. show and hide switch
 * its visibility and then post a BooleanHolder to the message bus, true for shown and false for
 * hidden, so bus subscribers can follow the panel's state. Taps on the retry text and on the
 * background go to separate methods of the one listener set through setLoadFailCallback. Taps made
 * before a listener is set do nothing.
 */
package com.belnevio.read.component.shortvideo.impl.ui.loadfaillayer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lorderex.util.BooleanHolder;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomLoadFailView;
import com.belnevio.read.component.shortvideo.impl.R;
import com.ss.android.messagebus.BusProvider;

public final class LordeRexLoadFailView extends ICustomLoadFailView {
    public ICustomLoadFailView.LoadFailListener loadFailCallback;
    public TextView tvRetry;

    public LordeRexLoadFailView(Context context) {
        super(context, null, 0, 6);
        LinearLayout.inflate(getContext(), R.layout.short_play_error_layer_layout_fixed, this);
        View retryView = findViewById(R.id.tv_click_to_retry);
        this.tvRetry = (TextView) retryView;
        setGravity(Gravity.CENTER);
        // The view stays hidden until show() is called.
        setVisibility(View.GONE);
        setBackgroundResource(R.color.black_80);
        TextView textView = this.tvRetry;
        // The retry text has its own click listener, so Android delivers taps on it there and not
        // to the root listener below.
        textView.setOnClickListener(view -> handleRetryClick(this, view));
        setOnClickListener(view -> handleRootClick(this, view));
    }

    public static void handleRetryClick(LordeRexLoadFailView failView, View view) {
        // The field is read at click time, so a listener set after construction still receives
        // clicks; with a null listener the tap is ignored.
        ICustomLoadFailView.LoadFailListener loadFailListener = failView.loadFailCallback;
        if (loadFailListener != null) {
            loadFailListener.onRetryClick();
        }
    }

    public static void handleRootClick(LordeRexLoadFailView failView, View view) {
        ICustomLoadFailView.LoadFailListener loadFailListener = failView.loadFailCallback;
        if (loadFailListener != null) {
            loadFailListener.onRootClick();
        }
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
        // The bus post comes after the visibility change, so subscribers see false once the panel
        // is already gone.
        BusProvider.post(new BooleanHolder(false));
    }

    @Override
    public void setLoadFailCallback(ICustomLoadFailView.LoadFailListener loadFailListener) {
        // Replaces any earlier listener; passing null turns both click paths off.
        this.loadFailCallback = loadFailListener;
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
        BusProvider.post(new BooleanHolder(true));
    }
}
