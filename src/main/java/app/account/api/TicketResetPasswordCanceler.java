/*
 * Cleanup action for a ticket-based password reset: it removes the callback kept in the shared
 * holder from PassportManager's pending set, ending that set's reference once the request ends.
 */
package app.account.api;

import app.image.ValueHolder;

import com.bytedance.sdk.account.api.callback.TicketResetPasswordCallback;

import io.reactivex.functions.Action;

public final class TicketResetPasswordCanceler implements Action {
    public final ValueHolder<TicketResetPasswordCallback> callbackRef;

    public TicketResetPasswordCanceler(ValueHolder<TicketResetPasswordCallback> valueHolder) {
        this.callbackRef = valueHolder;
    }

    @Override
    // io.reactivex.functions.Action
    public final void run() {
        PassportManager.pendingCallbacks.remove(this.callbackRef.getValue());
    }
}
