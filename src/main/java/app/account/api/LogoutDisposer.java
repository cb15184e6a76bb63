/*
 * Dispose action that removes the logout callback stored in the holder from
 * PassportManager.pendingCallbacks.
 */
package app.account.api;

import app.image.ValueHolder;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.LogoutApiResponse;
import io.reactivex.functions.Action;

public final class LogoutDisposer implements Action {
   public final ValueHolder<AbsApiCall<LogoutApiResponse>> callHolder;

   public LogoutDisposer(ValueHolder<AbsApiCall<LogoutApiResponse>> callHolder) {
      this.callHolder = callHolder;
   }

   @Override
   public final void run() {
      // Reads the holder when run, so it removes whatever callback subscribe last stored there.
      PassportManager.pendingCallbacks.remove(this.callHolder.getValue());
   }
}
