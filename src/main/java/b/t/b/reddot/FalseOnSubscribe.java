package b.t.b.reddot;

import x.a.a0_2;

import x.a.y_2;

import z.x.c.k;

/**
 * Shared stateless instance; an emitter of another concrete type fails the cast.
 */
public final class FalseOnSubscribe<T> implements a0_2<Boolean> {
    public static final FalseOnSubscribe INSTANCE = new FalseOnSubscribe<>();

    // Always emits false.
    @Override
    public final void a(y_2<Boolean> emitter) {
        k.g(emitter, "it");
        ((x.a.g0.e.f.a.a_2) emitter).b(false);
    }
}
