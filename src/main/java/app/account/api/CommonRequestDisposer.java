/*
 * Removes the common-request callback held in the holder from PassportManager.pendingCallbacks
 * when run, so the holder must be filled by a subscribe before this action runs.
 */
package app.account.api;

import app.image.ValueHolder;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import io.reactivex.functions.Action;

public final class CommonRequestDisposer implements Action {
   public final ValueHolder<AbsApiCall<CommonRequestResponse>> callHolder;

   public CommonRequestDisposer(ValueHolder<AbsApiCall<CommonRequestResponse>> callHolder) {
      this.callHolder = callHolder;
   }

   @Override
   public final void run() {
      // The holder is read when the action runs, not when it is built, so it removes whichever
      // callback was last stored there.
      PassportManager.pendingCallbacks.remove(this.callHolder.getValue());
   }
}
