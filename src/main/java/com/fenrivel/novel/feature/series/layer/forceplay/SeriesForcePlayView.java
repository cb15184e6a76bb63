/*
 * Shows a cover image over a short-video player in the force-play state. bindData reads a Bundle
 * to choose the scale mode and load the cover. show and dismiss switch visibility directly. Clicks
 * go through ForcePlayClickListener to the callback given to setCallbackOnClick. getShowAnimator
 * and getDismissAnimator each build one alpha fade on first request and keep it in a field; the
 * dismiss fade hides the view when it ends.
 */
package com.fenrivel.novel.feature.series.layer.forceplay;

import com.facebook.drawee.drawable.ScalingUtils;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.drawee.backends.pipeline.Fresco;
import app.anim.CubicBezierInterpolator;
import app.image.LogUtils2;

import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomForcePlayView;
import com.facebook.drawee.view.SimpleDraweeView;

import ebooks.reader.mytopia.series.R;

import org.jetbrains.annotations.NotNull;

public final class SeriesForcePlayView extends ICustomForcePlayView {

    public final SimpleDraweeView coverDraweeView;

    public Animator showAnimator;
    public Animator dismissAnimator;

    public SeriesForcePlayView(@NonNull Context context) {
        super(context);
        FrameLayout.inflate(context, R.layout.layout_series_force_play_view, this);
        coverDraweeView = findViewById(R.id.cover_drawee_view);
    }

    @Override
    public void setCallbackOnClick(ClickCallback callback) {
        // Each call replaces the previous listener. A null callback still leaves the view
        // clickable, but its clicks do nothing.
        setOnClickListener(new ForcePlayClickListener(callback));
    }

    @Override
    public void dismiss() {
        LogUtils2.debugLog("SeriesF-SeriesForcePlayView", "dismiss() called");
        // An already GONE view is left untouched, though the log line above is still written.
        if (getVisibility() == GONE) {
            return;
        }
        setVisibility(GONE);
    }

    @Override
    public void show() {
        LogUtils2.debugLog("SeriesF-SeriesForcePlayView", "show() called");
        setVisibility(VISIBLE);
    }

    @Override
    public void bindData(@NonNull Bundle data) {
        // A missing key defaults to false, so the cover is treated as portrait.
        boolean isLandscapeVideo = data.getBoolean("is_landscape_video", false);
        // A landscape cover is fitted whole inside the view (FIT_CENTER); a portrait cover fills
        // the view and is cropped at the edges (CENTER_CROP).
        if (isLandscapeVideo) {
            coverDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        } else {
            coverDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }
        String coverUrl = data.getString("video_cover_url", "");
        // The memory-cache result only feeds the debug log below; setImageURI loads the cover
        // either way.
        boolean isMemory = Fresco.getImagePipeline().isInBitmapMemoryCache(ImageRequest.fromUri(coverUrl));
        LogUtils2.debugLog("SeriesF-SeriesForcePlayView",
                "isMemory=" + isMemory + ", url=" + coverUrl + ",");
        coverDraweeView.setImageURI(coverUrl);
    }

    /**
     * Control points (0.42, 0) and (0.58, 1) give a symmetric curve that starts and ends slowly.
     * Each call builds a new instance.
     */
    private final CubicBezierInterpolator getCubicBezierInterpolator() {
        final double controlPointX1 = 0.42;
        final double controlPointY1 = 0.0;
        final double controlPointX2 = 0.58;
        final double controlPointY2 = 1.0;
        return new CubicBezierInterpolator(controlPointX1, controlPointY1, controlPointX2, controlPointY2);
    }

    /**
     * The first call builds a 300 ms fade of this view's alpha from 0 to 1 and caches it in
     * showAnimator; later calls return that same object.
     */
    private final Animator getShowAnimator() {
        if (showAnimator == null) {
            String propertyName = "alpha";
            float[] values = {0.0f, 1.0f};
            showAnimator = ObjectAnimator.ofFloat(this, propertyName, values);
            showAnimator.setInterpolator(getCubicBezierInterpolator());

            final long animDuration = 300;
            showAnimator.setDuration(animDuration);
        }
        return showAnimator;
    }

    private final Animator getDismissAnimator() {
        if (dismissAnimator == null) {
            String propertyName = "alpha";
            float[] values = {1.0f, 0.0f};
            dismissAnimator = ObjectAnimator.ofFloat(this, propertyName, values);
            dismissAnimator.setInterpolator(getCubicBezierInterpolator());

            final long animDuration = 400;
            dismissAnimator.setDuration(animDuration);

            // Visibility becomes GONE only after the 400 ms fade ends, so the view stays laid out
            // while its alpha drops.
            dismissAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NotNull Animator animation) {
                    setVisibility(GONE);
                }
            });
        }

        return dismissAnimator;
    }

}
