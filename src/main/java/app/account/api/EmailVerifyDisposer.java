/*
 * Action that, when run, removes from PassportManager.pendingCallbacks the callback that
 * EmailVerifyObservable stored in the shared holder. It finds that callback only if it was given
 * the same ValueHolder instance.
 */
package app.account.api;

import app.image.ValueHolder;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterVerifyCallback;
import io.reactivex.functions.Action;

public final class EmailVerifyDisposer implements  Action {

    public EmailVerifyDisposer(ValueHolder<EmailRegisterVerifyCallback> callbackRef) {
        this.callbackRef = callbackRef;
    }

    public final ValueHolder<EmailRegisterVerifyCallback> callbackRef;

    @Override
    public final void run() {
        PassportManager.pendingCallbacks.remove(this.callbackRef.getValue());
    }

}
