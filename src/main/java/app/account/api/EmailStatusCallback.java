/*
 * Turns the response of the email status request into a VerifiedResult that carries the error code
 * and message, and emits it on the subscription's emitter.
 */
package app.account.api;

import app.account.result.VerifiedResult;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class EmailStatusCallback extends AbsApiCall<CommonRequestResponse> {

    public final ObservableEmitter<VerifiedResult> emitter;

    public EmailStatusCallback(ObservableEmitter<VerifiedResult> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResponse(CommonRequestResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        VerifiedResult verifiedResult = new VerifiedResult(response.error, response.errorMsg);
        // verified is set only on success, from the "checked" field of the data JSON. optBoolean
        // yields false when that key is absent.
        if (response.success) {

            verifiedResult.verified = response.data.optBoolean("checked");
        }
        ObservableEmitter<VerifiedResult> emitter = this.emitter;
        emitter.onNext(verifiedResult);
    }

}
