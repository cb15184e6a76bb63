/*
 * Tracks a PhotoViewer reset animation. On start the viewer is flagged as animating and its touch
 * state is cleared; on end only isAnimating is reset.
 */
package app.media.viewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belnevio.lorviren.base.viewer.PhotoViewer;

public class ViewerResetListener extends AnimatorListenerAdapter {

	public final PhotoViewer viewer;

	public ViewerResetListener(PhotoViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		super.onAnimationStart(animation);
		viewer.isAnimating = true;
		viewer.isTouchActive = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		viewer.isAnimating = false;
	}
}
