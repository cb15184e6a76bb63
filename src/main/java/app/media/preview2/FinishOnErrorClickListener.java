/*
 * Handles a tap on a preview image's load error. onRetry logs the tap under the preview tag, then
 * closes the held MediaPreviewActivity with the fade-in, fade-out transition rather than loading
 * again.
 */
package app.media.preview2;

import com.belnevio.lorviren.base.viewer.LoadingImageLayout;
import com.belnevio.lorviren.ui.MediaPreviewActivity;

import app.lorviren.image.ActivityTransition;
import app.media.log.MediaLog;

public final class FinishOnErrorClickListener implements LoadingImageLayout.OnErrorClickListener {
    public final MediaPreviewActivity activity;

    public FinishOnErrorClickListener(MediaPreviewActivity mediaPreviewActivity) {
        this.activity = mediaPreviewActivity;
    }

    @Override
    public final void onRetry() {
        MediaLog.logPreview("load Error, click finish activity");
        ActivityTransition.FADE_IN_FADE_OUT.finish(this.activity);
    }
}
