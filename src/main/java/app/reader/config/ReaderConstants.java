/*
 * Shared constants: two fixed integer lists and a lazily resolved reflective handle to the
 * span-count field of SpannableStringBuilder.
 */
package app.reader.config;

import java.util.List;

import app.settings.ssconfig.AppUtilsKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class ReaderConstants {
    public static final List<Integer> SIZES = CollectionsKt.listOf(new Integer[]{0, 1, 2, 3, 4, 5, 6, 8});
    public static final List<Integer> SMALL_SIZES = CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6});
    /**
     * Resolved by SpanCountFieldLookup when its value is first read; the value is null if that
     * lookup failed, so readers must check for null.
     */
    public static final Lazy LAZY_SPAN_FIELD = AppUtilsKt.lazyUnsafe(SpanCountFieldLookup.INSTANCE);
}
