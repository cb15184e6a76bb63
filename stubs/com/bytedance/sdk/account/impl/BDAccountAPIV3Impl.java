// Stand-in for com.bytedance.sdk.account.impl.BDAccountAPIV3Impl (the account SDK's API; no account service runs here, so nobody is ever signed in), written from its callers.
package com.bytedance.sdk.account.impl;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.IBDAccountAPIV3;
import com.bytedance.sdk.account.api.IBDAccountPlatformAPI;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.CheckMobileRegisterResponse;
import com.bytedance.sdk.account.api.call.LogoutApiResponse;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.api.callback.BindEmailCallback;
import com.bytedance.sdk.account.api.callback.CancelCloseAccountCallback;
import com.bytedance.sdk.account.api.callback.CheckCodeCallback;
import com.bytedance.sdk.account.api.callback.TicketResetPasswordCallback;
import com.bytedance.sdk.account.api.callback.VerifyEmailCallback;
import com.bytedance.sdk.account.api.response.CancelCloseAccountResponse;
import com.bytedance.sdk.account.api.response.CheckCodeResponse;
import com.bytedance.sdk.account.api.response.EmailChangeBindResponse;
import com.bytedance.sdk.account.api.response.TicketResetPasswordResponse;
import com.bytedance.sdk.account.api.response.VerifyEmailResponse;
import com.bytedance.sdk.account.mobile.thread.call.EmailLoginQueryCallback;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterQueryCallback;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterVerifyCallback;
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.RegisterCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;

import java.util.Map;

/**
 * Every request that would sign in, send a code or change the account fails with
 * BaseApiResponse.ERROR_UNAVAILABLE; sign-out succeeds, since no one is signed in, and a phone
 * number is checked for its form and found not registered. Answers come on
 * the main thread, after the call returns, as they would from a server.
 */
public final class BDAccountAPIV3Impl implements IBDAccountAPIV3, IBDAccountPlatformAPI {
    private static final BDAccountAPIV3Impl INSTANCE = new BDAccountAPIV3Impl();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The error of a number that is no phone number (the phone login page marks its input with it). */
    public static final int ERROR_MOBILE_INVALID = 1002;

    private BDAccountAPIV3Impl() {
    }

    public static IBDAccountAPIV3 instance() {
        return INSTANCE;
    }

    static BDAccountAPIV3Impl get() {
        return INSTANCE;
    }

    /** Answers the callback with the failed response. */
    public static <T extends BaseApiResponse> void fail(final CommonCallBack<T> callback, final T response) {
        if (callback != null) {
            MAIN.post(() -> callback.onError(response, response.error));
        }
    }

    @SuppressWarnings("unchecked")
    private static void answer(final AbsApiCall callback, final BaseApiResponse response) {
        if (callback != null) {
            MAIN.post(() -> callback.onResponse(response));
        }
    }

    private static <T extends BaseApiResponse> T unavailable(T response) {
        response.setUnavailable();
        return response;
    }

    private static <Q> void failMobile(CommonCallBack<MobileApiResponse<Q>> callback) {
        fail(callback, unavailable(new MobileApiResponse<Q>(false, 0)));
    }

    /** Signs in with a third-party authorization of that platform; it fails, since no account service runs here. */
    public static void platformLogin(String platform, AbsApiCall<UserApiResponse> callback) {
        answer(callback, unavailable(new UserApiResponse(false, 0)));
    }

    /**
     * A number in international form (a "+", then 8 to 15 digits with the area code) is not
     * registered, since no account is kept here; any other answers ERROR_MOBILE_INVALID.
     */
    @Override
    public void checkMobileRegister(String mobile, AbsApiCall callback) {
        CheckMobileRegisterResponse response = new CheckMobileRegisterResponse(mobile != null && mobile.matches("\\+\\d{8,15}"), 0);
        if (!response.success) {
            response.error = ERROR_MOBILE_INVALID;
            response.errorMsg = "invalid mobile number";
        }
        answer(callback, response);
    }

    @Override
    public void register(String mobile, String code, String password, String captcha, RegisterCallback callback) {
        failMobile(callback);
    }

    @Override
    public void quickLogin(String mobile, String code, String captcha, QuickLoginCallback callback) {
        failMobile(callback);
    }

    @Override
    public void sendCode(int scene, String mobile, String captcha, int type, int unbindExist, String oldMobile, String checkTicket,
                         String shark, SendCodeCallback callback) {
        failMobile(callback);
    }

    @Override
    public void sendCodeForLogin(String mobile, SendCodeCallback callback) {
        failMobile(callback);
    }

    @Override
    public void logout(String scene, Map<String, String> extra, AbsApiCall callback) {
        answer(callback, new LogoutApiResponse(true, 0));
    }

    @Override
    public void getNewAccountInfo(String scene, AbsApiCall callback) {
        answer(callback, unavailable(new UserApiResponse(false, 0)));
    }

    @Override
    public void bindEmail(String email, String code, BindEmailCallback callback) {
        fail(callback, unavailable(new UserApiResponse(false, 0)));
    }

    @Override
    public void changeBindEmail(String email, String password, String newEmail, String code, String ticket,
                                CommonCallBack<EmailChangeBindResponse> callback) {
        fail(callback, unavailable(new EmailChangeBindResponse(false, 0)));
    }

    @Override
    public void emailCheckCode(String email, String code, int type, String password, String ticket, CheckCodeCallback callback) {
        fail(callback, unavailable(new CheckCodeResponse(false, 0)));
    }

    @Override
    public void emailTicketResetPassword(String email, String ticket, String password, String captcha,
                                         TicketResetPasswordCallback callback) {
        fail(callback, unavailable(new TicketResetPasswordResponse(false, 0)));
    }

    @Override
    public void loginWithEmail(String email, String password, String captcha, EmailLoginQueryCallback callback) {
        failMobile(callback);
    }

    @Override
    public void registerWithEmail(String email, String password, String captcha, String code, EmailRegisterQueryCallback callback) {
        failMobile(callback);
    }

    @Override
    public void emailRegisterVerifyLogin(String email, String code, int type, Map<String, String> extra, String password,
                                         EmailRegisterVerifyCallback callback) {
        failMobile(callback);
    }

    @Override
    public void emailSendCode(String email, String password, String captcha, int type, String ticket, Map<String, String> extra,
                              String nextUrl, EmailSendCodeCallback callback) {
        failMobile(callback);
    }

    @Override
    public void verifyEmail(int type, String code, VerifyEmailCallback callback) {
        fail(callback, unavailable(new VerifyEmailResponse(false, 0)));
    }

    @Override
    public void cancelCloseAccountWithToken(String token, CancelCloseAccountCallback callback) {
        fail(callback, unavailable(new CancelCloseAccountResponse(false, 0)));
    }

    @Override
    public void ssoWithProfileKeyLogin(String platformAppId, String platform, String profileKey, long expiresIn, Map extra,
                                       AbsApiCall callback) {
        answer(callback, unavailable(new UserApiResponse(false, 0)));
    }

    @Override
    public void ssoWithAccessTokenOnlyLogin(String platformAppId, String platform, String accessToken, long expiresIn, Map extra,
                                            AbsApiCall callback) {
        answer(callback, unavailable(new UserApiResponse(false, 0)));
    }
}
