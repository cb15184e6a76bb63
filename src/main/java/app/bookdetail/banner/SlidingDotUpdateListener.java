/*
 * Each frame, takes the animator's Float value as f and restyles four dots. The dots at position
 * and position−1 get f × intervalWidth + scaleWidth, and the last two dots get dotWidth − f ×
 * intervalWidth.
 */
package app.bookdetail.banner;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.fenrivel.novel.pages.detail.widget.SlidingPageDot;

public class SlidingDotUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlidingPageDot dot;
    public final int position;
    public final int pageCount;

    public SlidingDotUpdateListener(SlidingPageDot dot, int position, int pageCount) {
        this.dot = dot;
        this.position = position;
        this.pageCount = pageCount;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        ImageView dotViewNext = dot.getDotView(position);
        // With f 0.5, intervalWidth 10, scaleWidth 6 and dotWidth 20, the pair near position gets
        // 11 and the tail pair gets 15. As f rises, each pair moves by one intervalWidth in
        // opposite directions.
        dot.updateDotStyle(dotViewNext, (float) animation.getAnimatedValue() * dot.intervalWidth + dot.scaleWidth, -1.0F);

        ImageView dotViewNextNext = dot.getDotView(position - 1);
        dot.updateDotStyle(dotViewNextNext, (float) animation.getAnimatedValue() * dot.intervalWidth + dot.scaleWidth, -1.0F);

        ImageView dotViewTailNext = dot.getDotView(pageCount - 1);
        dot.updateDotStyle(dotViewTailNext, dot.dotWidth - (float) animation.getAnimatedValue() * dot.intervalWidth, -1.0F);

        ImageView dotViewTailNextNext = dot.getDotView(pageCount - 2);
        dot.updateDotStyle(dotViewTailNextNext, dot.dotWidth - (float) animation.getAnimatedValue() * dot.intervalWidth, -1.0F);
    }
}
