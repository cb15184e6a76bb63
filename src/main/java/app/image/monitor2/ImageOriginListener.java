package app.image.monitor2;

import app.image.ReportParams;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 图片来源的回调
 */
public final class ImageOriginListener implements com.facebook.drawee.backends.pipeline.info.ImageOriginListener {
    public final ReportParams request;

    public ImageOriginListener(ReportParams request, DefaultConstructorMarker marker) {
        this.request = request;
    }

    /**
     * Writes into the request's shared params map on every callback, replacing any earlier value.
     * imageUrl, hitL1Cache and ultimateProducerName are not used.
     */
    @Override
    public void onImageLoaded(String imageUrl, int imageOrigin, boolean hitL1Cache, String ultimateProducerName) {
        request.getParams().put("image_origin", com.facebook.drawee.backends.pipeline.info.ImageOriginUtils.toString(imageOrigin));
    }
}
