/*
 * Click listener that reports the click to ClickAgent and then calls cancelCloseAccount on the
 * given PassportManager for the stored email. The result is observed on the Android main thread
 * and mapped from UserInfoResult to UserResult. LoginResponseConsumer then receives it and invokes
 * the callback, while errors go to the shared LoginErrorConsumer.
 */
package app.account.api;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import app.account.result.UserResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmailLoginClickListener implements View.OnClickListener {

    public EmailLoginClickListener(PassportManager api, String email, Function1<? super UserResult, Unit> callback) {
        this.api = api;
        this.email = email;
        // The cast only narrows the wildcard: a function that accepts a supertype of UserResult
        // also accepts a UserResult.
        this.callback = (Function1<UserResult, Unit>) callback;
    }

    public final PassportManager api;
    public final String email;
    public final Function1<UserResult, Unit> callback;

    @Override
    public final void onClick(View view) {

        ClickAgent.onClick(view);

        api.cancelCloseAccount(this.email, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .map(LoginResponseMapper.INSTANCE)
                .subscribe(
                        new LoginResponseConsumer<>(this.callback),
                        LoginErrorConsumer.INSTANCE
                );

    }

}
