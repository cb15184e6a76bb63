/*
 * Waits for a SimpleDraweeView to be measured, then loads its image at the view's size. It is
 * registered as a one-shot pre-draw listener and removes itself on the first callback. It skips
 * the load if the view has since been tagged with a different URL. Otherwise it logs whether a
 * positive size was found and hands the size and every captured load option to
 * FrescoImageLoader.loadWithSize.
 */
package b.t.b.image;

import android.view.ViewTreeObserver;

import app.helper.text.builder.AppUtils;
import app.image.LogUtils2;
import app.image.ReportParams;

import com.facebook.drawee.view.SimpleDraweeView;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.facebook.imagepipeline.request.Postprocessor request;
    public final ReportParams listener;
    public final boolean forceOrigin;
    public final String imageUrl;
    public final String imageTag;
    public final SimpleDraweeView view;

    public ImageSizeListener(SimpleDraweeView view, String imageUrl, String imageTag, com.facebook.imagepipeline.request.Postprocessor request, boolean forceOrigin, ReportParams listener) {
        this.view = view;
        this.imageUrl = imageUrl;
        this.imageTag = imageTag;
        this.request = request;
        this.forceOrigin = forceOrigin;
        this.listener = listener;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // Removed first so the load runs once, even though returning true lets drawing go on each
        // frame.
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        Object tag = this.view.getTag(R.string.fresco_image_url_key);
        // A view that has been reused for another URL keeps its newer load; a view with no tag
        // still loads.
        if (tag != null && !Intrinsics.areEqual(tag, this.imageUrl)) {
            return true;
        }
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        // A zero or negative size is still passed on, and the log says the original image will be
        // loaded in that case.
        if (width <= 0 || height <= 0) {
            LogUtils2.warnLogAlt("FrescoImageLoader", AppUtils.newBuilderWithText("get size failed, load origin image:imageTag = ").append(this.imageTag).toString());
        } else {
            LogUtils2.infoLogAlt("FrescoImageLoader", AppUtils.buildIntChar(AppUtils.newBuilderWithText("get size success.{imageTag = ").append(this.imageTag).append(" width = ").append(width).append(" height = "), height, '}'));
        }
        FrescoImageLoader.loadWithSize(width, height, this.view, this.imageUrl, this.imageTag, this.request, this.forceOrigin, this.listener);
        return true;
    }
}
