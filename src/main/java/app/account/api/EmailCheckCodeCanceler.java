/*
 * Cleanup action for an email code check: it drops the callback held in the shared holder from
 * PassportManager's pending set after the request finishes.
 */
package app.account.api;

import app.image.ValueHolder;

import com.bytedance.sdk.account.api.callback.CheckCodeCallback;

import io.reactivex.functions.Action;

public final class EmailCheckCodeCanceler implements Action {
    public final ValueHolder<CheckCodeCallback> callbackRef;

    public EmailCheckCodeCanceler(ValueHolder<CheckCodeCallback> valueHolder) {
        this.callbackRef = valueHolder;
    }

    @Override
    // io.reactivex.functions.Action
    public final void run() {
        PassportManager.pendingCallbacks.remove(this.callbackRef.getValue());
    }
}
