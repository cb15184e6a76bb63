/*
 * Supplies the Lazy in SearchRepository with its single instance: invoke builds a new
 * SearchRepository through the marker constructor.
 */
package app.book.source;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchRepositoryFactory extends Lambda implements Function0 {
    public static final SearchRepositoryFactory INSTANCE = new SearchRepositoryFactory();
    public SearchRepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SearchRepository(null);
    }
}
