/*
 * Cleanup action for a bind-email request: it removes the callback that BindEmailSource stored in
 * the shared holder from PassportManager's pending set, ending that set's reference to it.
 */
package app.account.api;

import app.image.ValueHolder;

import com.bytedance.sdk.account.api.callback.BindEmailCallback;

import io.reactivex.functions.Action;

public final class BindEmailCanceler implements Action {
    public final ValueHolder<BindEmailCallback> callbackRef;

    public BindEmailCanceler(ValueHolder<BindEmailCallback> valueHolder) {
        this.callbackRef = valueHolder;
    }

    @Override
    // io.reactivex.functions.Action
    public final void run() {
        PassportManager.pendingCallbacks.remove(this.callbackRef.getValue());
    }
}
