/*
 * Error-click handler set by BitmapErrorConsumer: onRetry logs and closes the preview with a
 * fade-in/fade-out transition rather than loading the image again.
 */
package app.preview;

import app.lorviren.image.ActivityTransition;

import com.belnevio.lorviren.base.viewer.LoadingImageLayout;
import com.fenrivel.novel.preview.NormalPreviewImageActivity;

public class RetryClickListener implements LoadingImageLayout.OnErrorClickListener {

    public final NormalPreviewImageActivity activity;

    public RetryClickListener(NormalPreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        NormalPreviewImageActivity.LOGGER.log(4, "load Error, click finish activity");
        ActivityTransition.FADE_IN_FADE_OUT.finish(activity);
    }
}
