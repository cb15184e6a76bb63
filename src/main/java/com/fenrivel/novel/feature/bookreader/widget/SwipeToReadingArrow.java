/*
 * Arrow view built around a Lottie animation from its layout. animationRunnable plays the
 * animation through a main-looper Handler. animatorListener posts that same runnable again 1000 ms
 * after each animation end, so wherever the listener is registered on the animation, it replays in
 * a loop with a one-second gap.
 */
package com.fenrivel.novel.feature.bookreader.widget;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import ebooks.reader.mytopia.bookreader.R;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeToReadingArrow extends FrameLayout {

    public LottieAnimationView lottieView;
    public Handler handler;
    public final Runnable animationRunnable;
    public final Animator.AnimatorListener animatorListener;

    // The detail page line reads the replay task under this name.
    public final Runnable getPlayRunnable() {
        return animationRunnable;
    }

    /**
     * Passing true rotates the view 90 degrees; passing false leaves the current rotation
     * unchanged and does not reset it.
     */
    public final void setLocation(boolean z) {
        if (z) {
            setRotation(90.0f);
        }
    }

    public SwipeToReadingArrow(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public SwipeToReadingArrow(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The two shorter constructors delegate here with null attributes and style 0.
     */
    public SwipeToReadingArrow(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        LayoutInflater.from(context).inflate(R.layout.bg_swipe_to_reading_arrow, this, true);
        // lottieView is null if the layout lacks lottie_view, which the runnable guards against.
        this.lottieView = (LottieAnimationView) findViewById(R.id.lottie_view);
        // The main looper means playAnimation runs on the UI thread whoever posts the runnable.
        this.handler = new Handler(Looper.getMainLooper());
        this.animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
                // Each end schedules the next play one second later.
                SwipeToReadingArrow.this.handler.postDelayed(SwipeToReadingArrow.this.animationRunnable, 1000L);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }

            @Override
            public void onAnimationStart(Animator animator) {
                Intrinsics.checkNotNullParameter(animator, "animation");
            }

        };
        this.animationRunnable = new Runnable() {
            @Override
            public void run() {
                LottieAnimationView lottie = SwipeToReadingArrow.this.lottieView;
                if (lottie != null) {
                    lottie.playAnimation();
                }
            }
        };
    }
}
