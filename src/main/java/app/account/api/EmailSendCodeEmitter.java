/*
 * When subscribed, creates an EmailSendCodeCallback2 for the emitter, stores it in the holder and
 * in PassportManager.pendingCallbacks, and asks the account API to send an email code. Optional
 * extras go out only when set: the ticket when non-empty and the logic type when positive.
 */
package app.account.api;

import android.text.TextUtils;
import app.account.result.BindResult;
import app.image.ValueHolder;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback;
import com.fenrivel.baselib.base.BaseApplication;
import java.util.LinkedHashMap;
import java.util.Map;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class EmailSendCodeEmitter<T> implements SingleOnSubscribe<BindResult> {
   public final ValueHolder<EmailSendCodeCallback> callHolder;
   public final String ticket;
   public final int logicType;
   public final String email;
   public final String captcha;
   public final int sendType;
   public final PassportManager helper;

   public EmailSendCodeEmitter(ValueHolder<EmailSendCodeCallback> callHolder, String ticket, int logicType, String email, String captcha, int sendType, PassportManager helper) {
      this.callHolder = callHolder;
      this.ticket = ticket;
      this.logicType = logicType;
      this.email = email;
      this.captcha = captcha;
      this.sendType = sendType;
      this.helper = helper;
   }

   @Override
   public final void subscribe(SingleEmitter<BindResult> it) {
      EmailSendCodeCallback2 callback = new EmailSendCodeCallback2(this.helper, it);
      // The locked write lets a dispose action reading the holder on another thread see this
      // callback.
      synchronized (this.callHolder) {
         this.callHolder.value = callback;
      }

      PassportManager.pendingCallbacks.add(callback);
      Map params = new LinkedHashMap<>();
      // TextUtils.isEmpty treats null and "" alike, so either one leaves the ticket out.
      if (!TextUtils.isEmpty(this.ticket)) {
         params.put("ticket", this.ticket);
      }

      int logicType = this.logicType;
      // Zero or negative means no logic type; e.g. 2 is sent as email_logic_type "2", while 0
      // sends nothing.
      if (logicType > 0) {
         params.put("email_logic_type", String.valueOf(logicType));
      }

      // Only email, captcha, send type and the extras map carry values; the other string arguments
      // are passed empty.
      BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext()).emailSendCode(this.email, "", this.captcha, this.sendType, "", params, "", callback);
   }
}
