/*
 * Starts a change-email request on each subscription: a ChangeEmailListener wraps the subscriber's
 * emitter, is stored in the shared holder for the matching canceler, is added to PassportManager's
 * pending set, and is then handed to the SDK together with the current email, password and new
 * email.
 */
package app.account.api;

import app.account.result.LogoutResult;
import app.image.ValueHolder;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.response.EmailChangeBindResponse;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ChangeEmailSource<T> implements SingleOnSubscribe<LogoutResult> {
    public final ValueHolder<CommonCallBack<EmailChangeBindResponse>> callbackRef;
    public final String email;
    public final String password;
    public final String newEmail;

    public ChangeEmailSource(ValueHolder<CommonCallBack<EmailChangeBindResponse>> valueHolder, String email, String password, String newEmail) {
        this.callbackRef = valueHolder;
        this.email = email;
        this.password = password;
        this.newEmail = newEmail;
    }

    @Override
    public final void subscribe(SingleEmitter<LogoutResult> singleEmitter) {
        final CommonCallBack<EmailChangeBindResponse> callback = new ChangeEmailListener(singleEmitter);
        // Written before the SDK call so the cleanup action, reading the same holder, finds this
        // callback to remove.
        synchronized (this.callbackRef) {
            this.callbackRef.value = callback;
        }
        PassportManager.pendingCallbacks.add(callback);
        // The two nulls fill the SDK method's remaining parameters; the listener is the last
        // argument.
        BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext()).changeBindEmail(email, password, newEmail, null, null, callback);
    }
}
