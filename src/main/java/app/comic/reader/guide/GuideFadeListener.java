package app.comic.reader.guide;

import android.animation.Animator;
import android.view.View;

import app.anim.AnimatorListenerBase;

import com.fenrivel.novel.feature.comic.ui.widget.guide.AbsComicGuideView;

import kotlin.jvm.internal.Intrinsics;

public final class GuideFadeListener extends AnimatorListenerBase {

    public final View view;
    public final AbsComicGuideView guideView;

    public GuideFadeListener(View view, AbsComicGuideView absGuideView) {
        this.view = view;
        this.guideView = absGuideView;
    }

    /**
     * Runs once the 400 ms fade ends. It removes the view from layout, then tells
     * the guide's listener, if one is set.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.view.setVisibility(View.GONE);
        AbsComicGuideView.GuideListener oldGuideListener = this.guideView.guideListener;
        if (oldGuideListener != null) {
            oldGuideListener.onGuideFinished();
        }
    }
}
