package app.account.api;

import app.account.LoginResultCode;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.LogoutApiResponse;
import x.a.g0.e.f.a.a_2;
import x.a.y_2;

public final class LogoutCallback extends AbsApiCall {
   public final y_2<LoginResultCode> emitter;

   public LogoutCallback(y_2<LoginResultCode> emitter) {
      this.emitter = emitter;
   }

   @Override
   public void onResponse(BaseApiResponse response) {
      // Assumes the SDK passes a LogoutApiResponse; any other type throws ClassCastException.
      LogoutApiResponse logoutResponse = (LogoutApiResponse) response;
      LoginResultCode result;
      if (logoutResponse.success) {
         PassportManager.logger.log(4, "logout done, raw = %s", logoutResponse.result);
         y_2<LoginResultCode> successEmitter = this.emitter;
         // On success the code is always 0 and the message empty, whatever error fields the
         // response carries.
         result = new LoginResultCode(0, "");
         ((a_2) successEmitter).b(result);
      } else {
         PassportManager.logger.log(6, "logout fail，error：%1s，msg：%2s", logoutResponse.error, logoutResponse.errorMsg);
         y_2<LoginResultCode> failureEmitter = this.emitter;
         // On failure the server's error code and message are forwarded unchanged.
         result = new LoginResultCode(logoutResponse.error, logoutResponse.errorMsg);
         ((a_2) failureEmitter).b(result);
      }

   }
}
