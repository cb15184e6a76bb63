// Stand-in for com.bytedance.sdk.account.api.IBDAccountAPIV3 (the account SDK's phone and email API), written from its callers.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.callback.BindEmailCallback;
import com.bytedance.sdk.account.api.callback.CancelCloseAccountCallback;
import com.bytedance.sdk.account.api.callback.CheckCodeCallback;
import com.bytedance.sdk.account.api.callback.TicketResetPasswordCallback;
import com.bytedance.sdk.account.api.callback.VerifyEmailCallback;
import com.bytedance.sdk.account.api.response.EmailChangeBindResponse;
import com.bytedance.sdk.account.mobile.thread.call.EmailLoginQueryCallback;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterQueryCallback;
import com.bytedance.sdk.account.mobile.thread.call.EmailRegisterVerifyCallback;
import com.bytedance.sdk.account.mobile.thread.call.EmailSendCodeCallback;
import com.bytedance.sdk.account.mobile.thread.call.QuickLoginCallback;
import com.bytedance.sdk.account.mobile.thread.call.RegisterCallback;
import com.bytedance.sdk.account.mobile.thread.call.SendCodeCallback;

import java.util.Map;

public interface IBDAccountAPIV3 {
    void checkMobileRegister(String mobile, AbsApiCall callback);

    void register(String mobile, String code, String password, String captcha, RegisterCallback callback);

    void quickLogin(String mobile, String code, String captcha, QuickLoginCallback callback);

    void sendCode(int scene, String mobile, String captcha, int type, int unbindExist, String oldMobile, String checkTicket,
                  String shark, SendCodeCallback callback);

    void sendCodeForLogin(String mobile, SendCodeCallback callback);

    void logout(String scene, Map<String, String> extra, AbsApiCall callback);

    void getNewAccountInfo(String scene, AbsApiCall callback);

    void bindEmail(String email, String code, BindEmailCallback callback);

    void changeBindEmail(String email, String password, String newEmail, String code, String ticket,
                         CommonCallBack<EmailChangeBindResponse> callback);

    void emailCheckCode(String email, String code, int type, String password, String ticket, CheckCodeCallback callback);

    void emailTicketResetPassword(String email, String ticket, String password, String captcha, TicketResetPasswordCallback callback);

    void loginWithEmail(String email, String password, String captcha, EmailLoginQueryCallback callback);

    void registerWithEmail(String email, String password, String captcha, String code, EmailRegisterQueryCallback callback);

    void emailRegisterVerifyLogin(String email, String code, int type, Map<String, String> extra, String password,
                                  EmailRegisterVerifyCallback callback);

    void emailSendCode(String email, String password, String captcha, int type, String ticket, Map<String, String> extra,
                       String nextUrl, EmailSendCodeCallback callback);

    void verifyEmail(int type, String code, VerifyEmailCallback callback);

    void cancelCloseAccountWithToken(String token, CancelCloseAccountCallback callback);
}
