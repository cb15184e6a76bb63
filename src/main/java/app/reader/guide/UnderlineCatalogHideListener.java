/*
 * Completes the catalog guide's hide after the fade. It sets the layout to GONE, calls
 * onGuideDismissed if a listener is set, and clears shown so the next tap can start a fade. Start,
 * cancel and repeat only check their argument.
 */
package app.reader.guide;

import android.animation.Animator;
import android.view.View;

import com.fenrivel.novel.feature.bookreader.guide.ReaderGuideViewBase;
import com.fenrivel.novel.feature.bookreader.guide.ReaderUnderlineCatalogGuideView;

import kotlin.jvm.internal.Intrinsics;

public final class UnderlineCatalogHideListener implements Animator.AnimatorListener {
    public final ReaderUnderlineCatalogGuideView guideView;

    public UnderlineCatalogHideListener(ReaderUnderlineCatalogGuideView reader) {
        guideView = reader;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // The faded layout takes no space and gets no touches.
        guideView.guideLayout.setVisibility(View.GONE);
        ReaderGuideViewBase.GuideListener guideListener = guideView.listener;
        if (guideListener != null) {
            guideListener.onGuideDismissed();
        }
        // Android also calls onAnimationEnd after a cancel, so shown is cleared even when the fade
        // is cut short.
        guideView.shown = false;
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
