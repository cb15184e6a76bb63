/*
 * Drives the verification-code step of phone login: the code is typed into one EditText while a
 * row of SingleVerifyCodeView children shows it, wired up in initViews. Becoming visible while
 * resumed refreshes regionCode and the subtitle from LoginStateHolder, focuses the input and may
 * send a code; becoming hidden clears input, error and countdown. sendCaptcha starts a 60-second
 * countdown whose counting flag blocks resends until onFinish or stopCountDown calls
 * resetResendButton, then requests a signup or login code. The success handlers register the user
 * with AccountManager2, log tracker steps and finish the host activity with RESULT_OK, while
 * handleLoginError maps error codes to an inline error or a toast.
 */
package com.fenrivel.novel.pages.mine.phone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.network.NetworkUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.account.AccountManager2;
import app.login.phone.CaptchaClickListener;
import app.login.phone.CaptchaFocusListener;
import app.login.phone.CaptchaTextWatcher;
import app.login.phone.EmptyAction;
import app.login.phone.FocusCaptchaInputRunnable;
import app.login.phone.LoginSendCodeCallback;
import app.login.phone.SignupSendCodeCallback;
import app.login.phone.listener.LoginView;
import app.login.phone.stats.LoginEventTracker;
import app.login.phone.account.LoginStateHolder;
import app.ui.base.ext.input.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.impl.BDAccountAPIV3Impl;
import com.bytedance.sdk.account.impl.BDAccountCoreApiImpl;
import com.bytedance.sdk.account.mobile.query.QuickLoginQueryObj;
import com.bytedance.sdk.account.mobile.query.RegisterQueryObj;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;
import com.fenrivel.novel.pages.mine.phone.widget.CommonButton;
import com.fenrivel.novel.pages.mine.phone.widget.SingleVerifyCodeView;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginCaptchaFragment extends LoginCommonFragment {
    public static final int DEFAULT_CODE = 0;
    public ViewGroup singleVerifyCodeContainer;
    public LinearLayout inputErrorContainer;
    public TextView inputErrorHint;
    public ViewGroup resendContainer;
    public TextView resendText;
    public TextView resendAppendText;
    public TextView countDownText;
    public ProgressBar progressBar;
    public ViewGroup commonContainer;
    public TextView commonTitle;
    public TextView commonSubTitle;
    public EditText verifyCodeInput;
    public boolean counting;
    /**
     * Filled by initViews in child order; initViews reads index 0, so the layout needs at least
     * one SingleVerifyCodeView child.
     */
    public final List<SingleVerifyCodeView> verifyCodeViews = new ArrayList();
    /**
     * Shown by onTick and then decremented; sendCaptcha sets it back to 60 before starting the
     * timer.
     */
    public int countDownSeconds = 60;
    public Map<Integer, View> cachedViews = new LinkedHashMap();
    /**
     * With a selected region that has an area code, this is "+" + area code + lastLoginType, so
     * area code "44" and lastLoginType "X" give "+44X"; otherwise it is lastLoginType alone. It is
     * the number argument of both send-code calls.
     */
    public String regionCode = LoginStateHolder.selectedRegion == null || LoginStateHolder.selectedRegion.phoneAreaCode == null ? LoginStateHolder.lastLoginType : "+" + LoginStateHolder.selectedRegion.phoneAreaCode + LoginStateHolder.lastLoginType;
    /**
     * One shared timer runs 60000 ms and ticks every 1000 ms, so start() after cancel() restarts
     * the full minute. onFinish clears counting and restores the resend text.
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onFinish() {
            counting = false;
            resetResendButton();
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            // Shows the value before decrementing it, so a count of 60 displays "60s" and leaves
            // 59.
            countDownText.setText(countDownSeconds + "s");
            countDownSeconds--;
        }
    };

    @Override
    public String getTitleText() {
        Resources resources;
        Context context = getContext();
        // Returns null when the fragment has no context, for example before it is attached.
        if (context != null && (resources = context.getResources()) != null) {
            return resources.getString(R.string.user_code_title);
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        return commonTitle;
    }

    @Override
    public CharSequence getSubtitleText() {
        Resources resources;
        Context context = getContext();
        if (context != null && (resources = context.getResources()) != null) {
            // The placeholder is filled with an empty string here; setUserVisibleHint later
            // rebuilds the subtitle with the region and number.
            return resources.getString(R.string.user_code_text, "");
        }
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        return commonSubTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login_content_verify_code_view;
    }

    @Override
    public void initViews() {
        // Runs once the root view is available; each cast assumes the layout declares these ids
        // with the matching widget types.
        View findViewById = getRootView().findViewById(R.id.single_verify_code_container);
        singleVerifyCodeContainer = (ViewGroup) findViewById;
        View findViewById2 = getRootView().findViewById(R.id.login_verify_code_input_text);
        verifyCodeInput = (EditText) findViewById2;
        View findViewById3 = getRootView().findViewById(R.id.login_verify_code_input_error_container);
        inputErrorContainer = (LinearLayout) findViewById3;
        View findViewById4 = getRootView().findViewById(R.id.login_verify_code_input_error_hint);
        inputErrorHint = (TextView) findViewById4;
        View findViewById5 = getRootView().findViewById(R.id.login_verify_code_resend_container);
        resendContainer = (ViewGroup) findViewById5;
        View findViewById6 = getRootView().findViewById(R.id.login_verify_code_resend_text);
        resendText = (TextView) findViewById6;
        View findViewById7 = getRootView().findViewById(R.id.login_verify_code_resend_append_text);
        resendAppendText = (TextView) findViewById7;
        View findViewById8 = getRootView().findViewById(R.id.login_verify_code_count_down_text);
        countDownText = (TextView) findViewById8;
        View findViewById9 = getRootView().findViewById(R.id.login_verify_code_progress);
        progressBar = (ProgressBar) findViewById9;
        commonContainer = (ViewGroup) getRootView().findViewById(R.id.login_common_container);
        commonTitle = (TextView) getRootView().findViewById(R.id.login_common_title);
        commonSubTitle = (TextView) getRootView().findViewById(R.id.login_common_sub_title);
        resendContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ClickAgent.onClick(it);
                // sendCaptcha returns at once while a countdown runs, so taps on the resend area
                // during the countdown do nothing.
                sendCaptcha();
            }
        });
        int childCount = singleVerifyCodeContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = singleVerifyCodeContainer.getChildAt(i);
            SingleVerifyCodeView singleVerifyCodeView = childAt instanceof SingleVerifyCodeView ? (SingleVerifyCodeView) childAt : null;
            if (singleVerifyCodeView != null) {
                verifyCodeViews.add(singleVerifyCodeView);
                // The position is the child index in the container, so non-code children still use
                // up index numbers.
                singleVerifyCodeView.setPosition(i);
            }
        }
        singleVerifyCodeContainer.setOnClickListener(new CaptchaClickListener(this));
        verifyCodeInput.setOnFocusChangeListener(new CaptchaFocusListener(this));
        verifyCodeInput.addTextChangedListener(new CaptchaTextWatcher(this));
        // Throws IndexOutOfBoundsException if the container has no SingleVerifyCodeView children.
        verifyCodeViews.get(0).setShrink(true);
    }

    @Override
    public boolean shouldHideTitle() {
        return false;
    }

    @Override
    public boolean shouldHideSubtitle() {
        return false;
    }

    @Override
    public CommonButton getSubmitButton() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can change before the view is resumed; the view fields may not be ready then,
        // so nothing else happens.
        if (!isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            verifyCodeInput.requestFocus();
            // Recomputed from the shared LoginStateHolder on every show, so a code is sent to the
            // current selection, not the one present when the fragment was built.
            regionCode = LoginStateHolder.selectedRegion == null || LoginStateHolder.selectedRegion.phoneAreaCode == null ? LoginStateHolder.lastLoginType : "+" + LoginStateHolder.selectedRegion.phoneAreaCode + LoginStateHolder.lastLoginType;
            Resources resources;
            Context context = getContext();
            // Fills the placeholder with "+", the area code, a space and lastLoginType; the result
            // is null without a context.
            String string = context != null && (resources = context.getResources()) != null ? resources.getString(R.string.user_code_text, "+" + (LoginStateHolder.selectedRegion != null ? LoginStateHolder.selectedRegion.phoneAreaCode : null) + ' ' + LoginStateHolder.lastLoginType) : null;
            if (string != null) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
                // Colours from the first '+' to the end with texticon_T1; flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.texticon_T1)), string.indexOf('+'), string.length(), 33);
                TextView textView = commonSubTitle;
                if (textView != null) {
                    textView.setText(spannableStringBuilder);
                }
            }
            // The toggle is posted 100 ms later and only when no keyboard is showing; hiding the
            // page removes it again through removeCallbacksAndMessages.
            if (!AppUtils.isKeyboardVisible(getActivity())) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        AppUtils.toggleKeyboardForView(verifyCodeInput);
                    }
                }, 100L);
            }
            LoginView loginListener2 = getLoginListener();
            // Sends a code automatically when the page appears while the login listener reports
            // loading.
            if (loginListener2 != null && loginListener2.isLoading()) {
                sendCaptcha();
            }
        } else {
            verifyCodeInput.clearFocus();
            verifyCodeInput.setText((CharSequence) null);
            // Drops pending keyboard and focus runnables so they cannot act on a hidden page.
            handler.removeCallbacksAndMessages(null);
            showInputError(null);
            stopCountDown();
        }
    }

    /**
     * Used on hide, on destroy and on every login error; cancel() prevents onFinish, so the resend
     * button is reset here.
     */
    public final void stopCountDown() {
        countDownTimer.cancel();
        counting = false;
        resetResendButton();
    }

    public final void sendCaptcha() {
        // A send during the countdown is ignored entirely, including the report and the retry
        // counter.
        if (counting) {
            return;
        }
        // A failed analytics report is swallowed so the code request still goes out.
        try {
            Params params = new Params();
            String loginFrom = LoginEventTracker.loginFrom;
            if (loginFrom != null) {
                params.put("login_from", loginFrom);
            }
            ReportManager.report("login_verify_code_send_click", params);
        } catch (Exception e) {
            // reporting failures are ignored
        }
        // Counts every send that passes the countdown guard, whether it is the first send or a
        // retry.
        LoginEventTracker.retryClickTimes++;
        if (!counting) {
            countDownText.setVisibility(View.VISIBLE);
            countDownText.setText(countDownSeconds + "s");
            resendAppendText.setVisibility(View.VISIBLE);
            resendText.setVisibility(View.GONE);
            countDownSeconds = 60;
            counting = true;
            countDownTimer.start();
        }
        LoginView loginListener2 = getLoginListener();
        boolean z = false;
        // Only an explicit Boolean.FALSE from getAgreed selects the signup-code path; TRUE, null
        // or no listener selects the login-code path.
        if (loginListener2 != null && Objects.equals(loginListener2.getAgreed(), Boolean.FALSE)) {
            z = true;
        }
        if (z) {
            LoginEventTracker.instance.markStepStart("send_captcha");
            // Both paths mark the same tracker step first, so the send_captcha timing covers
            // either request.
            BDAccountAPIV3Impl.instance().sendCode(1, regionCode, null, 1, -1, null, null, null, new SignupSendCodeCallback(this));

        } else {
            LoginEventTracker.instance.markStepStart("send_captcha");
            BDAccountAPIV3Impl.instance().sendCodeForLogin(regionCode, new LoginSendCodeCallback(this));

        }
    }

    /**
     * Clears counting too, so sendCaptcha accepts the next tap once this has run.
     */
    public final void resetResendButton() {
        counting = false;
        countDownText.setVisibility(View.GONE);
        resendAppendText.setVisibility(View.GONE);
        resendText.setVisibility(View.VISIBLE);
    }

    public final void showInputError(String str) {
        // A null or empty message hides the error row as INVISIBLE, which keeps its space so the
        // layout does not jump.
        if (TextUtils.isEmpty(str)) {
            inputErrorContainer.setVisibility(View.INVISIBLE);
        } else {
            inputErrorContainer.setVisibility(View.VISIBLE);
        }
        int childCount = singleVerifyCodeContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = singleVerifyCodeContainer.getChildAt(i);
            SingleVerifyCodeView singleVerifyCodeView = childAt instanceof SingleVerifyCodeView ? (SingleVerifyCodeView) childAt : null;
            if (singleVerifyCodeView != null) {
                // Each code box follows the same error state as the row, so clearing the error
                // also takes every box out of error mode.
                singleVerifyCodeView.setEnterErrorMode(!TextUtils.isEmpty(str));
            }
        }
        inputErrorHint.setText(str);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cachedViews.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so its onFinish and onTick cannot touch views after the fragment is
        // destroyed.
        stopCountDown();
    }

    @Override
    public void clearViewCache() {
        cachedViews.clear();
    }

    /**
     * Static helper that takes the fragment explicitly; the response payload is cast to
     * RegisterQueryObj, and a null response or payload passes null user info to AccountManager2.
     */
    public static final void handleLoginSuccess(LoginCaptchaFragment loginCaptchaFragment, MobileApiResponse mobileApiResponse) {
        RegisterQueryObj registerQueryObj;
        IBDAccountUserEntity userInfo;
        LoginEventTracker.instance.markStepStart("get_profile");
        // Logs the user's raw JSON, or the text "null" when any step of the chain is missing.
        LogUtils2.errorLogAlt("LoginManager", "phone onLoginSuccess:" + ((mobileApiResponse == null || (registerQueryObj = (RegisterQueryObj) mobileApiResponse.mobileObj) == null || (userInfo = registerQueryObj.getUserInfo()) == null) ? null : userInfo.getRawJson()));
        AccountManager2 instance2 = AccountManager2.getInstance();
        RegisterQueryObj registerQueryObj2 = mobileApiResponse == null ? null : (RegisterQueryObj) mobileApiResponse.mobileObj;
        AccountManager2.onLoginSuccess(instance2, registerQueryObj2 == null ? null : registerQueryObj2.getUserInfo(), 7, null, EmptyAction.INSTANCE, 4);
        // Tracker steps on this path use the "signup" label, whereas onQuickLoginSuccess uses
        // "login".
        LoginEventTracker.instance.reportStepSuccess("captcha", "signup", "get_profile");
        LoginEventTracker.instance.markStepStart("login_finish");
        ToastUtils.showById(R.string.login_tos);
        loginCaptchaFragment.setLoading(false);
        LoginEventTracker.instance.reportStepSuccess("captcha", "signup", "login_finish");
        LoginEventTracker.instance.reportLoginResult("phone", true, null);
        AppUtils.hideKeyboardForActivity(loginCaptchaFragment.getActivity());
        Activity activity = loginCaptchaFragment.getActivity();
        if (activity != null) {
            // -1 is Activity.RESULT_OK; each getActivity result is null-checked because the
            // fragment may already be detached.
            activity.setResult(-1);
        }
        Activity activity2 = loginCaptchaFragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    /**
     * The countdown is stopped first so the user can resend at once after any failure.
     */
    public static final void handleLoginError(LoginCaptchaFragment loginCaptchaFragment, MobileApiResponse mobileApiResponse, int i) {
        loginCaptchaFragment.stopCountDown();
        // With no network the network toast is shown whatever the code; the response object is not
        // read.
        if (!NetworkUtils.isNetworkAvailable(loginCaptchaFragment.getContext())) {
            ToastUtils.showText(loginCaptchaFragment.getResources().getString(R.string.common_errors_network));
        } else if (i == -1006 || i == -1005) {
            ToastUtils.showText(loginCaptchaFragment.getResources().getString(R.string.common_errors_network));
        } else if (i == 7 || i == 1206) {
            loginCaptchaFragment.showInputError(loginCaptchaFragment.getResources().getString(R.string.user_phone_error_frequent_text));
        } else if (i == 1002 || i == 1003) {
            loginCaptchaFragment.showInputError(loginCaptchaFragment.getResources().getString(R.string.user_phone_error_text));
        } else {
            ToastUtils.showText(loginCaptchaFragment.getResources().getString(R.string.common_errors_network));
        }
    }

    public static final void requestInputFocus(LoginCaptchaFragment loginCaptchaFragment) {
        // Focus is posted only when the keyboard is hidden and the fragment is both user-visible
        // and visible, with a 200 ms delay through the shared handler.
        if (!AppUtils.isKeyboardVisible(loginCaptchaFragment.getActivity()) && loginCaptchaFragment.getUserVisibleHint() && loginCaptchaFragment.isVisible()) {
            loginCaptchaFragment.handler.postDelayed(new FocusCaptchaInputRunnable(loginCaptchaFragment), 200L);
        }
    }

    /**
     * While loading, the progress bar shows and the code input is disabled so no new code can be
     * typed.
     */
    public final void setLoading(boolean z) {
        if (z) {
            progressBar.setVisibility(View.VISIBLE);
            verifyCodeInput.setEnabled(false);
        } else {
            progressBar.setVisibility(View.GONE);
            verifyCodeInput.setEnabled(true);
        }
    }

    /**
     * When z is true the success toast is skipped; everything else matches the signup success path
     * except the tracker labels and the action handed to AccountManager2.
     */
    public final void onQuickLoginSuccess(MobileApiResponse<QuickLoginQueryObj> mobileApiResponse, boolean z) {
        QuickLoginQueryObj quickLoginQueryObj;
        IBDAccountUserEntity userInfo;
        LoginEventTracker.instance.markStepStart("get_profile");
        LogUtils2.errorLogAlt("LoginManager", "phone onLoginSuccess:" + ((mobileApiResponse == null || (quickLoginQueryObj = mobileApiResponse.mobileObj) == null || (userInfo = quickLoginQueryObj.getUserInfo()) == null) ? null : userInfo.getRawJson()));
        AccountManager2 instance2 = AccountManager2.getInstance();
        QuickLoginQueryObj quickLoginQueryObj2 = mobileApiResponse == null ? null : mobileApiResponse.mobileObj;
        // AccountManager2 receives this as its action; when invoked it logs the account out, shows
        // the network toast and reports a failed phone login with reason network_failure.
        final class LogoutAction extends Lambda<Unit> implements Function0<Unit> {
            LogoutAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                BDAccountCoreApiImpl.instance().logout("user_logout", null, null);
                ToastUtils.showText(getResources().getString(R.string.common_errors_network));
                LoginEventTracker.instance.reportLoginResult("phone", false, "network_failure");
                return Unit.INSTANCE;
            }
        }
        AccountManager2.onLoginSuccess(instance2, quickLoginQueryObj2 == null ? null : quickLoginQueryObj2.getUserInfo(), 7, null, new LogoutAction(), 4);
        LoginEventTracker.instance.reportStepSuccess("captcha", "login", "get_profile");
        LoginEventTracker.instance.markStepStart("login_finish");
        if (!z) {
            ToastUtils.showById(R.string.login_succeed_toast);
        }
        // Re-enables the input before the activity finishes, matching the state setLoading(true)
        // changed.
        setLoading(false);
        LoginEventTracker.instance.reportStepSuccess("captcha", "login", "login_finish");
        LoginEventTracker.instance.reportLoginResult("phone", true, null);
        AppUtils.hideKeyboardForActivity(getActivity());
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(-1);
        }
        Activity activity2 = getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }
}
