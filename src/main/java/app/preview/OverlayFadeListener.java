/*
 * Update callback that copies a float animator's current value onto bottomGradientView's alpha;
 * PreviewListener drives it from 0 to 1.
 */
package app.preview;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.fenrivel.novel.preview.NormalPreviewImageActivity;

public class OverlayFadeListener implements ValueAnimator.AnimatorUpdateListener {

    public final NormalPreviewImageActivity activity;

    public OverlayFadeListener(NormalPreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animator) {
        activity.bottomGradientView.setAlpha((float) animator.getAnimatedValue());
    }
}
