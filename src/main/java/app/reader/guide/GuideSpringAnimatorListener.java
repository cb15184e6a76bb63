/*
 * When its animator starts, shows the audio-sync guide container and springs the tips view inside
 * it from 78% to full size on both axes. This reverses the shrink in GuideShowClickListener. The
 * other callbacks only check their argument.
 */
package app.reader.guide;

import android.animation.Animator;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;

import kotlin.jvm.internal.Intrinsics;

public final class GuideSpringAnimatorListener implements Animator.AnimatorListener {
    public final ReaderGuideViewBase guideBase;

    public GuideSpringAnimatorListener(ReaderGuideViewBase base) {
        guideBase = base;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The parent must be visible before the tips view scales, or nothing
        // would be seen.
        guideBase.audioSyncGuideView.setVisibility(View.VISIBLE);

        SpringAnimation xSpringAnimation = new SpringAnimation(guideBase.audioSyncTipsGuideView, DynamicAnimation.SCALE_X, 1.0f);
        // Stiffness 910 makes the spring quick. A damping ratio of 0.7 is below 1, so the scale
        // overshoots 1.0 slightly and then settles back.
        xSpringAnimation.getSpring().setStiffness(910f);
        xSpringAnimation.getSpring().setDampingRatio(0.7f);
        // Once a step changes the scale by less than 0.002, the spring counts as at rest and
        // stops.
        xSpringAnimation.setMinimumVisibleChange(0.002f);
        // Setting the start value makes each run begin at 0.78 rather than at the view's current
        // scale, even if that is already 1.0.
        xSpringAnimation.setStartValue(0.78f);
        xSpringAnimation.start();

        SpringAnimation ySpringAnimation = new SpringAnimation(guideBase.audioSyncTipsGuideView, DynamicAnimation.SCALE_Y, 1.0f);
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
