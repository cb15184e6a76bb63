/*
 * Zip function for requestDataFromServer. It waits until both the server model and the local
 * history load have produced a value, then passes on only the model.
 */
package app.mine.continueread;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueModelCombiner<T1, T2, R> implements BiFunction {
    public static final ContinueModelCombiner INSTANCE = new ContinueModelCombiner();

    // Keeps the server model and ignores the local loading result.
    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object model, Object localResult) {
        ContinueReadModel continueModel = (ContinueReadModel) model;
        Intrinsics.checkNotNullParameter(continueModel, "continueModel");
        // The local value exists only to delay the zip until local history has loaded. It must
        // still be non-null.
        Intrinsics.checkNotNullParameter(localResult, "<anonymous parameter 1>");
        return continueModel;
    }
}
