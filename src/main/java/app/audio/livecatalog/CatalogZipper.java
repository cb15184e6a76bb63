package app.audio.livecatalog;

import x.a.f0.BiFunction;
import z.Pair;
import z.x.c.Intrinsics;

/**
 * Combines two Pair results into one Pair of their second elements.
 */
public final class CatalogZipper<T1, T2, R> implements BiFunction {

    public static final CatalogZipper INSTANCE = new CatalogZipper<>();

    // keeps only the catalog lists of both results
    @Override
    public Object apply(Object obj, Object obj2) {
        Pair liveAudioCatalog = (Pair) obj;
        Pair novelCatalog = (Pair) obj2;
        Intrinsics.g(liveAudioCatalog, "liveAudioCatalog");
        Intrinsics.g(novelCatalog, "novelCatalog");
        // order matters: the success handler reads first as the live audio catalog and second as
        // the TTS catalog.
        return new Pair<>(liveAudioCatalog.second, novelCatalog.second);
    }
}
