package app.sdk.core;

import com.facebook.imagepipeline.request.ImageRequest;

/**
 * An image to load, given by its URL: the Fresco request that the image cache prefetches.
 */
public final class ImageLoadRequest {
    private ImageLoadRequest() {
    }

    public static ImageRequest fromUrl(String url) {
        return ImageRequest.fromUri(url);
    }
}
