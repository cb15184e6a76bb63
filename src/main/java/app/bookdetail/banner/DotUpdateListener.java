/*
 * Per-frame update listener that resizes four dots of a SlidingPageDot together. The dots at
 * position and position+1 grow from scaleWidth, and the dots at targetIndex+1 and targetIndex+2
 * shrink from dotWidth, each by the animated value times intervalWidth.
 */
package app.bookdetail.banner;

import android.animation.ValueAnimator;

import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;

public class DotUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  
  public final int position;
  public final int targetIndex;
  public final SlidingPageDot dot;
  
  public DotUpdateListener(SlidingPageDot dot, int position, int targetIndex) {
    super();
    this.dot = dot;
    this.position = position;
    this.targetIndex = targetIndex;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The animator must yield Float values. For example, at 0.5 each growing dot is scaleWidth
    // plus half an intervalWidth, and each shrinking dot is dotWidth minus the same amount.
    dot.updateDotStyle(dot
      .getDotView(position), dot.scaleWidth + (Float) animation
      .getAnimatedValue() * dot.intervalWidth, -1.0F);
    dot.updateDotStyle(dot
      .getDotView(position + 1), dot.scaleWidth + (Float) animation
      .getAnimatedValue() * dot.intervalWidth, -1.0F);
    dot.updateDotStyle(dot
      .getDotView(targetIndex + 1), dot.dotWidth - (Float) animation
      .getAnimatedValue() * dot.intervalWidth, -1.0F);
    dot.updateDotStyle(dot
      .getDotView(targetIndex + 2), dot.dotWidth - (Float) animation
      .getAnimatedValue() * dot.intervalWidth, -1.0F);
  }
}
