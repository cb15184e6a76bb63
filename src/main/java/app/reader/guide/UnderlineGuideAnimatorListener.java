/*
 * Finishes the underline guide's fade started by UnderlineGuideClickListener. It hides the layout,
 * tells the guide listener it was dismissed, and clears guideShown. The other three callbacks only
 * check that their argument is non-null.
 */
package app.reader.guide;

import android.animation.Animator;
import android.view.View;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;
import com.fenrivel.novel.feature.bookreader.guide.ReaderUnderlineGuideView;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlineGuideAnimatorListener implements Animator.AnimatorListener {
    public final ReaderUnderlineGuideView guideView;

    public UnderlineGuideAnimatorListener(ReaderUnderlineGuideView reader) {
        guideView = reader;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The transparent layout stops taking space and touches.
        guideView.layoutUnderlineGuide.setVisibility(View.GONE);
        // The listener is optional; with none set, the guide still hides.
        ReaderGuideViewBase.GuideListener guideListener = guideView.listener;
        if (guideListener != null) {
            guideListener.onGuideDismissed();
        }
        // guideShown marks a fade in progress, and clearing it lets UnderlineGuideClickListener
        // accept the next tap. Android calls onAnimationEnd after a cancel too, so this also runs
        // then.
        guideView.guideShown = false;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
