/*
 * Starts the email-code login when the Single is subscribed. It wraps the emitter in an
 * EmailCodeLoginCallback, stores that in the shared holder and in
 * PassportManager.pendingCallbacks, then posts the form to the code-login path. A dispose action
 * that reads the same holder can later take the callback out of the pending set.
 */
package app.account.api;

import app.account.result.UserResult;
import app.image.ValueHolder;
import app.monitor.util.MonitorUtils;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import java.util.LinkedHashMap;
import java.util.Map;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class EmailCodeLoginEmitter<T> implements SingleOnSubscribe<UserResult> {
   public final ValueHolder<AbsApiCall<CommonRequestResponse>> callHolder;
   public final String email;
   public final String code;
   public final int ectType;
   public final PassportManager helper;

   public EmailCodeLoginEmitter(ValueHolder<AbsApiCall<CommonRequestResponse>> callHolder, String email, String code, int ectType, PassportManager helper) {
      this.callHolder = callHolder;
      this.email = email;
      this.code = code;
      this.ectType = ectType;
      this.helper = helper;
   }

   @Override
   public final void subscribe(SingleEmitter<UserResult> it) {
      EmailCodeLoginCallback callback = new EmailCodeLoginCallback(it, this.helper);
      // Writing under the holder's lock makes the callback visible to a dispose action reading the
      // holder on another thread.
      synchronized (this.callHolder) {
         this.callHolder.value = callback;
      }

      // The callback stays in the static pending set until something such as a dispose action
      // removes it.
      PassportManager.pendingCallbacks.add(callback);
      Map<String, String> params = new LinkedHashMap<>();
      // Email and code are sent only after MonitorUtils.xorScramble, never in the form given, and
      // mix_mode is always 1.
      String emailE = MonitorUtils.xorScramble(this.email);
      params.put("email", emailE);
      String codeE = MonitorUtils.xorScramble(this.code);
      params.put("code", codeE);
      // The type goes out as its decimal string, e.g. 3 becomes "3".
      params.put("ect_type", String.valueOf(this.ectType));
      params.put("mix_mode", "1");
      BDAccountDelegate.getCommonRequestProxy().doCommonPostRequestPath("/passport/app/email/code_login/", params, callback);
   }
}
