/*
 * Dispose action that removes the verify-email callback stored in the holder from
 * PassportManager.pendingCallbacks.
 */
package app.account.api;

import app.image.ValueHolder;
import com.bytedance.sdk.account.api.callback.VerifyEmailCallback;
import io.reactivex.functions.Action;

public final class VerifyEmailDisposer implements Action {
   public final ValueHolder<VerifyEmailCallback> callHolder;

   public VerifyEmailDisposer(ValueHolder<VerifyEmailCallback> callHolder) {
      this.callHolder = callHolder;
   }

   @Override
   public final void run() {
      // Reads the holder when run, so it removes whatever callback subscribe last stored there.
      PassportManager.pendingCallbacks.remove(this.callHolder.getValue());
   }
}
