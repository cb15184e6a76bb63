/*
 * Completes the coin guide's hide after the fade from CoinGuideClickListener. It hides the layout,
 * notifies the guide listener, then clears shown so a later tap can start a new fade. Cancel,
 * repeat and start only check their argument.
 */
package app.reader.guide;

import android.animation.Animator;
import android.view.View;

import com.fenrivel.novel.feature.bookreader.guide.ReaderCoinGuideView;
import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;

import kotlin.jvm.internal.Intrinsics;

public final class CoinGuideHideListener implements Animator.AnimatorListener {
    public final ReaderCoinGuideView guideView;

    public CoinGuideHideListener(ReaderCoinGuideView reader) {
        guideView = reader;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The faded layout takes no space and gets no touches.
        guideView.guideLayout.setVisibility(View.GONE);
        // The listener is optional; without one the layout still hides.
        ReaderGuideViewBase.GuideListener guideListener = guideView.listener;
        if (guideListener != null) {
            guideListener.onGuideDismissed();
        }
        // Android also calls onAnimationEnd after a cancel, so shown is cleared even when the fade
        // is cut short.
        guideView.shown = false;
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
