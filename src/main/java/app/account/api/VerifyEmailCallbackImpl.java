package app.account.api;

import app.account.result.EmailResult;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.callback.VerifyEmailCallback;
import com.bytedance.sdk.account.api.response.VerifyEmailResponse;
import x.a.g0.e.f.a.a_2;
import x.a.y_2;

public final class VerifyEmailCallbackImpl extends VerifyEmailCallback {
   public final y_2<EmailResult> emitter;

   public VerifyEmailCallbackImpl(y_2<EmailResult> emitter) {
      this.emitter = emitter;
   }

   @Override
   public void onError(BaseApiResponse response, int error) {
      // Assumes a VerifyEmailResponse even on error; any other type throws ClassCastException.
      BaseApiResponse verifyResponse = (VerifyEmailResponse) response;
      PassportManager.logger.log(4, "verifyEmail onError:" + verifyResponse);
      EmailResult result = new EmailResult(verifyResponse.error, verifyResponse.errorMsg);
      ((a_2) this.emitter).b(result);
   }

   @Override
   public void onSuccess(BaseApiResponse response) {
      VerifyEmailResponse verifyResponse = (VerifyEmailResponse) response;
      PassportManager.logger.log(4, "verifyEmail onSuccess:" + verifyResponse);
      EmailResult result = new EmailResult(verifyResponse.error, verifyResponse.errorMsg);
      // Only the success path carries the ticket, stored in the result's account field. Error
      // results leave that field unset.
      String ticket = verifyResponse.ticket;
      result.account = ticket;
      ((a_2) this.emitter).b(result);
   }
}
