/*
 * Per-frame update for a PhotoViewer animation that moves its scale and image offset using the
 * animator's fraction.
 */
package app.media.viewer;

import android.animation.ValueAnimator;
import android.graphics.PointF;

import app.util2.AppUtils;

import com.belnevio.lorviren.base.viewer.PhotoViewer;

public class ReturnAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

	public final PhotoViewer viewer;
	public final float startX;
	public final float startY;
	public final PointF startPosition;
	public final float startScale;

	/**
	 * startX and startY store the targetX and targetY arguments, and startScale stores
	 * currentScale.
	 */
	public ReturnAnimatorUpdater(PhotoViewer viewer, float currentScale, float targetX, PointF startPosition, float targetY) {
		this.viewer = viewer;
		this.startX = targetX;
		this.startPosition = startPosition;
		this.startY = targetY;
		this.startScale = currentScale;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		// The animator must produce Float values, or this cast fails. Each frame hands the
		// fraction to AppUtils.lerpFloat, with the double-tap scale for the scale and with the
		// start position and stored coordinate for each axis. The offsets are written before
		// applyScale is called.
		float fraction = (float) animator.getAnimatedValue();
		float scale = AppUtils.lerpFloat(viewer.doubleTapScale, startScale, fraction, startScale);
		viewer.imageOffset.x = AppUtils.lerpFloat(startPosition.x, startX, fraction, startX);
		viewer.imageOffset.y = AppUtils.lerpFloat(startPosition.y, startY, fraction, startY);
		viewer.applyScale(scale);
	}
}
