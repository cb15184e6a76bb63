package app.image.cover;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Implementations receive the target view's size, the view itself and the id for each request.
 */
public interface CoverRequestFilter {
    boolean shouldUseCover(int draweeWidth, int draweeHeight, SimpleDraweeView draweeView, String id, b.c.g1.a.a.f fetchInfo, b.c.a.r.d imageDecodeOptions);
}
