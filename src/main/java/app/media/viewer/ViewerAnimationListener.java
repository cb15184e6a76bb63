/*
 * Keeps a PhotoViewer's animation flags in step with an animator. The start marks the viewer as
 * animating and clears isTouchActive; the end clears isAnimating but leaves isTouchActive false.
 */
package app.media.viewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belnevio.lorviren.base.viewer.PhotoViewer;

public class ViewerAnimationListener extends AnimatorListenerAdapter {

	public final PhotoViewer viewer;

	public ViewerAnimationListener(PhotoViewer viewer) {
		this.viewer = viewer;
	}

	@Override
	public void onAnimationStart(Animator animator) {
		super.onAnimationStart(animator);
		viewer.isAnimating = true;
		viewer.isTouchActive = false;
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		super.onAnimationEnd(animator);
		viewer.isAnimating = false;
	}
}
