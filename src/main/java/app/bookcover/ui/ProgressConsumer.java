/*
 * A consumer that shows a fractional progress value on a progress bar and makes the enclosing
 * container visible.
 */
package app.bookcover.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import io.reactivex.functions.Consumer;

/**
 * Shows a read progress fraction (0..1) as a percentage in the progress bar.
 */
public final class ProgressConsumer<T> implements Consumer {
    public final ProgressBar progressBar;
    public final ViewGroup container;

    public ProgressConsumer(ProgressBar progressBar, ViewGroup container) {
        this.progressBar = progressBar;
        this.container = container;
    }

    @Override
    public void accept(Object o) {
        Float progress = ((Float) o);
        // The max is set on every call, so the scaled fraction always maps onto 0..100.
        progressBar.setMax(100);
        // The value is truncated, not rounded: 0.375 becomes (int) 37.5 = 37.
        progressBar.setProgress((int) (progress * 100));
        container.setVisibility(View.VISIBLE);
    }
}
