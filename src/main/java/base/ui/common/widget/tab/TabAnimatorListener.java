/*
 * Resets a SimpleSlidingTabLayout when its indicator animation stops: it clears the animating
 * flag, pins progress at its end value 1.0, restyles the tabs and redraws.
 */
package base.ui.common.widget.tab;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrivel.baselib.widget.tab.SimpleSlidingTabLayout;

/**
 * Ends a tab layout's indicator animation: the indicator settles on the current tab.
 */
public class TabAnimatorListener extends AnimatorListenerAdapter {
    public final SimpleSlidingTabLayout tabLayout;

    public TabAnimatorListener(SimpleSlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        tabLayout.isAnimating = false;
        tabLayout.indicatorProgress = 1.0f;
        tabLayout.updateTabStyles();
        tabLayout.invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancel is handled as an end, so the layout still leaves its animating state.
        onAnimationEnd(animation);
    }
}
