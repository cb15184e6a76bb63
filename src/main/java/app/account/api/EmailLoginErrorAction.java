/*
 * No-argument function that emits a UserResult built from the stored login response's error code
 * and message; EmailLoginCallback hands it to the recovery prompt for one error code.
 */
package app.account.api;

import app.account.result.UserResult;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailLoginQueryObj;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailLoginErrorAction extends Lambda implements Function0 {
   public final MobileApiResponse<EmailLoginQueryObj> response;
   public final SingleEmitter<UserResult> emitter;

   public EmailLoginErrorAction(MobileApiResponse<EmailLoginQueryObj> response, SingleEmitter<UserResult> emitter) {
      super(0);
      this.response = response;
      this.emitter = emitter;
   }

   @Override
   public Object invoke() {
      // The result is built only when invoked, from the response captured at construction.
      UserResult result = new UserResult(this.response.error, this.response.errorMsg);
      ((SingleEmitter) this.emitter).onSuccess(result);
      return Unit.INSTANCE;
   }
}
