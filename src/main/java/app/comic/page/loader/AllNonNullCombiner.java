/*
 * Reduces an Object array to the boxed Integer 1 when no element is null, and to 0 at the first
 * null; an empty array gives 1.
 */
package app.comic.page.loader;

import io.reactivex.functions.Function;

public final class AllNonNullCombiner implements Function<Object[], Object> {
    @Override // io.reactivex.functions.Function
    public Object apply(Object[] values) {
        for (Object value : values) {
            if (value == null) {
                return 0;
            }
        }
        return 1;
    }
}
