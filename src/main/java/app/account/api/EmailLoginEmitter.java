/*
 * On subscription, wraps the emitter in an EmailLoginCallback, stores it in the holder and in the
 * pending set, then starts an email-and-password login through the account API, which reports back
 * to that callback.
 */
package app.account.api;

import app.account.result.UserResult;
import app.image.ValueHolder;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.bytedance.sdk.account.mobile.thread.call.EmailLoginQueryCallback;
import com.fenrivel.baselib.base.BaseApplication;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class EmailLoginEmitter<T> implements SingleOnSubscribe<UserResult> {
   public final ValueHolder<EmailLoginQueryCallback> callHolder;
   public final String email;
   public final String password;
   public final PassportManager helper;

   public EmailLoginEmitter(ValueHolder<EmailLoginQueryCallback> callHolder, String email, String password, PassportManager helper) {
      this.callHolder = callHolder;
      this.email = email;
      this.password = password;
      this.helper = helper;
   }

   @Override
   public final void subscribe(SingleEmitter<UserResult> it) {
      EmailLoginCallback callback = new EmailLoginCallback(this.helper, it);
      // The write is locked so a dispose action reading the same holder on another thread sees
      // this callback.
      synchronized (this.callHolder) {
         this.callHolder.value = callback;
      }

      PassportManager.pendingCallbacks.add(callback);
      BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext()).loginWithEmail(this.email, this.password, "", callback);
   }
}
