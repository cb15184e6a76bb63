/*
 * Subscription logic that completes the emitter at once with no items; emptyObservable wraps its
 * shared INSTANCE.
 */
package app.datasource;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class EmptyEmitter<T> implements ObservableOnSubscribe<T> {
    public static final app.datasource.EmptyEmitter INSTANCE = new EmptyEmitter();

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) {
        emitter.onComplete();
    }
}
