/*
 * Extends LinearLayout so that an impression tracker, created for this view in each constructor,
 * follows its window lifecycle, size and visibility. Every override calls super first and then
 * passes the event on. Detaching from the window and starting a temporary detach both pause the
 * impression before detaching the tracker, while finishing a temporary detach and size changes are
 * forwarded one to one.
 */
package com.bytedance.article.common.impression;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.base.impression.view.tracker.AccountCallHelper;

public class ImpressionLinearLayout extends LinearLayout {
    public AccountCallHelper impressionTracker;

    public ImpressionLinearLayout(Context context) {
        super(context);
        initTracker();
    }

    /**
     * Runs at the end of each constructor, after the superclass has been built, so the tracker is
     * in place for attach, detach and size callbacks.
     */
    public final void initTracker() {
        this.impressionTracker = new AccountCallHelper(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.impressionTracker.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AccountCallHelper accountCallHelper = this.impressionTracker;
        accountCallHelper.pauseImpression();
        accountCallHelper.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        this.impressionTracker.onFinishTemporaryDetach();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.impressionTracker.onSizeChanged();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        AccountCallHelper accountCallHelper = this.impressionTracker;
        accountCallHelper.pauseImpression();
        accountCallHelper.onDetach();
    }

    @Override
    public void onVisibilityChanged(@NonNull View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        AccountCallHelper accountCallHelper = this.impressionTracker;
        // The tracker is only assigned once the superclass constructor has returned, so a
        // visibility change delivered before then would see null here.
        if (accountCallHelper != null) {
            accountCallHelper.onVisibilityChanged(visibility);
        }
    }

    public ImpressionLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initTracker();
    }

    /**
     * The three-argument LinearLayout constructor is available only from API level 11, which this
     * annotation records.
     */
    @TargetApi(11)
    public ImpressionLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initTracker();
    }
}
