/*
 * Tracks a tool bar's running Lottie animations. Each start shows the view, raises the bar's
 * counter and sets its enabled flag; each end hides the view, returns it to the bar's pool, lowers
 * the counter and clears the flag once the counter falls to zero.
 */
package lorderex.toolbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belnevio.read.component.shortvideo.impl.shortserieslayer.toolbarlayer.ToolBarView;

import kotlin.jvm.internal.Intrinsics;

public final class ToolBarAnimListener extends AnimatorListenerAdapter {

    public final LottieAnimationView lottieView;

    public final ToolBarView toolBar;

    public ToolBarAnimListener(LottieAnimationView lottieView, ToolBarView toolBar) {
        this.lottieView = lottieView;
        this.toolBar = toolBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The view is hidden before it goes back to the pool.
        lottieView.setVisibility(View.INVISIBLE);

        try {
            // If release throws IllegalStateException, it is logged at level 6 and the end
            // handling goes on, so the counter below still drops.
            toolBar.animViewPool.release(lottieView);
        } catch (IllegalStateException ise) {
            toolBar.logger.log(6, "pool already have instance " + ise.getMessage());
        }

        --toolBar.lastState;
        toolBar.logger.log(4, "animCount = " + toolBar.lastState);
        // The <= test also clears the flag if more ends than starts have pushed the counter below
        // zero; for example, two starts followed by two ends run the counter 1, 2, 1, 0, and the
        // flag is cleared at 0.
        if (toolBar.lastState <= 0) {
            toolBar.enabled = false;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.lottieView.setVisibility(View.VISIBLE);
        ++toolBar.lastState;
        toolBar.enabled = true;
    }
}
