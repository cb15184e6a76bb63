/*
 * Clears both animation flags on the tab layout and redraws it when the animator ends or is
 * cancelled, so the layout no longer treats its indicator as animating.
 */
package app.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrivel.baselib.widget.tab.SlidingTabLayout;

/**
 * Ends the click animation of a SlidingTabLayout's indicator; page scrolls move it again.
 */
public class IndicatorAnimationListener extends AnimatorListenerAdapter {
    public final SlidingTabLayout tabLayout;

    public IndicatorAnimationListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        tabLayout.indicatorAnimating = false;
        tabLayout.isAnimating = false;
        tabLayout.invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel goes through the same path, so a cancelled animation never leaves either flag
        // set.
        onAnimationEnd(animation);
    }
}
