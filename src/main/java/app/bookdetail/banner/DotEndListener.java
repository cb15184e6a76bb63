/*
 * Animator listener that asks the given SlidingPageDot to refresh its dot style once an animation
 * on it finishes.
 */
package app.bookdetail.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;

public class DotEndListener extends AnimatorListenerAdapter {
  
  public final SlidingPageDot dot;
  
  public DotEndListener(SlidingPageDot dot) {
    super();
    this.dot = dot;
  }
  
  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    // The refresh runs after the base class's end handling.
    dot.refreshDotStyle();
  }
}
