package app.account.api;

import app.account.result.UserResult;
import x.a.g0.e.f.a.a_2;
import x.a.y_2;
import z.Unit;
import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Emits a UserResult fixed at construction. EmailCodeLoginCallback uses it to pass the error
 * result it has already built to promptAccountRecover.
 */
public final class EmitResultAction2 extends Lambda implements Function0 {
   public final y_2<UserResult> emitter;
   public final UserResult result;

   public EmitResultAction2(y_2<UserResult> emitter, UserResult result) {
      super(0);
      this.emitter = emitter;
      this.result = result;
   }

   @Override
   public Object invoke() {
      y_2<UserResult> target = this.emitter;
      UserResult value = this.result;
      ((a_2) target).b(value);
      return Unit.INSTANCE;
   }
}
