/*
 * Converts the SDK's send-email-code callbacks into one BindResult emission. Errors are logged and
 * emitted with their code and message, while success emits a code normalized by
 * PassportManager.isAccountErrorCode. Failures never use the emitter's error channel.
 */
package app.account.api;

import app.account.result.BindResult;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailSendCodeQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;

public final class EmailSendCodeCallback2 extends EmailSendCodeCallback {
   public final PassportManager helper;
   public final SingleEmitter<BindResult> emitter;

   public EmailSendCodeCallback2(PassportManager helper, SingleEmitter<BindResult> emitter) {
      this.helper = helper;
      this.emitter = emitter;
   }

   @Override
   public void onError(MobileApiResponse<EmailSendCodeQueryObj> response, int error) {
      PassportManager.logger.log(6, new StringBuilder().append("sendEmailVerify onError:").append(error).append(", msg=").append(response.errorMsg).toString());
      // The code comes from the error argument, paired with the response's message.
      BindResult result = new BindResult(error, response.errorMsg);
      ((SingleEmitter) this.emitter).onSuccess(result);
   }

   @Override
   public void onSuccess(MobileApiResponse<EmailSendCodeQueryObj> response) {
      PassportManager.logger.log(6, "sendEmailVerify onSuccess:" + response);
      int error = response.error;
      // A nonzero error survives only if isAccountErrorCode is false for it; error 0 and an error
      // the helper recognizes both yield 0.
      int code = error != 0 && !PassportManager.isAccountErrorCode(this.helper, error) ? response.error : 0;
      BindResult result = new BindResult(code, response.errorMsg);
      ((SingleEmitter) this.emitter).onSuccess(result);
   }
}
