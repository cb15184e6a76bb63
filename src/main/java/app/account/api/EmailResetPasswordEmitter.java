/*
 * Builds an RxJava Single source that sends a password reset for an email at once, passing the
 * stored code as the ticket of emailTicketResetPassword. subscribe stores the reset callback in
 * the holder and adds it to PassportManager.pendingCallbacks before the request goes out. On
 * success, the user info goes to AccountManager2.onLoginSuccess and the result is emitted. Error
 * 1075 goes to promptAccountRecover; any other error is emitted directly. Every outcome reaches
 * subscribers through onSuccess as a ThirdPartyResult.
 */
package app.account.api;

import android.util.Log;
import app.account.AccountManager2;
import app.account.result.ThirdPartyResult;
import app.image.ValueHolder;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.callback.CheckCodeCallback;
import com.bytedance.sdk.account.api.callback.TicketResetPasswordCallback;
import com.bytedance.sdk.account.api.response.CheckCodeResponse;
import com.bytedance.sdk.account.api.response.TicketResetPasswordResponse;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.fenrivel.baselib.base.BaseApplication;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;

public final class EmailResetPasswordEmitter<T> implements SingleOnSubscribe<ThirdPartyResult> {

    public final ValueHolder<TicketResetPasswordCallback> ticketResetHolder;
    public final String email;
    /**
     * Sent as the ticket argument of the reset call, with no emailCheckCode call made first.
     */
    public final String code;
    /**
     * Used only as the handler argument of promptAccountRecover when the reset fails with error
     * 1075.
     */
    public final PassportManager retryHandler;

    public EmailResetPasswordEmitter(ValueHolder<TicketResetPasswordCallback> ticketResetHolder, String email, String code, PassportManager retryHandler) {
        this.ticketResetHolder = ticketResetHolder;
        this.email = email;
        this.code = code;
        this.retryHandler = retryHandler;
    }

    @Override
    public final void subscribe(final SingleEmitter<ThirdPartyResult> it) {
        TicketResetPasswordCallback ticketResetPasswordCallback = new TicketResetPasswordCallback() {
            @Override
            public void onSuccess(BaseApiResponse response) {
                TicketResetPasswordResponse resp = (TicketResetPasswordResponse) response;
                PassportManager.logger.log(Log.ERROR, "emailTicketResetPassword onSuccess:" + resp);
                ThirdPartyResult result = new ThirdPartyResult(resp.error, resp.errorMsg);
                AccountManager2.onLoginSuccess(AccountManager2.INSTANCE.getInstance(), resp.userInfo, 1, null, null, 12);
                ((SingleEmitter) it).onSuccess(result);
            }

            @Override
            public void onError(BaseApiResponse response, int apiError) {
                TicketResetPasswordResponse resp = (TicketResetPasswordResponse) response;
                PassportManager.logger.log(Log.ERROR, "emailTicketResetPassword onError:" + apiError + ", msg=" + resp.errorMsg);
                ThirdPartyResult result = new ThirdPartyResult(resp.error, resp.errorMsg);
                // 1075 is handed to the passport prompt; any other error ends the flow
                if (resp.error == 1075) {
                    // EmitResultAction receives the emitter and the original error result, while
                    // EmailLoginResultHandler receives only the emitter. promptAccountRecover
                    // decides which of them ends the Single.
                    PassportManager.promptAccountRecover(retryHandler, resp.mCancelToken, new EmitResultAction(it, result), new EmailLoginResultHandler(it));
                } else {
                    ((SingleEmitter) it).onSuccess(result);
                }
            }
        };
        CheckCodeCallback codeCallback = new CheckCodeCallback() {
            @Override
            public void onSuccess(CheckCodeResponse response) {
                CheckCodeResponse ccResp = response;
                PassportManager.logger.log(Log.ERROR, "emailCheckCode onSuccess:" + ccResp);
                String ticket = ccResp.ticket;
                BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext())
                        .emailTicketResetPassword(email, ticket, null, "", ticketResetPasswordCallback);
            }

            @Override
            public void onError(CheckCodeResponse response, int apiError) {
                CheckCodeResponse ccResp = response;
                PassportManager.logger.log(Log.ERROR, "emailCheckCode onError:" + apiError + ", msg=" + ccResp.errorMsg);
                ThirdPartyResult result = new ThirdPartyResult(ccResp.error, ccResp.errorMsg);
                ((SingleEmitter) it).onSuccess(result);
            }
        };
        ValueHolder<TicketResetPasswordCallback> ticketResetHolder = this.ticketResetHolder;
        // The holder is written under its own monitor, so code that synchronises on the same
        // holder sees the new callback.
        synchronized (ticketResetHolder) {
            ticketResetHolder.value = ticketResetPasswordCallback;
        }
        // The callback is added to the shared set before the request starts, so it is already
        // registered when the SDK responds.
        PassportManager.pendingCallbacks.add(ticketResetPasswordCallback);
        BaseApplication instance = BaseApplication.getInstance();
        BDAccountDelegate.createBDAccountApi(instance)
                .emailTicketResetPassword(email, code, null, "", ticketResetPasswordCallback);
    }
}
