/*
 * Emits 1003 once to each subscriber without completing. DirectoryItemsMapper returns it when the
 * response is for another book.
 */
package app.audio.manager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ErrorCodeSource<T> implements ObservableOnSubscribe<Integer> {
    public static final ErrorCodeSource INSTANCE = new ErrorCodeSource<>();

    @Override
    public final void subscribe(ObservableEmitter<Integer> it) {
        it.onNext(1003);
    }
}
