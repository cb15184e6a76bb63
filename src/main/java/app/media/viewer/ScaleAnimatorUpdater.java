/*
 * Per-frame update for a PhotoViewer animation that moves the scale toward maxScale and shifts the
 * image offset by a fraction of fixed distances.
 */
package app.media.viewer;

import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.belnevio.lorviren.base.viewer.PhotoViewer;

public class ScaleAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

	public final PhotoViewer viewer;
	public final float startX;
	public final float startY;
	public final float startScale;
	public final float startXTarget;
	public final float startYTarget;

	public ScaleAnimatorUpdater(PhotoViewer viewer, float startScale, float startX, float startXTarget, float startY, float startYTarget) {
		this.viewer = viewer;
		this.startScale = startScale;
		this.startX = startX;
		this.startXTarget = startXTarget;
		this.startY = startY;
		this.startYTarget = startYTarget;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		float averageRate = (float) animator.getAnimatedValue();
		// Fraction 0 gives startScale and 1 gives maxScale, so going from 1 toward 3 gives 2 at
		// 0.5. Each offset axis subtracts its target times the fraction, so startX 100 with
		// startXTarget 40 ends at 60.
		float scale = startScale - (startScale - viewer.maxScale) * averageRate;
		PointF offset = viewer.imageOffset;
		offset.x = startX - startXTarget * averageRate;
		offset.y = startY - startYTarget * averageRate;
		viewer.applyScale(scale);
	}
}
