/*
 * Shows an error overlay on a dimmed, centred background. Its retry text notifies a callback and
 * hides the overlay immediately.
 */
package com.ss.android.videoshop.layer.loadfail;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.media.player.videoshop.layer.loadfail.AccountCallHelper;

import com.ss.android.videoshop.layer.R;

public class LoadFailLayout extends LinearLayout implements View.OnClickListener {

    public TextView retryTextView;
    public AccountCallHelper callback;

    public LoadFailLayout(Context context) {
        super(context);

        inflate(getContext(), R.layout.play_error_layer_layout, this);
        retryTextView = (TextView) findViewById(R.id.tv_click_to_retry);
        retryTextView.setOnClickListener(this);
        // The root also listens for clicks, but onClick ignores every source except the retry
        // text, so taps on the backdrop are consumed with no effect.
        setOnClickListener(this);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        setBackgroundResource(R.color.black_80);
    }

    @Override
    public void onClick(View v) {
        if (v == retryTextView) {
            if (callback != null) {
                callback.onAction();
            }
            // The overlay hides immediately, with no animation, and only after the callback has
            // been notified.
            setVisibility(GONE);
        }
    }

    public void setCallback(AccountCallHelper callback) {
        this.callback = callback;
    }
}
