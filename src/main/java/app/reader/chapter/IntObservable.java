package app.reader.chapter;

import x.a.ObservableEmitter;
import x.a.ObservableOnSubscribe;
import x.a.g0.e.e.ObservableCreate;
import z.x.c.Intrinsics;

public final class IntObservable<T> implements ObservableOnSubscribe<Integer> {
    public final BookLoader reader;
    public final int value;

    public IntObservable(BookLoader reader2, int i) {
        this.reader = reader2;
        this.value = i;
    }

    @Override // x.a.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<Integer> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        BookLoader reader2 = this.reader;
        reader2.indexEmitter = emitter;
        int i = this.value;
        ((ObservableCreate.CreateEmitter) emitter).onNext(Integer.valueOf(i));
    }
}
