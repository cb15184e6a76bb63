/*
 * Adapts the SDK's verify-email callbacks to one EmailResult emission. Both outcomes emit through
 * onSuccess with the response's code and message, and success also carries the returned ticket.
 */
package app.account.api;

import app.account.result.EmailResult;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.callback.VerifyEmailCallback;
import com.bytedance.sdk.account.api.response.VerifyEmailResponse;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;

public final class VerifyEmailCallbackImpl extends VerifyEmailCallback {
   public final SingleEmitter<EmailResult> emitter;

   public VerifyEmailCallbackImpl(SingleEmitter<EmailResult> emitter) {
      this.emitter = emitter;
   }

   @Override
   public void onError(BaseApiResponse response, int error) {
      // The cast to VerifyEmailResponse throws if another response type arrives, even though only
      // base fields are read.
      BaseApiResponse verifyResponse = (VerifyEmailResponse) response;
      PassportManager.logger.log(4, "verifyEmail onError:" + verifyResponse);
      EmailResult result = new EmailResult(verifyResponse.error, verifyResponse.errorMsg);
      ((SingleEmitter) this.emitter).onSuccess(result);
   }

   @Override
   public void onSuccess(BaseApiResponse response) {
      VerifyEmailResponse verifyResponse = (VerifyEmailResponse) response;
      PassportManager.logger.log(4, "verifyEmail onSuccess:" + verifyResponse);
      EmailResult result = new EmailResult(verifyResponse.error, verifyResponse.errorMsg);
      String ticket = verifyResponse.ticket;
      // The ticket is stored in the account field, so callers read the ticket from result.account.
      result.account = ticket;
      ((SingleEmitter) this.emitter).onSuccess(result);
   }
}
