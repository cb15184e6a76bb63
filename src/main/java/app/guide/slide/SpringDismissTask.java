/*
 * Runnable that hides the footer and badge, then springs the content view's Y from 0 to minus
 * slideDistance. The damping ratio of 0.5 makes the spring overshoot and settle. On each frame it
 * fades and moves the guide view to follow the content bottom and shifts the extra view by the
 * same step. It also moves the drag arrow's center. When the spring ends it calls
 * host.startSlideAnimation.
 */
package app.guide.slide;

import android.graphics.PointF;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.fenrivel.novel.feature.series.view.TopDragArrowView;

import ebooks.reader.mytopia.series.R;

import kotlin.jvm.internal.Ref;

public final class SpringDismissTask implements Runnable {

  public SpringDismissTask(SlideGuideHelper host) {
    this.host = host;
  }

  public final SlideGuideHelper host;

  @Override
  public final void run() {
    View footerView = host.getFooterView();
    if (footerView != null) {
      footerView.setVisibility(View.GONE);
    }

    View badgeView = host.getBadgeView();
    if (badgeView != null) {
      badgeView.setVisibility(View.GONE);
    }

    // A negative target moves the content view upward by slideDistance.
    final float distance = -host.slideDistance;
    // Holds the previous frame's spring value between callbacks; it starts at 0, matching the
    // start value, so the first step is the full first value.
    final Ref.FloatRef lastValue = new Ref.FloatRef();
    View recyclerView = host.getContentView();
    if (recyclerView != null) {
      // With no content view nothing animates and startSlideAnimation is never called.
      SpringAnimation animation = new SpringAnimation(recyclerView, DynamicAnimation.Y, distance);
      animation.getSpring().setStiffness(312.0F);
      animation.getSpring().setDampingRatio(0.5F);
      animation.setStartVelocity(0.0F);

      // The spring starts from Y 0 whatever the view's current Y is.
      animation.setStartValue(0.0F);
      animation.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
        @Override
        public final void onAnimationUpdate(
                DynamicAnimation dynamicAnimation,
                float value,
                float velocity) {
          // This reduces to value / distance: with slideDistance 300, a value of -150 gives 0.5
          // and -300 gives 1. The overshoot value -330 gives 1.1, clamped to 1 on the next line.
          float rawAlpha = 1.0F - (distance - value) / distance;
          float alphaGuide = Math.min(rawAlpha, 1.0F);
          View anchorView = host.getContentView();
          // The guide sits at the content view's layout bottom plus the spring value, so it tracks
          // the content as it rises.
          float offsetGuide =
                  (anchorView != null ? (float)anchorView.getBottom() : 0.0F) + value;
          // Move the extra view by the same step as the spring value
          float deltaGuide = value - lastValue.element;
          lastValue.element = value;
          View extraView = host.getExtraView();
          float currentY = extraView != null ? extraView.getY() : 0.0F;
          extraView = host.getExtraView();
          if (extraView != null) {
            extraView.setY(currentY + deltaGuide);
          }

          View guideView = host.getGuideView();
          if (guideView != null) {
            guideView.setAlpha(alphaGuide);
          }

          guideView = host.getGuideView();
          if (guideView != null) {
            guideView.setY(offsetGuide);
          }

          // Positive spring values count as zero distance.
          float distanceTop = Math.max(-value, 0.0F);
          guideView = host.getGuideView();
          if (guideView != null) {
            TopDragArrowView arrowView = (TopDragArrowView)guideView.findViewById(R.id.drag_arrow_view);
            if (arrowView != null) {
              float curProgress = distanceTop / host.slideDistance;
              float ratio = Math.min(curProgress, 1.0F);
              float height = arrowView.height;
              // Example: slideDistance 300, value -150 and height 60 give ratio 0.5 and arrowY 30.
              // At -300 the ratio is 1, arrowY is 0, and the clamp below raises it to strokeWidth.
              float arrowY = (1 - ratio) * height;
              PointF center = arrowView.centerPoint;
              center.y = arrowY;
              float strokeWidth = arrowView.strokeWidth;
              // Keep the arrow tip within the stroke bounds
              if (arrowY <= strokeWidth) {
                center.y = strokeWidth;
              } else {
                float maxY = height - strokeWidth;
                if (arrowY >= maxY) {
                  center.y = maxY;
                }
              }
              // Redraws the arrow with the updated center point.
              arrowView.invalidate();
            }
          }
        }
      });

      animation.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
        @Override
        public final void onAnimationEnd(
                DynamicAnimation dynamicAnimation,
                boolean canceled,
                float value,
                float velocity) {
          // Runs whether or not the spring was canceled, since canceled is not checked.
          host.startSlideAnimation();
        }
      });

      animation.start();
    }

  }
}
