/*
 * A no-argument Kotlin function that creates a TalveTixPreloader. Its shared INSTANCE is given to
 * the synchronized lazy behind TalveTixPreloader.instance.
 */
package app.cache.preload;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TalveTixPreloaderFactory extends Lambda<TalveTixPreloader> implements Function0<TalveTixPreloader> {
    public static final TalveTixPreloaderFactory INSTANCE = new TalveTixPreloaderFactory();

    public TalveTixPreloaderFactory() {
        super(0);
    }

    @Override
    public final TalveTixPreloader invoke() {
        return new TalveTixPreloader(null);
    }
}
