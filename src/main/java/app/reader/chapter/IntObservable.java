/*
 * Source for an Observable of chapter indices. On subscribe it stores the emitter on the
 * BookLoader as indexEmitter and emits the given starting value once.
 */
package app.reader.chapter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import kotlin.jvm.internal.Intrinsics;

public final class IntObservable<T> implements ObservableOnSubscribe<Integer> {
    public final BookLoader reader;
    public final int value;

    public IntObservable(BookLoader reader2, int i) {
        this.reader = reader2;
        this.value = i;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<Integer> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        BookLoader reader2 = this.reader;
        // The emitter is stored before the first onNext, so the loader already holds it when that
        // first value is handled, and each new subscription replaces it.
        reader2.indexEmitter = emitter;
        int i = this.value;
        ((io.reactivex.ObservableEmitter) emitter).onNext(Integer.valueOf(i));
    }
}
