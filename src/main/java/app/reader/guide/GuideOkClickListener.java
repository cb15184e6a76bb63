/*
 * On tap of the button, fades that button and the guide's mask to transparent together, both over
 * 400 ms with the same curve. Only the button fade carries a listener, GuideScrollEndListener,
 * which does the follow-up work.
 */
package app.reader.guide;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.anim.CubicBezierInterpolator;
import app.reader.chapter.ReaderConfig;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;

public final class GuideOkClickListener implements View.OnClickListener {
    public final ReaderGuideViewBase guideBase;
    public final ReaderConfig config;

    public GuideOkClickListener(ReaderGuideViewBase guide, ReaderConfig config) {
        guideBase = guide;
        this.config = config;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Disabled first, so a second tap cannot start another fade while this one runs.
        view.setEnabled(false);
        view.animate().alpha(0.0f).setDuration(400).setInterpolator(new CubicBezierInterpolator(0.66d, 0.0d, 0.34d, 1.0d)).setListener(new GuideScrollEndListener(config, view, guideBase));
        ViewPropertyAnimator viewPropertyAnimatorAnimate = guideBase.viewMask.animate();
        ViewPropertyAnimator viewPropertyAnimatorAlpha;
        ViewPropertyAnimator duration;
        // A null anywhere in the mask's chain skips the interpolator. The mask fade reports its
        // end to no one.
        if (viewPropertyAnimatorAnimate != null && (viewPropertyAnimatorAlpha = viewPropertyAnimatorAnimate.alpha(0.0f)) != null) {
            duration = viewPropertyAnimatorAlpha.setDuration(400);
        } else {
            duration = null;
        }
        if (duration != null) {
            duration.setInterpolator(new CubicBezierInterpolator(0.66d, 0.0d, 0.34d, 1.0d));
        }
    }
}
