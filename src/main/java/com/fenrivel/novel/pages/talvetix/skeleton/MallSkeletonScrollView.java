/*
 * A nested scroll view for the mall skeleton that pulses its own alpha and acts as an Animatable,
 * so callers drive it through start, stop and isRunning. The pulse animator is built lazily on the
 * first start or stop that passes the config gate, and is then reused. Both start and stop first
 * read the same locally stored config. They do nothing when its mode is 2 and the device level is
 * at most its maximum level. Otherwise they flip the running and stopped flags and start or cancel
 * the animator.
 */
package com.fenrivel.novel.pages.talvetix.skeleton;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.core.widget.NestedScrollView;

import app.util2.AppUtils;
import app.ui.skeleton.SkeletonAlphaListener;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ViewInflateConfig;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MallSkeletonScrollView extends NestedScrollView implements Animatable {
    /**
     * Set by start and cleared by stop, but only when they pass the config gate; isRunning reports
     * it directly.
     */
    public boolean running;
    public boolean stopped;
    /**
     * Holds the pulse animator; nothing is built until getAnimator first reads it.
     */
    public final Lazy animator;

    public MallSkeletonScrollView(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MallSkeletonScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MallSkeletonScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppUtils.checkContextAndMap(context, "context");
        // Starts at the pulse's low end, 0.04, so the view looks the same before the animator's
        // first frame as at each cycle's start.
        setAlpha(0.04f);
        // Builds the endless alpha pulse used while the skeleton is shown
        final class AnimatorFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.04f, 0.14f);
                MallSkeletonScrollView view = MallSkeletonScrollView.this;
                valueAnimator.setDuration(1400L);
                // -1 is ValueAnimator.INFINITE, so the pulse repeats until stop cancels it.
                valueAnimator.setRepeatCount(-1);
                // 1 is ValueAnimator.RESTART, so each cycle jumps back to 0.04 after reaching 0.14
                // instead of running in reverse.
                valueAnimator.setRepeatMode(1);
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.addUpdateListener(new SkeletonAlphaListener(view));
                return valueAnimator;
            }

            AnimatorFactory() {
                super(0);
            }
        }
        this.animator = AppUtilsKt.lazy(new AnimatorFactory());
    }

    private final Animator getAnimator() {
        Object value = this.animator.getValue();
        // Throws if the lazy holder produced null.
        Intrinsics.checkNotNullExpressionValue(value, "<get-animator>(...)");
        return (Animator) value;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void start() {
        Object value = SsConfigManager.getValueNoRemote("book_mall_skeleton_v450", new ViewInflateConfig(0, false, false, 0.0f, 15));
        Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf\u2026tDefault())\n            }");
        ViewInflateConfig config = (ViewInflateConfig) value;
        // The animation is skipped on devices at or below the configured level
        if (config.getMode() == 2 && AppUtilsKt.getDeviceLevel() <= config.getMaxDeviceLevel()) {
            return;
        }
        this.stopped = false;
        this.running = true;
        // The first call that gets past the gate creates the animator here.
        getAnimator().start();
    }

    @Override
    public void stop() {
        Object value = SsConfigManager.getValueNoRemote("book_mall_skeleton_v450", new ViewInflateConfig(0, false, false, 0.0f, 15));
        Intrinsics.checkNotNullExpressionValue(value, "{\n                SsConf\u2026tDefault())\n            }");
        ViewInflateConfig config = (ViewInflateConfig) value;
        // This is the same gate as start. When it holds, the flags and the animator are left
        // untouched, matching a start that returned early under the same config.
        if (config.getMode() == 2 && AppUtilsKt.getDeviceLevel() <= config.getMaxDeviceLevel()) {
            return;
        }
        this.stopped = true;
        this.running = false;
        getAnimator().cancel();
    }
}
