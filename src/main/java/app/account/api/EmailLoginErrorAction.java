package app.account.api;

import app.account.result.UserResult;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailLoginQueryObj;
import x.a.g0.e.f.a.a_2;
import x.a.y_2;
import z.Unit;
import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Error action that EmailLoginCallback passes to promptAccountRecover. It reports the first
 * response's error code and message unchanged. Arity 0 matches Function0.
 */
public final class EmailLoginErrorAction extends Lambda implements Function0 {
   public final MobileApiResponse<EmailLoginQueryObj> response;
   public final y_2<UserResult> emitter;

   public EmailLoginErrorAction(MobileApiResponse<EmailLoginQueryObj> response, y_2<UserResult> emitter) {
      super(0);
      this.response = response;
      this.emitter = emitter;
   }

   @Override
   public Object invoke() {
      UserResult result = new UserResult(this.response.error, this.response.errorMsg);
      ((a_2) this.emitter).b(result);
      return Unit.INSTANCE;
   }
}
