/*
 * Starts an email code check on each subscription: the listener wraps the emitter, is stored in
 * the shared holder and in PassportManager's pending set, and then receives the SDK's answer for
 * the given email, code and type.
 */
package app.account.api;

import app.account.result.TicketResult;
import app.image.ValueHolder;

import com.bytedance.sdk.account.api.callback.CheckCodeCallback;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class EmailCheckCodeSource<T> implements SingleOnSubscribe<TicketResult> {

    public final ValueHolder<CheckCodeCallback> callbackRef;
    public final String email;
    public final String code;
    public final int type;

    public EmailCheckCodeSource(ValueHolder<CheckCodeCallback> valueHolder, String email, String code, int type) {
        this.callbackRef = valueHolder;
        this.email = email;
        this.code = code;
        this.type = type;
    }

    @Override
    // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter<TicketResult> singleEmitter) {
        final CheckCodeCallback callback = new EmailCheckCodeListener(singleEmitter);
        synchronized (this.callbackRef) {
            // Stored before the request starts so the matching canceler can locate and remove it
            // afterwards.
            this.callbackRef.value = callback;
        }
        PassportManager.pendingCallbacks.add(callback);
        // The type is forwarded unchanged; the null and empty string fill the SDK's remaining
        // parameters.
        BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext()).emailCheckCode(email, code, type, null, "", callback);
    }
}
