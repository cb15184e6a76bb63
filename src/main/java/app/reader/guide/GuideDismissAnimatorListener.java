/*
 * Ends the fade started by GuideDismissClickListener. It hides the audio-player guide view,
 * notifies the listener, and clears pendingGuideFlag so a later dismiss tap is accepted. Only
 * onAnimationEnd is overridden from AnimatorListenerBase.
 */
package app.reader.guide;

import android.animation.Animator;
import android.view.View;

import app.anim.AnimatorListenerBase;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;

import kotlin.jvm.internal.Intrinsics;

public final class GuideDismissAnimatorListener extends AnimatorListenerBase {
    public final ReaderGuideViewBase guideBase;

    public GuideDismissAnimatorListener(ReaderGuideViewBase base) {
        guideBase = base;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        guideBase.audioPlayerGuideView.setVisibility(View.GONE);
        ReaderGuideViewBase.GuideListener guideListener = guideBase.listener;
        if (guideListener != null) {
            guideListener.onGuideDismissed();
        }
        guideBase.pendingGuideFlag = false;
    }
}
