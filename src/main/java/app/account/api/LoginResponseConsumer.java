/*
 * Consumer for mapped login responses. It casts each item to UserResult, rejects null and passes
 * the result to the callback. If the result reports success, it then registers the returned user
 * through AccountManager2.onLoginSuccess. The callback therefore runs before the session is
 * updated, and it runs for failed results as well.
 */
package app.account.api;

import app.account.AccountManager2;
import app.account.result.UserResult;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResponseConsumer<T> implements Consumer {

    public LoginResponseConsumer(final Function1<? super UserResult, Unit> callback) {
        this.callback = (Function1<UserResult, Unit>) callback;
    }

    public final Function1<UserResult, Unit> callback;

    @Override
    public void accept(Object t) {
        UserResult emailLoginResp = (UserResult) t;
        Function1<UserResult, Unit> callback = this.callback;
        Intrinsics.checkNotNullExpressionValue(emailLoginResp, "emailLoginResp");
        callback.invoke(emailLoginResp);

        if (emailLoginResp.isSuccess()) {
            AccountManager2.onLoginSuccess(
                    AccountManager2.getInstance(),
                    emailLoginResp.user,
                    1,
                    null, null, 12
            );
        }

    }

}
