/*
 * Rx source for the account's email status. Each subscription creates an EmailStatusCallback for
 * its emitter and stores it in the shared holder and in PassportManager.pendingCallbacks. It then
 * issues a GET to the email status path through the common request proxy.
 */
package app.account.api;

import app.account.result.VerifiedResult;
import app.image.ValueHolder;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class EmailStatusObservable<T> implements ObservableOnSubscribe<VerifiedResult> {

    public EmailStatusObservable(ValueHolder<AbsApiCall<CommonRequestResponse>> callbackRef) {
        this.callbackRef = callbackRef;
    }

    public final ValueHolder<AbsApiCall<CommonRequestResponse>> callbackRef;

    @Override
    public final void subscribe(final ObservableEmitter<VerifiedResult> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        EmailStatusCallback callback = new EmailStatusCallback(it);
        ValueHolder<AbsApiCall<CommonRequestResponse>> holder = callbackRef;
        // The callback is stored before it is registered and sent, so the paired
        // EmailStatusDisposer can find it while the request is in flight. The GET carries no extra
        // query map (null).
        synchronized (holder) {
            holder.value = callback;
        }
        PassportManager.pendingCallbacks.add(callback);
        BDAccountDelegate
                .getCommonRequestProxy()
                .doCommonGetRequestWithPath("/passport/user/get_email_status/", null, callback);
    }

}
