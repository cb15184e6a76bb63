/*
 * Reacts to gestures on a preview photo: close, restore and drag. A confirmed close finishes the
 * hosting activity. Any other close starts a single 300 ms gradient fade, guarded by
 * hasPendingReload. Dragging dims the content background in step with the drag, and restoring sets
 * it back to fully opaque.
 */
package app.preview;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;

import app.media.viewer.PhotoViewListener;
import app.util.AppUtils;

import com.fenrivel.novel.preview.NormalPreviewImageActivity;

/**
 * PhotoViewListener that handles photo close, restoration, and dragging.
 */
public class PreviewListener implements PhotoViewListener{

    public final NormalPreviewImageActivity activity;

    public PreviewListener(NormalPreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose(boolean isActionCheck) {
        if(isActionCheck) {
            Activity context = AppUtils.getActivity(activity);
            if (context != null) {
                context.finish();
            }
        } else {
            // Nothing here resets hasPendingReload, so after the first fade, later unconfirmed
            // closes do nothing.
            if(!activity.hasPendingReload) {
                activity.hasPendingReload = true;
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
                animator.setEvaluator(new FloatEvaluator());
                animator.addUpdateListener(new OverlayFadeListener(activity));
                animator.start();
            }
        }
    }

    @Override
    public void onRestore() {
        if (activity.contentBackgroundView.getAlpha() != 1) {
            activity.contentBackgroundView.setAlpha(1f);
        }
    }

    @Override
    public void onDrag(float percentage) {
        // Alpha falls as the drag grows, e.g. a percentage of 0.25 gives 0.75.
        activity.contentBackgroundView.setAlpha(1 - percentage);
    }
}
