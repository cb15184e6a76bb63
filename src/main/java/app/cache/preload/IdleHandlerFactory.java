/*
 * A no-argument Kotlin function that builds an IdlePreloadHandler for the given preloader.
 * SkeletonPreloader passes it to AppUtilsKt.lazy to back its idleHandler field.
 */
package app.cache.preload;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleHandlerFactory extends Lambda<IdlePreloadHandler> implements Function0<IdlePreloadHandler> {
    public final SkeletonPreloader preloader;

    public IdleHandlerFactory(SkeletonPreloader skeletonPreloader) {
        super(0);
        this.preloader = skeletonPreloader;
    }

    @Override
    public final IdlePreloadHandler invoke() {
        return new IdlePreloadHandler(this.preloader);
    }
}
