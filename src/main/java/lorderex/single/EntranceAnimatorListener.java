package lorderex.single;

import android.animation.Animator;
import android.view.View;

import com.belnevio.read.component.shortvideo.impl.singleentrace.LordeRexSingleEntranceView;

/**
 * When the single-series entrance has shrunk to half width, its faded-out text and arrow are
 * taken out of the layout; resetEntranceState shows them again.
 */
public final class EntranceAnimatorListener implements Animator.AnimatorListener {

    public final LordeRexSingleEntranceView view;

    public EntranceAnimatorListener(LordeRexSingleEntranceView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        view.goSingleText.setVisibility(View.GONE);
        view.moreIcon.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
