/*
 * Dispose action that removes the send-code callback stored in the holder from
 * PassportManager.pendingCallbacks.
 */
package app.account.api;

import app.image.ValueHolder;
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback;
import io.reactivex.functions.Action;

public final class EmailSendCodeDisposer implements Action {
   public final ValueHolder<EmailSendCodeCallback> callHolder;

   public EmailSendCodeDisposer(ValueHolder<EmailSendCodeCallback> callHolder) {
      this.callHolder = callHolder;
   }

   @Override
   public final void run() {
      // Reads the holder when run, so it removes whatever callback subscribe last stored there.
      PassportManager.pendingCallbacks.remove(this.callHolder.getValue());
   }
}
