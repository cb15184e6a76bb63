/*
 * On tap, closes the audio-sync tip with a 150 ms animation that fades it out and shrinks it to
 * 78% on both axes at once. GuideBaseAnimatorListener hides the container and resets state when it
 * ends.
 */
package app.reader.guide;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.anim.CubicBezierInterpolator;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;

import kotlin.jvm.internal.Intrinsics;

public final class GuideShowClickListener implements View.OnClickListener {
    public final ReaderGuideViewBase guideBase;

    public GuideShowClickListener(ReaderGuideViewBase guide) {
        guideBase = guide;
    }

    @Override
    public final void onClick(View view) {
        // guideDismissed marks a close in progress. Taps while it is true do nothing until
        // GuideBaseAnimatorListener clears it.
        if (!guideBase.guideDismissed) {
            guideBase.guideDismissed = true;
            // The set's 150 ms duration is applied to each of its child animations.
            AnimatorSet duration = new AnimatorSet().setDuration(150L);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(guideBase.audioSyncTipsGuideView, View.ALPHA, 1.0f, 0.0f);
            alpha.setInterpolator(new LinearInterpolator());

            ObjectAnimator scaleX = ObjectAnimator.ofFloat(guideBase.audioSyncTipsGuideView, View.SCALE_X, 1.0f, 0.78f);
            // Both scale animators share one eased curve, while the alpha animator stays linear.
            scaleX.setInterpolator(new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1d));

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(guideBase.audioSyncTipsGuideView, View.SCALE_Y, 1.0f, 0.78f);
            scaleY.setInterpolator(new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1d));
            
            duration.play(alpha).with(scaleX).with(scaleY);
            Intrinsics.checkNotNullExpressionValue(duration, "animationSet");
            duration.addListener(new GuideBaseAnimatorListener(guideBase));
            duration.start();
        }
    }
}
