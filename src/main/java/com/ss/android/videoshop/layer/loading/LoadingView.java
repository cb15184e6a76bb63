/*
 * An indeterminate progress spinner drawn with a custom drawable and created hidden. A rotation
 * animator is built lazily and cached in a field.
 */
package com.ss.android.videoshop.layer.loading;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.ss.android.videoshop.layer.R;

public class LoadingView extends ProgressBar {

    public ObjectAnimator loadingAnimator;

    public LoadingView(Context context) {
        super(context);

        setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.loading));
        setIndeterminate(true);
        setVisibility(GONE);
    }

    /**
     * Turns the view from 0 to 360 degrees every 800 ms and repeats from 0 without end. The
     * decelerating interpolator slows each turn near its end. Because 360 and 0 look the same,
     * each restart shows no jump.
     */
    private ObjectAnimator getLoadingAnimator() {
        if (loadingAnimator == null) {
            loadingAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
            loadingAnimator.setDuration(800);
            loadingAnimator.setInterpolator(new DecelerateInterpolator());
            loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        return loadingAnimator;
    }

}
