/*
 * Dispose action that removes the email-login callback stored in the holder from
 * PassportManager.pendingCallbacks.
 */
package app.account.api;

import app.image.ValueHolder;
import com.bytedance.sdk.account.mobile.thread.call.EmailLoginQueryCallback;
import io.reactivex.functions.Action;

public final class EmailLoginDisposer implements Action {
   public final ValueHolder<EmailLoginQueryCallback> callHolder;

   public EmailLoginDisposer(ValueHolder<EmailLoginQueryCallback> callHolder) {
      this.callHolder = callHolder;
   }

   @Override
   public final void run() {
      // Reads the holder when run, so it removes whatever callback subscribe last stored there.
      PassportManager.pendingCallbacks.remove(this.callHolder.getValue());
   }
}
