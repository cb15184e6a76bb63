/*
 * When the attached animation ends, asks the sliding page dot to refresh its dot style. Every
 * other callback keeps the adapter's empty behaviour.
 */
package app.bookdetail.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;

public class SlidingDotResetListener extends AnimatorListenerAdapter {
    public final SlidingPageDot dot;

    public SlidingDotResetListener(SlidingPageDot dot) {
        super();
        this.dot = dot;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dot.refreshDotStyle();
    }
}
