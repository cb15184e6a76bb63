package app.reader.config;

import java.util.List;

import app.settings.ssconfig.AppUtilsKt;
import z.e_2;
import z.s.g_2;

public final class ReaderConstants {
    /**
     * The full list of size choices adds 0 and 8 to SMALL_SIZES' range 1 to 6.
     */
    public static final List<Integer> SIZES = g_2.G(new Integer[]{0, 1, 2, 3, 4, 5, 6, 8});
    public static final List<Integer> SMALL_SIZES = g_2.G(new Integer[]{1, 2, 3, 4, 5, 6});
    /**
     * This is the reflected mSpanCount field, resolved once on first use. It is null when
     * unavailable.
     */
    public static final e_2 LAZY_SPAN_FIELD = AppUtilsKt.lazyUnsafe(SpanCountFieldLookup.INSTANCE);
}
