package app.account.api;

import app.account.result.EmailResult;
import app.image.ValueHolder;
import com.bytedance.sdk.account.api.callback.VerifyEmailCallback;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.fenrivel.baselib.base.BaseApplication;
import x.a.a0_2;
import x.a.y_2;

/**
 * Verifies an emailed code of the given verifyType when subscribed. The holder must be the same
 * instance that VerifyEmailDisposer reads.
 */
public final class VerifyEmailEmitter<T> implements a0_2<EmailResult> {
   public final ValueHolder<VerifyEmailCallback> callHolder;
   public final int verifyType;
   public final String code;

   public VerifyEmailEmitter(ValueHolder<VerifyEmailCallback> callHolder, int verifyType, String code) {
      this.callHolder = callHolder;
      this.verifyType = verifyType;
      this.code = code;
   }

   @Override
   public final void a(y_2<EmailResult> it) {
      VerifyEmailCallbackImpl callback = new VerifyEmailCallbackImpl(it);
      synchronized (this.callHolder) {
         this.callHolder.value = callback;
      }

      // The callback is registered before the request starts, so the disposer can always find it.
      PassportManager.pendingCallbacks.add(callback);
      BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext()).verifyEmail(this.verifyType, this.code, callback);
   }
}
