/*
 * Emits the fixed code 1003 once to each subscriber through the shared INSTANCE, and never calls
 * onComplete.
 */
package app.audio.manager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DefaultCodeSource<T> implements ObservableOnSubscribe<Integer> {
    public static final DefaultCodeSource INSTANCE = new DefaultCodeSource<>();

    @Override
    public final void subscribe(ObservableEmitter<Integer> it) {
        it.onNext(1003);
    }
}
