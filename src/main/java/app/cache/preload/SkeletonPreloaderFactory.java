/*
 * A no-argument Kotlin function that creates a SkeletonPreloader. Its shared INSTANCE is given to
 * the synchronized lazy behind SkeletonPreloader.instance.
 */
package app.cache.preload;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkeletonPreloaderFactory extends Lambda<SkeletonPreloader> implements Function0<SkeletonPreloader> {
    public static final SkeletonPreloaderFactory INSTANCE = new SkeletonPreloaderFactory();

    public SkeletonPreloaderFactory() {
        super(0);
    }

    @Override
    public final SkeletonPreloader invoke() {
        return new SkeletonPreloader(null);
    }
}
