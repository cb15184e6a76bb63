package app.media.preview2;

import android.animation.ValueAnimator;

import com.belnevio.lorviren.ui.MediaPreviewActivity;

/**
 * Enter animation of the preview: fades the content in, its alpha following the animated value
 * from 0 to 1.
 */
public final class PreviewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {

	public final MediaPreviewActivity activity;

	public PreviewAnimatorUpdater(MediaPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		MediaPreviewActivity.getContentLayout(activity).setAlpha((float) animator.getAnimatedValue());
	}
}
