/*
 * On subscription, creates a LogoutCallback, stores it in the holder and in
 * PassportManager.pendingCallbacks, then calls the account API's logout with the given session key
 * so the callback emits the outcome.
 */
package app.account.api;

import app.account.LoginResultCode;
import app.image.ValueHolder;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.LogoutApiResponse;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.fenrivel.baselib.base.BaseApplication;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class LogoutEmitter<T> implements SingleOnSubscribe<LoginResultCode> {
   public final ValueHolder<AbsApiCall<LogoutApiResponse>> callHolder;
   public final String sessionKey;

   public LogoutEmitter(ValueHolder<AbsApiCall<LogoutApiResponse>> callHolder, String sessionKey) {
      this.callHolder = callHolder;
      this.sessionKey = sessionKey;
   }

   @Override
   public final void subscribe(SingleEmitter<LoginResultCode> it) {
      LogoutCallback callback = new LogoutCallback(it);
      // The locked write lets a dispose action on another thread see the stored callback.
      synchronized (this.callHolder) {
         this.callHolder.value = callback;
      }

      PassportManager.pendingCallbacks.add(callback);
      BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext()).logout(this.sessionKey, null, callback);
   }
}
