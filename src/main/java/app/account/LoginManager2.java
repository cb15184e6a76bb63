/*
 * Wraps the account SDK's third-party logins for Google, Facebook, TikTok and Twitter, plus a
 * Google one-tap token login. Each login method fetches the platform service and starts
 * authorization with an adapter that handles the result. For Google, Facebook and Twitter it keeps
 * the handler the service returns. The hosting activity must forward its onActivityResult here so
 * those handlers get the result, and each handler is cleared after use. The token login runs
 * through a lazily created platform API and reports its outcome as a login_result event.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.image.LogUtils2;
import app.image.ToastUtils;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import analytics.event.Params;

import com.bytedance.sdk.account.api.IBDAccountPlatformAPI;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.platform.api.IFacebookService;
import com.bytedance.sdk.account.platform.api.IGoogleService;
import com.bytedance.sdk.account.platform.api.ITiktokService;
import com.bytedance.sdk.account.platform.api.ITwitterService;
import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeFramework;
import com.bytedance.sdk.account.platform.base.Request;
import com.fenrivel.novel.rpc.model.I18nNovelGender;

import e.books.reading.apps.tiktokapi.TikTokEntryActivity;

import ebooks.reader.mytopia.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 登录SDK封装，包括一键登录、三方登录等能力。
 */
public final class LoginManager2 {

    /**
     * Stays null; the shared manager is reached through getInstance, which reads instanceLazy.
     */
    public static final LoginManager2 INSTANCE = null;
    /**
     * Built on first use under a lock by LoginManagerFactory, so every caller of getInstance
     * shares one manager.
     */
    public static final Lazy<LoginManager2> instanceLazy = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, LoginManagerFactory.INSTANCE);
    /**
     * Platform API built on first use by PlatformApiFactory; both SDK calls in loginWithToken read
     * it.
     */
    public final Lazy mPlatformApi = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, PlatformApiFactory.INSTANCE);
    /**
     * Pending result handlers are set when a login starts and cleared by onActivityResult after
     * forwarding. Starting the same platform again replaces the earlier handler.
     */
    public IFacebookService.CallbackHandler facebookCallback;
    public IGoogleService.CallbackHandler googleCallback;
    public ITwitterService.CallbackHandler twitterCallback;

    public LoginManager2() {
    }

    public static final LoginManager2 getInstance() {
        return instanceLazy.getValue();
    }

    public final void loginWithGoogle(@Nullable Activity activity, @NotNull String enterFrom, boolean fromMyCard, boolean finishOnSuccess) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        IGoogleService service = AuthorizeFramework.getService(IGoogleService.class);
        // Without Google Play services no authorization starts and only a toast is shown, so
        // googleCallback keeps its previous value.
        if (!service.isGooglePlayServiceAvailable()) {
            ToastUtils.showResToast(R.string.login_google_unavailable);
        } else {
            googleCallback = service.authorize(activity, 0, new GoogleLoginAdapter(activity, enterFrom, fromMyCard, finishOnSuccess));
        }
    }

    public final void loginWithFacebook(@Nullable Activity activity, @NotNull String enterFrom, boolean fromMyCard, boolean finishOnSuccess) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        IFacebookService service = AuthorizeFramework.getService(IFacebookService.class);
        // Requests the public profile and gender read permissions, and keeps the handler for
        // onActivityResult.
        facebookCallback = service.loginWithReadPermissions(activity, kotlin.collections.CollectionsKt.listOf(new String[]{"public_profile", "user_gender"}), new FacebookLoginAdapter(activity, enterFrom, fromMyCard, finishOnSuccess));
    }

    public final void loginWithTiktok(@Nullable Activity activity, @NotNull String enterFrom, boolean fromMyCard, boolean finishOnSuccess) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        // Mask 16 sets bit 4, marking the callback argument as defaulted; it is passed as null.
        authorizeTiktok$default(this, activity, enterFrom, fromMyCard, finishOnSuccess, null, 16);
    }

    public final void loginWithTwitter(@Nullable Activity activity, @NotNull String enterFrom, boolean fromMyCard, boolean finishOnSuccess) {
        Intrinsics.checkNotNullParameter(enterFrom, "enterFrom");
        authorizeTwitter$default(this, activity, enterFrom, fromMyCard, finishOnSuccess, null, 16);
    }

    /**
     * Handles a failed one-tap login. The error goes to AccountManager2 with type 6, then a
     * login_result event records it with fail_reason account_center.
     */
    public static final void onOneTapLoginError(LoginManager2 loginManager, Activity activity, String enterFrom, String popupPosition, boolean isHalfScreen, UserApiResponse response) {
        LogUtils2.errorLogAlt("LoginManager", "one tap onLoginError:" + response.error);
        AccountManager2 instance = AccountManager2.getInstance();
        AccountManager2.handleLoginError$default(instance, activity, response, 6, false, 8);
        Integer errorCode = response.error;
        Params params = new Params();
        // Optional keys are added only when non-null and non-empty, so an empty enterFrom leaves
        // enter_from out of the event.
        if (enterFrom != null && enterFrom.length() != 0) {
            params.put("enter_from", enterFrom);
        }
        params.put("type", "google");
        params.put("result", "fail");
        params.put("result_code", errorCode);
        params.put("from", "one_tap");
        params.put("fail_reason", "account_center");
        // A half-screen popup reports screen_size "half"; every other case reports "all".
        params.put("screen_size", isHalfScreen ? "half" : "all");
        if (popupPosition != null && popupPosition.length() != 0) {
            params.put("popup_position", popupPosition);
        }
        ReportManager.onReport("login_result", params);
    }


    /**
     * Success mirrors the error path with the same type 6 but adds no fail_reason; result_code
     * still carries response.error.
     */
    public static final void onOneTapLoginSuccess(LoginManager2 loginManager, String enterFrom, String popupPosition, boolean isHalfScreen, UserApiResponse response) {
        LogUtils2.infoLogAlt("LoginManager", "loginInOneTap success");
        AccountManager2 instance = AccountManager2.getInstance();
        AccountManager2.onLoginSuccess$default(instance, response.userInfo, 6, null, null, 12);
        ToastUtils.showResToast(R.string.login_succeed_toast);
        Integer errorCode = response.error;
        Params params = new Params();
        if (enterFrom != null && enterFrom.length() != 0) {
            params.put("enter_from", enterFrom);
        }
        params.put("type", "google");
        params.put("result", "success");
        params.put("result_code", errorCode);
        params.put("from", "one_tap");
        params.put("screen_size", isHalfScreen ? "half" : "all");
        if (popupPosition != null && popupPosition.length() != 0) {
            params.put("popup_position", popupPosition);
        }
        ReportManager.onReport("login_result", params);
    }

    /**
     * Logs in with Google through the token-only SSO call. If that fails with error 1011 and
     * returns a profile key, it tries again through the profile-key call with TokenLoginCallback.
     * accessTokenSecret must not be null, since its length is read.
     */
    public final void loginWithToken(Activity activity, final String enterFrom, final String popupPosition, final boolean isHalfScreen, final String accessTokenSecret) {
        Map extraParams = new LinkedHashMap();
        // An empty secret is left out of the extra params, which both SDK calls share.
        if (!(accessTokenSecret.length() == 0)) {
            extraParams.put("access_token_secret", accessTokenSecret);
        }
        AbsApiCall loginCallback = new AbsApiCall() {
            @Override
            public void onResponse(BaseApiResponse baseResponse) {
                // The SDK delivers a BaseApiResponse; the cast means any other response type would
                // throw ClassCastException here.
                UserApiResponse response = (UserApiResponse) baseResponse;
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.success) {
                    onOneTapLoginSuccess(LoginManager2.this, enterFrom, popupPosition, isHalfScreen, response);
                } else {
                    String profileKey = response.getProfileKey();
                    // A failure is final unless the error is 1011 and a profile key came back.
                    // Only then is the login retried below.
                    if (response.error != 1011 || profileKey == null || profileKey.length() == 0) {
                        onOneTapLoginError(LoginManager2.this, activity, enterFrom, popupPosition, isHalfScreen, response);
                    } else {
                        // Retry the login with the profile key returned by the failed attempt.
                        Intrinsics.checkNotNullExpressionValue(profileKey, "response.profileKey");
                        TokenLoginCallback tokenLoginCallback = new TokenLoginCallback(LoginManager2.this, enterFrom, popupPosition, isHalfScreen, activity);
                        // The second attempt uses the same platform id, name and extra params as
                        // the first call.
                        Object api = mPlatformApi.getValue();
                        Intrinsics.checkNotNullExpressionValue(api, "<get-mPlatformApi>(...)");
                        ((IBDAccountPlatformAPI) api).ssoWithProfileKeyLogin("1425", "google", profileKey, 0L, extraParams, tokenLoginCallback);
                    }
                    // Runs after either branch, so a failure that leads to the profile-key attempt
                    // is logged too.
                    LogUtils2.infoLogAlt("LoginManager", AppUtils.newBuilder("loginWithToken err, error:").append(response.error).toString());
                }
            }
        };
        // Reading the lazy value here creates the platform API on the first token login.
        Object obj = this.mPlatformApi.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "<get-mPlatformApi>(...)");
        ((IBDAccountPlatformAPI) obj).ssoWithAccessTokenOnlyLogin("1425", "google", null, 0L, extraParams, loginCallback);
    }


    /**
     * Forwards an activity result to every pending handler, whatever the request code. Each
     * handler is then set to null so a later result does not reach it again.
     */
    public final void onActivityResult(Context context, int requestCode, int resultCode, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        ActivityResultHandler googleHandler = this.googleCallback;
        if (googleHandler != null) {
            LogUtils2.errorLogAlt("LoginManager", AppUtils.newBuilderFiveParts("google setLoginResult requestCode:", requestCode, ",resultCode:", resultCode, ",Intent:").append(intent).toString());
            googleHandler.onActivityResult(requestCode, resultCode, intent);
            this.googleCallback = null;
        }
        ActivityResultHandler facebookHandler = this.facebookCallback;
        if (facebookHandler != null) {
            LogUtils2.errorLogAlt("LoginManager", AppUtils.newBuilderFiveParts("facebook setLoginResult requestCode:", requestCode, ",resultCode:", resultCode, ",Intent:").append(intent).toString());
            facebookHandler.onActivityResult(requestCode, resultCode, intent);
            this.facebookCallback = null;
        }
        ActivityResultHandler twitterHandler = this.twitterCallback;
        if (twitterHandler != null) {
            LogUtils2.errorLogAlt("LoginManager", AppUtils.newBuilderFiveParts("twitter setLoginResult requestCode:", requestCode, ",resultCode:", resultCode, ",Intent:").append(intent).toString());
            twitterHandler.onActivityResult(requestCode, resultCode, intent);
            this.twitterCallback = null;
        }
    }

    // The callback argument is not passed on; the adapter always gets null.
    public static void authorizeTwitter$default(LoginManager2 loginManager, Activity activity, String enterFrom, boolean fromMyCard, boolean finishOnSuccess, AuthCallback authCallback, int mask) {
        // The returned handler is kept so onActivityResult can pass the Twitter result back.
        loginManager.twitterCallback = AuthorizeFramework.getService(ITwitterService.class).authorize(activity, new TwitterLoginAdapter(activity, enterFrom, fromMyCard, finishOnSuccess, null));
    }

    // The callback argument is not passed on; the adapter always gets null.
    public static void authorizeTiktok$default(LoginManager2 loginManager, Activity activity, String enterFrom, boolean fromMyCard, boolean finishOnSuccess, AuthCallback authCallback, int mask) {
        // Unlike the other platforms, no handler is stored here, so onActivityResult never
        // forwards anything for TikTok.
        ITiktokService service = AuthorizeFramework.getService(ITiktokService.class);
        TiktokLoginAdapter tiktokLoginAdapter = new TiktokLoginAdapter(activity, enterFrom, fromMyCard, finishOnSuccess, null);
        Request buildTiktokRequest = loginManager.buildTiktokRequest();
        // The boolean returned by authorize is only logged, not acted on.
        LogUtils2.infoLogAlt("LoginManager", AppUtils.concatBoolean("tiktok authorize state result:", service.authorize(activity, buildTiktokRequest, tiktokLoginAdapter)));
    }

    public final Request buildTiktokRequest() {
        // Asks for basic user info with state tiktok_authorize, names TikTokEntryActivity as the
        // local entry and sets the app's TikTok redirect URI.
        Request build = new Request.Builder().setScopes(kotlin.collections.SetsKt.mutableSetOf(new String[]{"user.info.basic"})).setState("tiktok_authorize").setCallerLocalEntry(TikTokEntryActivity.class.getName()).setAuthType(0).setRedirectUri(Uri.parse("fizzo://tiktoklogin")).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026  ))\n            .build()");
        return build;
    }

    /**
     * Used by LoginManagerFactory; the marker argument is not read.
     */
    public LoginManager2(DefaultConstructorMarker marker) {
    }


    /**
     * Completion callback accepted by the TikTok and Twitter authorize helpers.
     */
    public interface AuthCallback {
        void onComplete();
    }

    /**
     * Receives a gender resolved from Facebook; FacebookGenderCallback calls it only with FEMALE
     * or MALE.
     */
    public interface GenderListener {
        void onGenderResult(I18nNovelGender gender);
    }
}
