/*
 * Error handler for the profile fetch started by updateUserInfo$default. It logs the failure's
 * message, then passes the retry settings captured when the fetch was subscribed, along with the
 * throwable, to AccountDelegate.listener. No retry is started here; any retry is left to
 * onRequestFinished.
 */
package app.account;

import app.user.api.UserProfileCallback;
import app.util2.AppUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileErrorConsumer<T> implements Consumer<Throwable> {
    public final boolean $flag;
    /**
     * The same counter object given at construction is passed on to the listener each time.
     */
    public final AtomicInteger $retryCount;
    public final boolean $retryOnError;

    public UserProfileErrorConsumer(boolean retryOnError, AtomicInteger retryCount, boolean flag) {
        this.$retryOnError = retryOnError;
        this.$retryCount = retryCount;
        this.$flag = flag;
    }

    @Override
    public void accept(Throwable error) throws JSONException {
        Throwable it = error;
        AccountDelegate.logInfo$default(AccountDelegate.INSTANCE, AppUtils.newBuilderWithText("updateUserInfo error: ").append(it.getMessage()).toString(), null, 2);
        UserProfileCallback userProfileCallback = AccountDelegate.listener;
        // With no listener set, the error is only logged.
        if (userProfileCallback != null) {
            boolean retryOnError = this.$retryOnError;
            AtomicInteger retryCount = this.$retryCount;
            boolean flag = this.$flag;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            userProfileCallback.onRequestFinished(retryOnError, retryCount, flag, it);
        }
    }
}
