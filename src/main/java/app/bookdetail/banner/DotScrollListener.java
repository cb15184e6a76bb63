/*
 * Per-frame update listener that scrolls the SlidingPageDot to the animator's current value, with
 * the vertical offset fixed at zero.
 */
package app.bookdetail.banner;

import android.animation.ValueAnimator;

import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;

public class DotScrollListener implements ValueAnimator.AnimatorUpdateListener {
  
  public final SlidingPageDot dot;
  
  public DotScrollListener(SlidingPageDot dot) {
    super();
    this.dot = dot;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must produce Integer values, or this cast throws ClassCastException.
    dot.scrollTo((Integer) animation.getAnimatedValue(), 0);
  }
}
