/*
 * Finishes closing the audio-sync guide after the shrink-and-fade set from GuideShowClickListener.
 * It hides the container view, notifies the guide listener, and clears guideDismissed so a later
 * tap can close the tip again.
 */
package app.reader.guide;

import android.animation.Animator;
import android.view.View;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;

import kotlin.jvm.internal.Intrinsics;

public final class GuideBaseAnimatorListener implements Animator.AnimatorListener {
    public final ReaderGuideViewBase guideBase;

    public GuideBaseAnimatorListener(ReaderGuideViewBase base) {
        guideBase = base;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        guideBase.audioSyncGuideView.setVisibility(View.GONE);
        ReaderGuideViewBase.GuideListener guideListener = guideBase.listener;
        if (guideListener != null) {
            guideListener.onGuideDismissed();
        }
        // guideDismissed is true only while the close animation runs. Android also calls
        // onAnimationEnd after a cancel, so the flag is cleared either way.
        guideBase.guideDismissed = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
