/*
 * One-argument function that emits the UserResult it receives; EmailLoginCallback gives it to the
 * recovery prompt as the second action.
 */
package app.account.api;

import app.account.result.UserResult;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmailLoginSuccessAction extends Lambda implements Function1 {
   public final SingleEmitter<UserResult> emitter;

   public EmailLoginSuccessAction(SingleEmitter<UserResult> emitter) {
      super(1);
      this.emitter = emitter;
   }

   @Override
   public Object invoke(Object value) {
      // The cast throws ClassCastException if the caller passes anything but a UserResult.
      UserResult emailLoginResp = (UserResult) value;
      ((SingleEmitter) this.emitter).onSuccess(emailLoginResp);
      return Unit.INSTANCE;
   }
}
