/*
 * Update callback that copies a float animator's value onto contentView's alpha;
 * PreviewAttachListener runs it from 0 to 1.
 */
package app.preview;

import android.animation.ValueAnimator;

import com.fenrivel.novel.preview.NormalPreviewImageActivity;

public class ToolbarFadeListener implements ValueAnimator.AnimatorUpdateListener {

    public final NormalPreviewImageActivity activity;

    public ToolbarFadeListener(NormalPreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.contentView.setAlpha((float) animation.getAnimatedValue());
    }
}
