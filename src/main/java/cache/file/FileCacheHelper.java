package cache.file;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

/**
 * The image cache: Fresco's pipeline, its memory and disk caches.
 */
public final class FileCacheHelper {
    private static final FileCacheHelper INSTANCE = new FileCacheHelper();

    public static FileCacheHelper getInstance() {
        return INSTANCE;
    }

    public static ImagePipeline getImagePipeline() {
        return Fresco.getImagePipeline();
    }

    /** Fetches the image into the disk cache ahead of its use; does nothing before Fresco is set up. */
    public void prefetch(com.facebook.imagepipeline.request.ImageRequest request, Object callerContext) {
        if (Fresco.hasBeenInitialized() && request != null) {
            getImagePipeline().prefetchToDiskCache(request, callerContext);
        }
    }

    /** Empties the memory and disk caches of images; does nothing before Fresco is set up. */
    public void clear() {
        if (Fresco.hasBeenInitialized()) {
            getImagePipeline().clearCaches();
        }
    }
}
