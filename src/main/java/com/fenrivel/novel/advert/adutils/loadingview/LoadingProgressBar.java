/*
 * A ProgressBar whose show and hide steps are packaged as two Runnables that share four public
 * flags. showRunnable clears mPostedShow and, unless mDismissed is set, stamps mStartTime with the
 * current time and makes the bar VISIBLE. hideRunnable clears mPostedHide, resets mStartTime to -1
 * and makes the bar INVISIBLE. The class never posts either runnable itself; they run only when
 * posted from outside. Both are removed from the view's queue on attach and detach, so a pending
 * show or hide never survives a window change.
 */
package com.fenrivel.novel.advert.adutils.loadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public final class LoadingProgressBar extends ProgressBar {
    public boolean mDismissed;
    public long mStartTime;
    public boolean mPostedHide;
    public boolean mPostedShow;
    public final Runnable showRunnable;
    public final Runnable hideRunnable;

    public LoadingProgressBar(Context context) {
        this(context, null);
    }

    public LoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // -1 means no show time is recorded; hideRunnable restores it.
        this.mStartTime = -1L;
        this.hideRunnable = new Runnable() {
            @Override
            public final void run() {
                LoadingProgressBar.this.setMPostedHide(false);
                LoadingProgressBar.this.setMStartTime(-1L);
                // The bar keeps its layout space while hidden.
                LoadingProgressBar.this.setVisibility(View.INVISIBLE);
            }
        };
        this.showRunnable = new Runnable() {
            @Override
            public final void run() {
                LoadingProgressBar.this.setMPostedShow(false);
                // A dismissal set between posting and running cancels the show and leaves
                // visibility and mStartTime untouched.
                if (!LoadingProgressBar.this.getMDismissed()) {
                    LoadingProgressBar.this.setMStartTime(System.currentTimeMillis());
                    LoadingProgressBar.this.setVisibility(View.VISIBLE);
                }

            }
        };
    }

    public final boolean getMDismissed() {
        return this.mDismissed;
    }

    public final void setMDismissed(boolean mDismissed) {
        this.mDismissed = mDismissed;
    }

    public final boolean getMPostedHide() {
        return this.mPostedHide;
    }

    public final void setMPostedHide(boolean mPostedHide) {
        this.mPostedHide = mPostedHide;
    }

    public final boolean getMPostedShow() {
        return this.mPostedShow;
    }

    public final void setMPostedShow(boolean mPostedShow) {
        this.mPostedShow = mPostedShow;
    }

    public final long getMStartTime() {
        return this.mStartTime;
    }

    public final void setMStartTime(long mStartTime) {
        this.mStartTime = mStartTime;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Drops any show or hide still queued, so the bar keeps whatever visibility it had at
        // attach.
        this.removeCallbacks(this.hideRunnable);
        this.removeCallbacks(this.showRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a queued runnable from changing the visibility of a view that is off screen.
        this.removeCallbacks(this.hideRunnable);
        this.removeCallbacks(this.showRunnable);
    }
}
