/*
 * No-argument Kotlin function that emits a ThirdPartyResult built in advance to the Single,
 * letting a caller defer that emission until the function is invoked.
 */
package app.account.api;

import app.account.result.ThirdPartyResult;

import io.reactivex.SingleEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmitResultAction extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        emitter.onSuccess(result);
        return Unit.INSTANCE;
    }

    public final SingleEmitter<ThirdPartyResult> emitter;
    public final ThirdPartyResult result;

    public EmitResultAction(SingleEmitter<ThirdPartyResult> singleEmitter, ThirdPartyResult thirdPartyResult) {
        // 0 is the lambda's arity, matching Function0.
        super(0);
        this.emitter = singleEmitter;
        this.result = thirdPartyResult;
    }

}
