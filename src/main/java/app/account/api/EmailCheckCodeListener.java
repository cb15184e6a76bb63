/*
 * Turns the SDK's email code-check callback into a Single of TicketResult. Both outcomes are
 * logged and emitted through onSuccess with the response's error code and message; only the
 * success path also copies the ticket.
 */
package app.account.api;

import app.account.result.TicketResult;
import app.util2.StringBuilderUtils;

import com.bytedance.sdk.account.api.callback.CheckCodeCallback;
import com.bytedance.sdk.account.api.response.CheckCodeResponse;

import io.reactivex.SingleEmitter;

public final class EmailCheckCodeListener extends CheckCodeCallback {

    public final SingleEmitter<TicketResult> emitter;

    public EmailCheckCodeListener(SingleEmitter<TicketResult> singleEmitter) {
        this.emitter = singleEmitter;
    }

    @Override
    // com.bytedance.sdk.account.api.callback.CheckCodeCallback
    public void onError(CheckCodeResponse checkCodeResponse, int i) {
        // Logs the callback's integer argument together with the error message, unlike the success
        // path.
        PassportManager.logger.log(6, StringBuilderUtils.newBuilderStrIntStr("emailCheckCode onError:", i, ", msg=").append(checkCodeResponse.errorMsg).toString());
        TicketResult ticketResult = new TicketResult(checkCodeResponse.error, checkCodeResponse.errorMsg);
        this.emitter.onSuccess(ticketResult);
    }

    @Override
    // com.bytedance.sdk.account.api.callback.CheckCodeCallback
    public void onSuccess(CheckCodeResponse checkCodeResponse) {
        PassportManager.logger.log(6, "emailCheckCode onSuccess:" + checkCodeResponse);
        TicketResult ticketResult = new TicketResult(checkCodeResponse.error, checkCodeResponse.errorMsg);
        // The ticket is set only here, so a result emitted from onError keeps TicketResult's
        // default ticket.
        ticketResult.ticket = checkCodeResponse.ticket;
        this.emitter.onSuccess(ticketResult);
    }
}
