/*
 * Provides a skeleton placeholder container that sits almost transparent and, once started through
 * the Animatable interface, pulses its alpha with a ValueAnimator created on first use. start and
 * stop set the flags and start or cancel that single animator, and isRunning reports the flag
 * rather than asking the animator.
 */
package com.fenrivel.novel.platform.baseres.widget.skeleton;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.settings.ssconfig.AppUtilsKt;
import app.skeleton.SkeletonAlphaListener;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkeletonAlphaChangeFrameLayout extends FrameLayout implements Animatable {
    public boolean running;
    public boolean stopped;
    public final Lazy animator;

    public SkeletonAlphaChangeFrameLayout(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public SkeletonAlphaChangeFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkeletonAlphaChangeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This matches the animator's start value, so starting causes no jump.
        this.setAlpha(0.04F);
        final class AnimatorProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Repeats the alpha pulse endlessly from the start.
                ValueAnimator ret = ValueAnimator.ofFloat(0.04F, 0.14F);
                SkeletonAlphaChangeFrameLayout layout = SkeletonAlphaChangeFrameLayout.this;
                // One cycle moves linearly from 0.04 to 0.14 over 1.4 seconds; the update listener
                // is built around this layout.
                ret.setDuration(1400L);
                ret.setRepeatCount(-1);
                ret.setRepeatMode(1);
                ret.setInterpolator(new LinearInterpolator());
                ret.addUpdateListener(new SkeletonAlphaListener(layout));
                return ret;
            }

            AnimatorProvider() {
                super(0);
            }
        }
        this.animator = AppUtilsKt.lazyUnsafe(new AnimatorProvider());
    }

    private final Animator getAnimator() {
        return (Animator) this.animator.getValue();
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public void start() {
        this.stopped = false;
        this.running = true;
        this.getAnimator().start();
    }

    @Override
    public void stop() {
        this.stopped = true;
        this.running = false;
        // Calling stop before start creates the animator only to cancel it.
        this.getAnimator().cancel();
    }
}
