package app.account.api;

import app.account.result.UserResult;
import x.a.g0.e.f.a.a_2;
import x.a.y_2;
import z.Unit;
import z.x.b.Function1;
import z.x.c.Lambda;

public final class EmitLoginResultAction extends Lambda implements Function1 {
   public final y_2<UserResult> emitter;

   public EmitLoginResultAction(y_2<UserResult> emitter) {
      super(1);
      this.emitter = emitter;
   }

   @Override
   public Object invoke(Object value) {
      // Forwards its argument, which must be a UserResult. Any other type throws
      // ClassCastException.
      UserResult emailLoginResp = (UserResult) value;
      ((a_2) this.emitter).b(emailLoginResp);
      return Unit.INSTANCE;
   }
}
