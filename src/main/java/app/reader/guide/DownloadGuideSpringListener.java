/*
 * When its animator starts, makes the download guide visible and springs its inner layout from 78%
 * to full size on both axes. The two springs run independently but with identical settings, so the
 * layout grows evenly. End, cancel and repeat only check their argument.
 */
package app.reader.guide;

import android.animation.Animator;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.fenrivel.novel.feature.bookreader.guide.ReaderDownloadGuide;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadGuideSpringListener implements Animator.AnimatorListener {
    public final ReaderDownloadGuide guide;

    public DownloadGuideSpringListener(ReaderDownloadGuide reader) {
        guide = reader;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The guide must be visible before the springs run.
        guide.setVisibility(View.VISIBLE);

        SpringAnimation xSpringAnimation = new SpringAnimation(guide.guideLayout, DynamicAnimation.SCALE_X, 1.0f);
        // Stiffness 910 gives a quick spring. A damping ratio of 0.7, being below 1, lets the
        // scale overshoot 1.0 slightly before settling.
        xSpringAnimation.getSpring().setStiffness(910f);
        xSpringAnimation.getSpring().setDampingRatio(0.7f);
        // Once a step changes the scale by less than 0.002, the spring counts as at rest and
        // stops.
        xSpringAnimation.setMinimumVisibleChange(0.002f);
        xSpringAnimation.setStartValue(0.78f);
        xSpringAnimation.start();

        SpringAnimation ySpringAnimation = new SpringAnimation(guide.guideLayout, DynamicAnimation.SCALE_Y, 1.0f);
        ySpringAnimation.getSpring().setStiffness(910f);
        ySpringAnimation.getSpring().setDampingRatio(0.7f);
        ySpringAnimation.setMinimumVisibleChange(0.002f);
        ySpringAnimation.setStartValue(0.78f);
        ySpringAnimation.start();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
