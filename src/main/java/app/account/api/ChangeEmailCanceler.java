/*
 * Cleanup action for a change-email request that removes the callback kept in the shared holder
 * from PassportManager's pending set, so the set stops referencing it once the request ends.
 */
package app.account.api;

import app.image.ValueHolder;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.response.EmailChangeBindResponse;

import io.reactivex.functions.Action;

public final class ChangeEmailCanceler implements Action {
    public final ValueHolder<CommonCallBack<EmailChangeBindResponse>> callbackRef;

    public ChangeEmailCanceler(ValueHolder<CommonCallBack<EmailChangeBindResponse>> valueHolder) {
        this.callbackRef = valueHolder;
    }

    @Override
    // io.reactivex.functions.Action
    public final void run() {
        PassportManager.pendingCallbacks.remove(this.callbackRef.getValue());
    }
}
