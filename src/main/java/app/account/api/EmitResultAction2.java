/*
 * No-argument function that emits a UserResult fixed at construction; EmailCodeLoginCallback hands
 * it to the recovery prompt so the error result can be delivered later.
 */
package app.account.api;

import app.account.result.UserResult;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmitResultAction2 extends Lambda implements Function0 {
   public final SingleEmitter<UserResult> emitter;
   public final UserResult result;

   public EmitResultAction2(SingleEmitter<UserResult> emitter, UserResult result) {
      super(0);
      this.emitter = emitter;
      this.result = result;
   }

   @Override
   public Object invoke() {
      // The result was built before the prompt was shown, so it reflects the original failed
      // response.
      SingleEmitter<UserResult> target = this.emitter;
      UserResult value = this.result;
      ((SingleEmitter) target).onSuccess(value);
      return Unit.INSTANCE;
   }
}
