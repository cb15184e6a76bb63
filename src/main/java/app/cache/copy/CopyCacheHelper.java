/*
 * Declares a static copy-cache notification hook with an empty body, so calling it has no effect.
 */
package app.cache.copy;

import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.cache.CopyCacheListener;

public final class CopyCacheHelper {
    public static void notifyCopyCacheInfo(
            CopyCacheListener listener,
            DataLoaderHelper.DataLoaderCacheInfo info) {
    }
}
