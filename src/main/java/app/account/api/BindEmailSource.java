/*
 * Starts a bind-email request each time the Single is subscribed: it builds a BindEmailListener on
 * the subscriber's emitter, publishes it in the shared holder, registers it in PassportManager's
 * pending set, then passes email and code to the account SDK.
 */
package app.account.api;

import app.account.result.LoginResult;
import app.image.ValueHolder;

import com.bytedance.sdk.account.api.callback.BindEmailCallback;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class BindEmailSource<T> implements SingleOnSubscribe<LoginResult> {

    public final ValueHolder<BindEmailCallback> callbackRef;
    public final String email;
    public final String code;

    public BindEmailSource(
            ValueHolder<BindEmailCallback> valueHolder,
            String email,
            String code
    ) {
        this.callbackRef = valueHolder;
        this.email = email;
        this.code = code;
    }

    @Override
    // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter<LoginResult> singleEmitter) {
        final BindEmailCallback callback = new BindEmailListener(singleEmitter);
        // The holder is filled before the SDK call, so a cleanup that runs after the request ends
        // reads this callback and removes it from the pending set.
        synchronized (this.callbackRef) {
            this.callbackRef.value = callback;
        }
        PassportManager.pendingCallbacks.add(callback);
        BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext()).bindEmail(email, code, callback);
    }
}
