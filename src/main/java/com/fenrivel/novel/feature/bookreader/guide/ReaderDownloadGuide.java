/*
 * Full-screen overlay that hosts a download guide bubble. It starts GONE, and a tap anywhere on it
 * calls dismissGuide. dismissGuide runs once per instance: a 150 ms animation fades the bubble out
 * while shrinking it to 0.78 of its size, with a GuideAnimatorListener built from the guide
 * attached to the animation. getContentView exposes the bubble.
 */
package com.fenrivel.novel.feature.bookreader.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.anim.CubicBezierInterpolator;
import app.reader.guide.GuideAnimatorListener;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderDownloadGuide extends FrameLayout {
    
    public View guideLayout;
    public boolean dismissing;

    public ReaderDownloadGuide(Context context) {
        this(context, null, 0, 6);
    }

    public ReaderDownloadGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    /**
     * Applies default values for the arguments whose bits are set in the mask.
     */
    public ReaderDownloadGuide(Context context, AttributeSet attrs, int defStyle, int mask) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public ReaderDownloadGuide(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // -1 is MATCH_PARENT for both width and height, so the overlay covers its parent and
        // catches taps anywhere on it.
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        // The overlay stays hidden until another caller makes it visible.
        setVisibility(View.GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_reader_download_guide, this, true);
        this.guideLayout = findViewById(R.id.layout_download_guide);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReaderDownloadGuide.dismissGuide(ReaderDownloadGuide.this);
            }
        });
    }

    public static final void dismissGuide(ReaderDownloadGuide guide) {
        // Repeated taps during or after the exit animation do nothing.
        if (!guide.dismissing) {
            // The flag is never reset here, so each instance animates out at most once.
            guide.dismissing = true;
            // The duration set on the AnimatorSet applies to all three animators.
            AnimatorSet animatorSet = new AnimatorSet().setDuration(150L);
            ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(guide.guideLayout, View.ALPHA, 1.0f, 0.0f);
            objectAnimatorAlpha.setInterpolator(new LinearInterpolator());
            ObjectAnimator objectAnimatorScaleX = ObjectAnimator.ofFloat(guide.guideLayout, View.SCALE_X, 1.0f, 0.78f);
            objectAnimatorScaleX.setInterpolator(new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1.0d));
            ObjectAnimator objectAnimatorScaleY = ObjectAnimator.ofFloat(guide.guideLayout, View.SCALE_Y, 1.0f, 0.78f);
            objectAnimatorScaleY.setInterpolator(new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1.0d));
            // play().with() runs the fade and both scales together, so the bubble shrinks as it
            // fades.
            animatorSet.play(objectAnimatorAlpha).with(objectAnimatorScaleX).with(objectAnimatorScaleY);
            Intrinsics.checkNotNullExpressionValue(animatorSet, "animationSet");
            animatorSet.addListener(new GuideAnimatorListener(guide));
            animatorSet.start();
        }
    }

    /** The guide's bubble (guideLayout), the part that fades in and is positioned under the menu. */
    public View getContentView() {
        return guideLayout;
    }
}
