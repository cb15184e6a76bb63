/*
 * Action that, when run, removes from PassportManager.pendingCallbacks the callback that
 * EmailRegisterObservable stored in the shared holder. It finds that callback only if it was given
 * the same ValueHolder instance.
 */
package app.account.api;

import app.image.ValueHolder;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterQueryCallback;
import io.reactivex.functions.Action;

public final class EmailRegisterDisposer implements  Action {

    public EmailRegisterDisposer(ValueHolder<EmailRegisterQueryCallback> callbackRef) {
        this.callbackRef = callbackRef;
    }

    public final ValueHolder<EmailRegisterQueryCallback> callbackRef;

    @Override
    public final void run() {
        PassportManager.pendingCallbacks.remove(this.callbackRef.getValue());
    }

}
