/*
 * Action that, when run, removes from PassportManager.pendingCallbacks whatever callback the
 * holder currently contains. That is the callback EmailStatusObservable stored, provided both were
 * given the same ValueHolder.
 */
package app.account.api;

import app.image.ValueHolder;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import io.reactivex.functions.Action;

public final class EmailStatusDisposer implements  Action {

    public EmailStatusDisposer(ValueHolder<AbsApiCall<CommonRequestResponse>> callbackRef) {
        this.callbackRef = callbackRef;
    }

    public final ValueHolder<AbsApiCall<CommonRequestResponse>> callbackRef;

    @Override
    public final void run() {
        PassportManager.pendingCallbacks.remove(this.callbackRef.getValue());
    }

}
