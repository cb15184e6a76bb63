/*
 * Maps any value to CompletableEmpty.INSTANCE, which completes at once; prepareNearbyData uses it
 * to end its preload Maybe as a Completable.
 */
package app.reader.loading;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class CompletableMapper<T, R> implements Function {
    public static final CompletableMapper INSTANCE = new CompletableMapper<>();

    @Override
    public Object apply(Object value) {
        return CompletableEmpty.INSTANCE;
    }
}
