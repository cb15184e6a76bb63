/*
 * On subscription, wraps the emitter in a VerifyEmailCallbackImpl, stores it in the holder and in
 * PassportManager.pendingCallbacks, then asks the account API to verify the code.
 */
package app.account.api;

import app.account.result.EmailResult;
import app.image.ValueHolder;
import com.bytedance.sdk.account.api.callback.VerifyEmailCallback;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.fenrivel.baselib.base.BaseApplication;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class VerifyEmailEmitter<T> implements SingleOnSubscribe<EmailResult> {
   public final ValueHolder<VerifyEmailCallback> callHolder;
   public final int verifyType;
   public final String code;

   public VerifyEmailEmitter(ValueHolder<VerifyEmailCallback> callHolder, int verifyType, String code) {
      this.callHolder = callHolder;
      this.verifyType = verifyType;
      this.code = code;
   }

   @Override
   public final void subscribe(SingleEmitter<EmailResult> it) {
      VerifyEmailCallbackImpl callback = new VerifyEmailCallbackImpl(it);
      synchronized (this.callHolder) {
         // The locked write lets a dispose action reading the holder on another thread see this
         // callback.
         this.callHolder.value = callback;
      }

      PassportManager.pendingCallbacks.add(callback);
      // The verify type and code are passed through unchanged, and the callback stored above
      // receives the outcome.
      BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext()).verifyEmail(this.verifyType, this.code, callback);
   }
}
