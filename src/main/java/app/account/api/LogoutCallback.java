/*
 * Maps the SDK's logout response to a LoginResultCode and emits it. Success yields code 0 with an
 * empty message, and failure carries the server's error and message. Both branches use onSuccess,
 * so a failed logout still completes the Single normally.
 */
package app.account.api;

import app.account.LoginResultCode;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.LogoutApiResponse;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;

public final class LogoutCallback extends AbsApiCall {
   public final SingleEmitter<LoginResultCode> emitter;

   public LogoutCallback(SingleEmitter<LoginResultCode> emitter) {
      this.emitter = emitter;
   }

   @Override
   public void onResponse(BaseApiResponse response) {
      LogoutApiResponse logoutResponse = (LogoutApiResponse) response;
      LoginResultCode result;
      if (logoutResponse.success) {
         PassportManager.logger.log(4, "logout done, raw = %s", logoutResponse.result);
         SingleEmitter<LoginResultCode> successEmitter = this.emitter;
         // The success result ignores the response's own error fields and reports 0 with an empty
         // message.
         result = new LoginResultCode(0, "");
         ((SingleEmitter) successEmitter).onSuccess(result);
      } else {
         PassportManager.logger.log(6, "logout fail，error：%1s，msg：%2s", logoutResponse.error, logoutResponse.errorMsg);
         SingleEmitter<LoginResultCode> failureEmitter = this.emitter;
         result = new LoginResultCode(logoutResponse.error, logoutResponse.errorMsg);
         ((SingleEmitter) failureEmitter).onSuccess(result);
      }

   }
}
