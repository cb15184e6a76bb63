/*
 * Builds an RxJava Single source that checks an emailed code and, when the check passes, trades
 * the returned ticket for a password reset. subscribe creates a reset callback and a code-check
 * callback. It stores them in the two holders and adds both to PassportManager.pendingCallbacks,
 * then calls emailCheckCode. A passing check calls emailTicketResetPassword with the ticket. Every
 * outcome, failure included, ends the Single through onSuccess with a ThirdPartyResult built from
 * the response's error code and message. EmailCallbackCleaner reads holders of the same types to
 * remove the callbacks from the set again.
 */
package app.account.api;

import android.util.Log;
import app.account.AccountManager2;
import app.account.result.BaseResult;
import app.account.result.ThirdPartyResult;
import app.account.result.UserResult;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Set;

public final class EmailCheckCodeEmitter<T> implements SingleOnSubscribe<ThirdPartyResult> {

    public final ValueHolder<CheckCodeCallback> checkCodeHolder;
    public final ValueHolder<TicketResetPasswordCallback> ticketResetHolder;
    public final String email;
    public final String account;
    public final String code;
    public final int codeType;
    /**
     * Passed to PassportManager.promptAccountRecover only when the reset call fails with error
     * 1075.
     */
    public final PassportManager captchaRetryHandler;

    /**
     * account is the account sent with the code check, and email is used only by the reset call. type
     * is passed through unchanged as the code type.
     */
    public EmailCheckCodeEmitter(ValueHolder<CheckCodeCallback> checkCodeHolder, ValueHolder<TicketResetPasswordCallback> ticketResetHolder, String account, String code, int type, PassportManager captchaRetryHandler, String email) {
        this.checkCodeHolder = checkCodeHolder;
        this.ticketResetHolder = ticketResetHolder;
        this.account = account;
        this.code = code;
        this.codeType = type;
        this.captchaRetryHandler = captchaRetryHandler;
        this.email = email;
    }

    @Override
    public final void subscribe(final SingleEmitter<ThirdPartyResult> it) {
        // Built before the code-check callback because that callback's success path sends the
        // reset request with this object.
        TicketResetPasswordCallback ticketResetPasswordCallback = new TicketResetPasswordCallback() {
            @Override
            public void onSuccess(BaseApiResponse response) {
                TicketResetPasswordResponse resp = (TicketResetPasswordResponse) response;
                PassportManager.logger.log(Log.ERROR, "emailTicketResetPassword onSuccess:" + resp);
                ThirdPartyResult result = new ThirdPartyResult(resp.error, resp.errorMsg);
                // The reset response's user info goes to AccountManager2.onLoginSuccess before the
                // result is emitted, so that call has already run when subscribers receive the
                // result.
                AccountManager2.onLoginSuccess(AccountManager2.INSTANCE.getInstance(), resp.userInfo, 1, null, null, 12);
                it.onSuccess(result);
            }

            @Override
            public void onError(BaseApiResponse response, int apiError) {
                TicketResetPasswordResponse resp = (TicketResetPasswordResponse) response;
                PassportManager.logger.log(Log.ERROR, "emailTicketResetPassword onError:" + apiError + ", msg=" + resp.errorMsg);
                ThirdPartyResult result = new ThirdPartyResult(resp.error, resp.errorMsg);
                // 1075 is handed to the passport prompt; any other error ends the flow
                if (resp.error == 1075) {
                    // The Function0 emits the original error result unchanged. The Function1 casts
                    // what it receives to UserResult and emits a new ThirdPartyResult from its
                    // code and message. promptAccountRecover decides which of them ends the
                    // Single.
                    PassportManager.promptAccountRecover(captchaRetryHandler, resp.mCancelToken, new Function0() {
                        @Override
                        public Object invoke() {
                            it.onSuccess(result);
                            return Unit.INSTANCE;
                        }
                    }, new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            BaseResult baseResult = (UserResult) o;
                            ThirdPartyResult thirdPartyResult = new ThirdPartyResult(baseResult.code, baseResult.message);
                            it.onSuccess(thirdPartyResult);
                            return Unit.INSTANCE;
                        }
                    });
                } else {
                    it.onSuccess(result);
                }
            }
        };
        CheckCodeCallback codeCallback = new CheckCodeCallback() {
            @Override
            public void onSuccess(CheckCodeResponse response) {
                CheckCodeResponse ccResp = response;
                PassportManager.logger.log(Log.ERROR, "emailCheckCode onSuccess:" + ccResp);
                // The reset is authorised by the ticket from this response, not by the user's
                // code. The reset targets email, while the check was made for account.
                String ticket = ccResp.ticket;
                BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext())
                        .emailTicketResetPassword(email, ticket, null, "", ticketResetPasswordCallback);
            }

            @Override
            public void onError(CheckCodeResponse response, int apiError) {
                CheckCodeResponse ccResp = response;
                PassportManager.logger.log(Log.ERROR, "emailCheckCode onError:" + apiError + ", msg=" + ccResp.errorMsg);
                ThirdPartyResult result = new ThirdPartyResult(ccResp.error, ccResp.errorMsg);
                // A failed check ends the Single here without calling the reset API. The error
                // reaches subscribers through onSuccess, never onError.
                it.onSuccess(result);
            }
        };
        ValueHolder<CheckCodeCallback> checkCodeHolder = this.checkCodeHolder;
        // Each holder is assigned while holding its own monitor, so code that synchronises on the
        // same holder sees the new callback.
        synchronized (checkCodeHolder) {
            checkCodeHolder.value = codeCallback;
        }
        ValueHolder<TicketResetPasswordCallback> ticketResetHolder = this.ticketResetHolder;
        synchronized (ticketResetHolder) {
            ticketResetHolder.value = ticketResetPasswordCallback;
        }
        // Both callbacks are in the shared set before the request starts, so they are already
        // registered when any response arrives.
        Set<Object> pendingCallbacks = PassportManager.pendingCallbacks;
        pendingCallbacks.add(codeCallback);
        pendingCallbacks.add(ticketResetPasswordCallback);
        BDAccountDelegate.createBDAccountApi(BaseApplication.getInstance()).emailCheckCode(
                account, code, codeType, null, "", codeCallback);
    }
}
