/*
 * One-argument Kotlin function that converts a UserResult's code and message into a
 * ThirdPartyResult and emits it as the Single's success value, so any outcome reaches subscribers
 * as a value.
 */
package app.account.api;

import app.account.result.ThirdPartyResult;
import app.account.result.UserResult;

import io.reactivex.SingleEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmailLoginResultHandler extends Lambda<Unit>
        implements Function1<UserResult, Unit> {

    @Override
    public Unit invoke(UserResult emailLoginResp) {
        ThirdPartyResult result = new ThirdPartyResult(emailLoginResp.code, emailLoginResp.message);
        emitter.onSuccess(result);
        return Unit.INSTANCE;
    }

    public final SingleEmitter<ThirdPartyResult> emitter;

    public EmailLoginResultHandler(SingleEmitter<ThirdPartyResult> singleEmitter) {
        // 1 is the lambda's arity, matching Function1.
        super(1);
        this.emitter = singleEmitter;
    }

}
