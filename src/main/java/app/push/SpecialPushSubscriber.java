/*
 * Supplies the cached branch of SpecialPushManager.loadSpecialPush2 by reading stateMap on each
 * subscription, so it reflects the state at that moment rather than when it was constructed.
 */
package app.push;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialPushSubscriber<T> implements ObservableOnSubscribe<Boolean> {

    public final String bookId;

    // Emits the cached special-push flag once, defaulting to true.
    @Override
    public final void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<Boolean> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        SpecialPushManager.SpecialPushState state = SpecialPushManager.stateMap.get(bookId);
        Boolean special = state != null ? state.special : true;
        it.onNext(special);
        it.onComplete();
    }
    public SpecialPushSubscriber(String bookId) {
        super();
        this.bookId = bookId;
    }
}
