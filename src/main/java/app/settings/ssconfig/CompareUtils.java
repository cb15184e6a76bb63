package app.settings.ssconfig;

import kotlin.comparisons.ComparisonsKt;

/**
 * Null-safe comparison for the comparators that order the reader's features and pages.
 */
public final class CompareUtils {

    private CompareUtils() {
    }

    /** Kotlin's compareValues: null sorts before any value. */
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
