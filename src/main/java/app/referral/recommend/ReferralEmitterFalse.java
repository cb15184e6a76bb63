package app.referral.recommend;

import z.Pair;
import z.x.c.Intrinsics;

/**
 * Emits (false, null) at once. This is the same shape LastReadBookCombiner returns when no history
 * entry matches.
 */
public final class ReferralEmitterFalse<T> implements x.a.a0_2 {
    public static final ReferralEmitterFalse INSTANCE = new ReferralEmitterFalse<>();

    @Override
    public final void a(x.a.y_2 emitter) {
        Intrinsics.g(emitter, "it");
        ((x.a.g0.e.f.a.a_2) emitter).b(new Pair(Boolean.FALSE, null));
    }
}
