package app.image.cache;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * The image pipeline and its caches, as Fresco holds them.
 */
public class ImageCacheFactory {

    private static final ImageCacheFactory INSTANCE = new ImageCacheFactory();

    public static ImageCacheFactory getInstance() {
        return INSTANCE;
    }

    public ImagePipeline getImagePipeline() {
        return Fresco.getImagePipeline();
    }
}
