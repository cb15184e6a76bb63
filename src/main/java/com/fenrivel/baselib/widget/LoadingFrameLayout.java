/*
 * Shows a LoadingLottieDrawable in an ImageView that is centered in the frame and sized square
 * from the loading_default_size dimension. Callers can set the drawable's autoReattach flag.
 */
package com.fenrivel.baselib.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ui.LoadingLottieDrawable;

import com.bytedance.baselib.R;
import com.fenrivel.baselib.base.BaseApplication;

public class LoadingFrameLayout extends FrameLayout {

    public LoadingLottieDrawable loadingDrawable;

    public LoadingFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ImageView imageView = new ImageView(getContext());
        loadingDrawable = new LoadingLottieDrawable(context);
        imageView.setImageDrawable(loadingDrawable);
        // The size comes from the application context's resources, not this view's context, and
        // the int cast truncates getDimension's pixel float.
        Resources myResources = BaseApplication.getAppContext().getResources();
        int size = (int) myResources.getDimension(R.dimen.loading_default_size);
        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        addView(imageView, layoutParams);

    }

    public void setEnableStopInNotScreen(boolean enable) {
      // Only writes the drawable's public autoReattach field; what that changes is decided inside
      // LoadingLottieDrawable.
      loadingDrawable.autoReattach = enable;
    }
}
