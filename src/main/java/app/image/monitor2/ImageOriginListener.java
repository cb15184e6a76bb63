package app.image.monitor2;

import app.image.ReportParams;
import b.c.g1.a.a.j.b_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 图片来源的回调
 */
public final class ImageOriginListener implements b_2 {
    public final ReportParams request;

    public ImageOriginListener(ReportParams request, DefaultConstructorMarker marker) {
        this.request = request;
    }

    /**
     * Writes into the request's shared params map on every callback, replacing any earlier value.
     * imageUrl and hitL1Cache are not used.
     */
    @Override
    public void a(String imageUrl, int imageOrigin, boolean hitL1Cache) {
        request.getParams().put("image_origin", b.c.c1.e.i.Q0(imageOrigin));
    }
}
