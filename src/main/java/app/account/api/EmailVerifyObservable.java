/*
 * Rx source for code-based email registration and login. Each subscription creates an
 * EmailVerifyCallback for its emitter and stores it in the shared holder and in
 * PassportManager.pendingCallbacks. It then builds the optional extra parameters and calls
 * emailRegisterVerifyLogin with the email, code and registration type. EmailVerifyDisposer later
 * removes the callback through the same holder.
 */
package app.account.api;

import app.account.result.RegisterResult;
import app.image.ValueHolder;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterVerifyCallback;
import com.fenrivel.baselib.base.BaseApplication;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EmailVerifyObservable<T> implements ObservableOnSubscribe<RegisterResult> {

    public EmailVerifyObservable(
            ValueHolder<EmailRegisterVerifyCallback> callbackRef,
            int emailLogicType,
            String email,
            String code,
            int type,
            PassportManager api,
            boolean saveUser
    ) {
        this.callbackRef = callbackRef;
        this.emailLogicType = emailLogicType;
        this.email = email;
        this.code = code;
        this.registerType = type;
        this.owner = api;
        this.saveUser = saveUser;

    }

    public final ValueHolder<EmailRegisterVerifyCallback> callbackRef;
    public final int emailLogicType;
    public final String email;
    public final String code;
    public final int registerType;
    public final PassportManager owner;
    public final boolean saveUser;

    @Override
    public final void subscribe(final ObservableEmitter<RegisterResult> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        EmailVerifyCallback callback = new EmailVerifyCallback(owner, saveUser, it);
        ValueHolder<EmailRegisterVerifyCallback> holder = callbackRef;
        // The holder is filled before the callback is registered and the request sent, so a
        // disposer reading the holder afterwards targets this subscription's callback.
        synchronized (holder) {
            holder.value = callback;
        }
        PassportManager.pendingCallbacks.add(callback);
        Map<String, String> params = new LinkedHashMap<>();
        // email_logic_type is sent only when it is positive. A value of 2 gives
        // {"email_logic_type": "2"}, while 0 or a negative value leaves the map empty.
        if (emailLogicType > 0) {
            params.put("email_logic_type", String.valueOf(emailLogicType));
        }

        BDAccountDelegate
                .createBDAccountApi(BaseApplication.getAppContext())
                .emailRegisterVerifyLogin(email, code, registerType, params, null, callback);
    }


}
