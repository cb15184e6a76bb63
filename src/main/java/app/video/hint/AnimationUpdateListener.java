/*
 * Drives a guide overlay from each frame of a spring animation on the video view. For every frame
 * value it fades the anchor view in and moves it to follow the video's bottom edge shifted by that
 * value. It also bends the arrow inside the anchor so its apex climbs as the upward travel grows.
 * The guide holder supplies the views and the slide distance, which it shares with the runnable
 * that starts the spring.
 */
package app.video.hint;

import android.graphics.PointF;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;

import app.image.LogUtils2;

import com.fenrivel.novel.feature.social.view.TopDragArrowView;

import ebooks.reader.mytopia.social.R;

public final class AnimationUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final float distance;
    public final VideoSwipeHint guideHolder;

    public AnimationUpdateListener(float distance, VideoSwipeHint guideHolder) {
        this.distance = distance;
        this.guideHolder = guideHolder;
    }

    @Override // androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationUpdateListener
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
        // Simplifies to value / distance, capped at 1. With distance -200, value 0 gives alpha 0,
        // value -100 gives 0.5, and an overshoot to -250 gives 1.25, which is capped to 1.
        float alpha = Math.min(1.0f - ((this.distance - value) / this.distance), 1.0f);
        // Adds the current offset to the video's layout bottom, so the anchor tracks the lower
        // edge of the moving video.
        float animY = this.guideHolder.videoView.getBottom() + value;
        LogUtils2.debugLog("VideoRecNewUserGuideProvider", "showAnimation() called with: animation = " + animation + ", value = " + value + ", velocity = " + velocity + ", alpha = " + alpha + ", animY = " + animY);
        View view = this.guideHolder.anchorView;
        if (view != null) {
            view.setAlpha(alpha);
        }
        View view2 = this.guideHolder.anchorView;
        if (view2 != null) {
            view2.setY(animY);
        }
        // Turns the upward travel into a positive number; downward positions count as zero.
        float yUp = Math.max(-value, 0.0f);
        View view3 = this.guideHolder.anchorView;
        TopDragArrowView arrowView = view3 != null ? (TopDragArrowView) view3.findViewById(R.id.drag_arrow_view) : null;
        if (arrowView != null) {
            float arrowProgress = Math.min(yUp / this.guideHolder.slideDistance, 1.0f);
            // The apex height falls from the full view height to 0 as progress goes from 0 to 1.
            // With viewHeight 40, slideDistance 200 and value -100, progress is 0.5 and pointY is
            // 20.
            float pointY = arrowView.viewHeight * (1 - arrowProgress);
            PointF middlePoint = arrowView.middlePoint;
            middlePoint.y = pointY;
            // Keep the apex within the line thickness from both edges
            if (pointY <= arrowView.lineSize) {
                middlePoint.y = arrowView.lineSize;
            } else if (pointY >= arrowView.viewHeight - arrowView.lineSize) {
                middlePoint.y = arrowView.viewHeight - arrowView.lineSize;
            }
            // Requests a redraw so the moved apex shows on this frame.
            arrowView.invalidate();
        }
    }
}
