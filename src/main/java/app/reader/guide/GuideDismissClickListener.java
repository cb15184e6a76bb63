/*
 * On tap, fades the whole guide view to transparent over 400 ms, unless a fade tracked by
 * pendingGuideFlag is already running.
 */
package app.reader.guide;

import android.view.View;

import app.anim.CubicBezierInterpolator;
import app.image.AppLog2;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;

public final class GuideDismissClickListener implements View.OnClickListener {
    public final ReaderGuideViewBase guideBase;


    public GuideDismissClickListener(ReaderGuideViewBase guide) {
        guideBase = guide;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tapped view is disabled in both branches, so it stays disabled even when this tap is
        // rejected.
        view.setEnabled(false);
        if (guideBase.pendingGuideFlag) {
            AppLog2.errorLogAlt("ReaderGuideViewBase", "cancel dismiss due to is dismissing");
        } else {
            guideBase.pendingGuideFlag = true;
            // ViewPropertyAnimator starts on its own without start(). GuideDismissAnimatorListener
            // clears the flag at the end.
            guideBase.animate().alpha(0.0f).setDuration(400).setInterpolator(new CubicBezierInterpolator(0.66d, 0.0d, 0.34d, 1.0d)).setListener(new GuideDismissAnimatorListener(guideBase));
        }
    }
}
