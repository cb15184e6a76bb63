/*
 * Shared SingleOnSubscribe instance whose Single succeeds with false on each subscription, giving
 * a constant negative Boolean result.
 */
package b.t.b.reddot;

import io.reactivex.SingleOnSubscribe;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class FalseOnSubscribe<T> implements SingleOnSubscribe<Boolean> {
    public static final FalseOnSubscribe INSTANCE = new FalseOnSubscribe<>();

    // Always emits false.
    @Override
    public final void subscribe(SingleEmitter<Boolean> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        ((io.reactivex.SingleEmitter) emitter).onSuccess(false);
    }
}
