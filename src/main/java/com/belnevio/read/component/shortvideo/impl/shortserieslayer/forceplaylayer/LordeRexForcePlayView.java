/*
 * Cover layer that shows a poster image over a short-series video and fades it in or out. bind
 * reads the landscape flag and cover URL from a Bundle, picks the scale type and loads the image
 * through Fresco. show and hide then change visibility, and they animate alpha only when
 * ConfigLimits.level is 0. Both animators are built lazily and kept in fields, so each call can
 * cancel the opposite fade before starting its own.
 */
package com.belnevio.read.component.shortvideo.impl.shortserieslayer.forceplaylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;
import com.belnevio.read.component.shortvideo.api.docker.custom.ICustomForcePlayView;
import com.belnevio.read.component.shortvideo.impl.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.LinkedHashMap;

import app.player.api.status.StatusQuery;
import app.lorderex.util.CubicBezierInterpolator;
import app.shortvideo.callback.Marker;
import app.config.ConfigLimits;
import app.util.SizeConverter;
import app.util.TagLogger;

public final class LordeRexForcePlayView extends ICustomForcePlayView {

    public static final TagLogger logger;

    /**
     * Set once in the static initializer from the StatusQuery auto-play flag; when true, the
     * constructor adds a red text label over the cover.
     */
    public static final boolean debugEnabled;

    public Animator dismissAnimator;

    public Animator showAnimator;

    public final SimpleDraweeView coverView;

    /**
     * Inflates the cover layout into this view and keeps its cover drawee; the layout must contain
     * cover_drawee_view as a SimpleDraweeView, or the cast fails.
     */
    public LordeRexForcePlayView(Context context) {
        super(context);
        new LinkedHashMap();
        FrameLayout.inflate(context, R.layout.layout_short_series_force_play_layer, this);
        View findViewById = findViewById(R.id.cover_drawee_view);
        this.coverView = (SimpleDraweeView) findViewById;
        if (debugEnabled) {
            TextView textView = new TextView(context);
            textView.setText("this is cover show");
            textView.setTextColor(context.getResources().getColor(R.color.red));
            textView.setTextSize(SizeConverter.dpToPxInt(20));
            addView(textView);
        }
    }

    static {
        // Runs once, on first use of the class, so the API instance and its docker's StatusQuery
        // service have to be ready by then.
        TagLogger tagLogger = new TagLogger("VideoRecBookForcePlayView", 3);
        logger = tagLogger;
        StatusQuery statusQuery = LordeRexApi.Companion.getInstance().getDocker().getService(StatusQuery.class);
        boolean isAutoPlay = statusQuery.isAutoPlay();
        debugEnabled = isAutoPlay;
    }
    /**
     * Ease-in-out curve with control points (0.42, 0) and (0.58, 1), built anew on each call and
     * used by both fades.
     */
    private final CubicBezierInterpolator getCubicBezierInterpolator() {
        return new CubicBezierInterpolator(0.42, 0.0, 0.58, 1.0);
    }

    /**
     * Lazily builds a 400 ms fade from opaque to transparent whose end listener sets the view
     * GONE; later calls return the same instance.
     */
    private final Animator getDismissAnimator() {
        if (this.dismissAnimator == null) {
            Animator ofFloat = ObjectAnimator.ofFloat(this, "alpha", new float[]{1.0f, 0.0f});
            this.dismissAnimator = ofFloat;
            ofFloat.setInterpolator(getCubicBezierInterpolator());
            Animator animator = this.dismissAnimator;
            animator.setDuration(400);
            Animator animator2 = this.dismissAnimator;
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    TagLogger tagLogger = logger;
                    tagLogger.log(4, "show GONE ");
                    LordeRexForcePlayView.this.setVisibility(View.GONE);
                }
            });
        }
        Animator animator3 = this.dismissAnimator;
        return animator3;
    }

    /**
     * Lazily builds a 300 ms fade from transparent to opaque with no listener, so visibility has
     * to be set before it starts.
     */
    private final Animator getShowAnimator() {
        if (this.showAnimator == null) {
            Animator ofFloat = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.0f, 1.0f});
            this.showAnimator = ofFloat;
            ofFloat.setInterpolator(getCubicBezierInterpolator());
            Animator animator = this.showAnimator;
            animator.setDuration(300);
        }
        Animator animator2 = this.showAnimator;
        return animator2;
    }

    @Override
    public void hide() {
        ConfigLimits configLimits = ConfigLimits.INSTANCE;
        // At level 0 the view fades out unless it is already GONE; any other level hides it at
        // once without animation.
        if (ConfigLimits.level == 0) {
            if (getVisibility() == View.GONE) {
                return;
            }
            getShowAnimator().cancel();
            getDismissAnimator().start();
            return;
        }
        setVisibility(View.GONE);
    }

    @Override
    public void show() {
        ConfigLimits configLimits = ConfigLimits.INSTANCE;
        if (ConfigLimits.level == 0) {
            // Cancel comes first because cancelling a running fade-out fires its onAnimationEnd,
            // which sets GONE; VISIBLE has to be applied after that.
            getDismissAnimator().cancel();
            TagLogger tagLogger = logger;
            tagLogger.log(4, "show VISIBLE ");
            setVisibility(View.VISIBLE);
            getShowAnimator().start();
            return;
        }
        setVisibility(View.VISIBLE);
    }

    /**
     * Landscape covers use FIT_CENTER so the whole frame stays visible, and portrait covers use
     * CENTER_CROP to fill the view; without the flag, the cover is treated as portrait.
     */
    @Override
    public void bind(Bundle bundle) {
        boolean contains = bundle.getBoolean("is_landscape_video", false);
        if (contains) {
            SimpleDraweeView simpleDraweeView = this.coverView;
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        } else {
            SimpleDraweeView simpleDraweeView2 = this.coverView;
            com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy2 = simpleDraweeView2.getHierarchy();
            hierarchy2.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        }
        String string = bundle.getString("video_cover_url", "");
        // The cache check only feeds the debug log; setImageURI below loads the image either way.
        boolean isInMemory = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInBitmapMemoryCache(com.facebook.imagepipeline.request.ImageRequest.fromUri(string));
        TagLogger tagLogger = logger;
        tagLogger.log(3, "isMemory=" + isInMemory + ", url=" + string + ",");
        SimpleDraweeView simpleDraweeView3 = this.coverView;
        simpleDraweeView3.setImageURI(string);
    }

    @Override
    public void setCallbackOnClick(final ICustomForcePlayView.ClickCallback callback) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyClick(callback, view);
            }
        });
    }
    /**
     * Taps are dropped when no callback was registered.
     */
    public static void notifyClick(ICustomForcePlayView.ClickCallback callback, View view) {
        if (callback != null) {
            callback.onClick();
        }
    }

    public final void setCallback(Marker callback) {

    }

}
