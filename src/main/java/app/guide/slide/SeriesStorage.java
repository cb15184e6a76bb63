package app.guide.slide;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SeriesStorage {
    public static final Lazy seriesPrefs$delegate;
    /** The same lazy prefs under the names the series player and its feedback panel read them by. */
    public static final Lazy seriesPrefs;
    public static final Lazy spDelegate;
    public static final SeriesStorage EMPTY;

    static {
        EMPTY = null;
        // The prefs are created on first use of the delegate, not when this class loads.
        seriesPrefs$delegate = AppUtilsKt.lazyUnsafe((Function0)SeriesSpFactory.INSTANCE);
        seriesPrefs = seriesPrefs$delegate;
        spDelegate = seriesPrefs$delegate;
    }
}
