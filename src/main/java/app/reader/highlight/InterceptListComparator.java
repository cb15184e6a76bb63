package app.reader.highlight;

import app.settings.ssconfig.AppUtilsKt;

import java.util.Comparator;

import kotlin.Pair;

/**
 * Comparator for Pair<Integer, HighlightTrigger> entries, which sorts the intercepts by priority from high to low.
 */

public final class InterceptListComparator<T> implements Comparator<T> {
    /**
     * b is compared against a, so priority 10 sorts before 5, which puts the highest first.
     */
    @Override
    public final int compare(T a, T b) {
        return AppUtilsKt.compareNullable(
                ((Pair<Integer, ?>) b).getFirst(),
                ((Pair<Integer, ?>) a).getFirst()
        );
    }
}
