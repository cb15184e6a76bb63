package app.mine.continueread;

import x.a.f0.c;

import z.x.c.Intrinsics;

/**
 * Zip combiner for requestDataFromServer. The local side only decides when the zipped stream may
 * emit. Its value is dropped.
 */
public final class ContinueModelCombiner<T1, T2, R> implements c {
    public static final ContinueModelCombiner INSTANCE = new ContinueModelCombiner();

    // Keeps the server model and ignores the local loading result.
    @Override // x.a.f0.c
    public Object a(Object model, Object localResult) {
        ContinueReadModel continueModel = (ContinueReadModel) model;
        Intrinsics.g(continueModel, "continueModel");
        Intrinsics.g(localResult, "<anonymous parameter 1>");
        return continueModel;
    }
}
