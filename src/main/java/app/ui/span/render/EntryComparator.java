/*
 * Orders IntSpan ranges ascending by lower bound, and by upper bound when the lower bounds are
 * equal.
 */
package app.ui.span.render;

import java.util.Comparator;
import java.util.Objects;

import reader.model.range.IntSpan;

public final class EntryComparator<T> implements Comparator<IntSpan> {
    public static final EntryComparator INSTANCE = new EntryComparator<>();

    @Override
    public int compare(IntSpan entry1, IntSpan entry2) {
        if (!Objects.equals(entry1.lower, entry2.lower)) {
            // The result comes from subtraction: [3,8] against [3,5] has equal lowers, so 8 - 5 =
            // 3 > 0 and [3,5] sorts first.
            return ((Number) entry1.lower).intValue() - entry2.lower;
        } else {
            return ((Number) entry1.upper).intValue() - entry2.upper;
        }
    }
}
