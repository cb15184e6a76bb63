/*
 * Removes the callbacks held by two holders from the shared PassportManager.pendingCallbacks set
 * when run as an RxJava Action, so the set stops holding them after the email flow that put them
 * there.
 */
package app.account.api;

import app.image.ValueHolder;
import com.bytedance.sdk.account.api.callback.CheckCodeCallback;
import com.bytedance.sdk.account.api.callback.TicketResetPasswordCallback;
import io.reactivex.functions.Action;

import java.util.Set;

public final class EmailCallbackCleaner implements Action {

    public final ValueHolder<CheckCodeCallback> checkCodeHolder;
    public final ValueHolder<TicketResetPasswordCallback> ticketResetHolder;

    public EmailCallbackCleaner(ValueHolder<CheckCodeCallback> codeHolder, ValueHolder<TicketResetPasswordCallback> resetHolder) {
        this.checkCodeHolder = codeHolder;
        this.ticketResetHolder = resetHolder;
    }

    @Override
    public final void run() {
        Set<Object> pendingCallbacks = PassportManager.pendingCallbacks;
        // Removal matches by the stored reference, and removing a callback that is not in the set
        // leaves the set unchanged.
        pendingCallbacks.remove(checkCodeHolder.getValue());
        pendingCallbacks.remove(ticketResetHolder.getValue());
    }
}
