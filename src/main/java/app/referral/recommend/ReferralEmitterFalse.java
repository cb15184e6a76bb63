/*
 * A Single source that emits Pair(false, null) straight away when subscribed. This matches
 * LastReadBookCombiner's no-match result, so consumers handle both alike.
 */
package app.referral.recommend;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ReferralEmitterFalse<T> implements io.reactivex.SingleOnSubscribe {
    public static final ReferralEmitterFalse INSTANCE = new ReferralEmitterFalse<>();

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(emitter, "it");
        emitter.onSuccess(new Pair(Boolean.FALSE, null));
    }
}
