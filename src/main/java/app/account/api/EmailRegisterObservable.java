/*
 * Rx source for an email registration. Each subscription builds an EmailRegisterCallback bound to
 * that subscription's emitter and records it in the shared holder and in
 * PassportManager.pendingCallbacks. It then starts registerWithEmail with the email and password.
 * Through the holder, EmailRegisterDisposer can later remove the same callback.
 */
package app.account.api;

import app.account.result.RegisterResult;
import app.image.ValueHolder;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterQueryCallback;
import com.fenrivel.baselib.base.BaseApplication;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class EmailRegisterObservable<T> implements ObservableOnSubscribe<RegisterResult> {

    public EmailRegisterObservable(
            ValueHolder<EmailRegisterQueryCallback> callbackRef,
            String email,
            String pass,
            PassportManager api,
            boolean saveUser
    ) {
        this.callbackRef = callbackRef;
        this.email = email;
        this.password = pass;
        this.owner = api;
        this.saveUser = saveUser;
    }

    public final ValueHolder<EmailRegisterQueryCallback> callbackRef;
    public final String email;
    public final String password;
    public final PassportManager owner;
    public final boolean saveUser;

    @Override
    public final void subscribe(final ObservableEmitter<RegisterResult> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        EmailRegisterCallback callback = new EmailRegisterCallback(owner, saveUser, it);
        ValueHolder<EmailRegisterQueryCallback> holder = callbackRef;
        // The holder is written under its own lock before the callback is registered and the
        // request begins, so the holder already names this callback while the request is running.
        synchronized (holder) {
            holder.value = callback;
        }
        PassportManager.pendingCallbacks.add(callback);
        // Both extra registerWithEmail arguments are passed as the empty string.
        String str = "";
        BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext())
                .registerWithEmail(email, password, str, str, callback);
    }
}
