/*
 * Emits its constructor's code once to each subscriber without completing. DirectoryItemsMapper
 * wraps the computed preload state in it.
 */
package app.audio.manager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class IntValueSource<T> implements ObservableOnSubscribe<Integer> {
    public final int code;

    public IntValueSource(int i) {
        this.code = i;
    }

    @Override
    public final void subscribe(ObservableEmitter<Integer> it) {
        it.onNext(Integer.valueOf(this.code));
    }
}
