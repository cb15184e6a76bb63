/*
 * Receives the loaded bitmap of a preview fetch. It logs the URL, shows the bitmap in the
 * ImageMediaViewer with the request's crop parameters, and sets the loading layout to status 3.
 * When animateEnabled is set and the pager shows both this request's index and the activity's
 * initial index, it plays animateCropOut once and clears the flag so later loads skip it. Last, it
 * stores the viewer in viewerCache under the request's index.
 */
package app.media.preview2;

import android.graphics.Bitmap;

import androidx.viewpager.widget.ViewPager;

import com.belnevio.lorviren.base.viewer.LoadingImageLayout;
import com.belnevio.lorviren.ui.ImageMediaViewer;
import com.belnevio.lorviren.ui.MediaPreviewActivity;

import app.util2.AppUtils;
import app.media.viewer.ImageData;
import app.media.log.MediaLog;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewBitmapLoadedConsumer<T> implements Consumer {
    public final MediaPreviewActivity activity;
    public final ImageMediaViewer imageViewer;
    public final LoadingImageLayout loadingLayout;
    public final ImageData request;

    public PreviewBitmapLoadedConsumer(MediaPreviewActivity mediaPreviewActivity, ImageData imageData, ImageMediaViewer imageMediaViewer, LoadingImageLayout loadingImageLayout) {
        this.activity = mediaPreviewActivity;
        this.request = imageData;
        this.imageViewer = imageMediaViewer;
        this.loadingLayout = loadingImageLayout;
    }

    @Override
    public void accept(Object value) {
        Bitmap bitmap = (Bitmap) value;
        MediaLog.logPreview(AppUtils.newBuilderWithText("fetch bitmap url = ").append(this.request.url).append(" success.").toString());
        this.imageViewer.setImageBitmap(bitmap);
        this.imageViewer.setCropParams(this.request.xPosition, this.request.yPosition, this.request.viewWidth, this.request.viewHeight, this.request.loadState);
        this.loadingLayout.setStatus(3);
        ViewPager access$getViewPager$p = this.activity.viewPager;
        // viewPager may still be unassigned, and reading it then throws an uninitialized-property
        // error instead of continuing with null.
        if (access$getViewPager$p == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager");
            throw null;
        } else if (access$getViewPager$p.getCurrentItem() == this.request.arrayIndex && this.activity.animateEnabled) {
            ViewPager access$getViewPager$p2 = this.activity.viewPager;
            if (access$getViewPager$p2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            } else if (access$getViewPager$p2.getCurrentItem() == this.activity.initialIndex) {
                this.imageViewer.animateCropOut();
                this.activity.animateEnabled = false;
            }
        }
        // The first viewer stored for an index is kept. If index 4 is already cached, a later load
        // for index 4 leaves that entry as it is.
        if (this.activity.viewerCache.get(this.request.arrayIndex) == null) {
            this.activity.viewerCache.put(this.request.arrayIndex, this.imageViewer);
        }
    }
}
