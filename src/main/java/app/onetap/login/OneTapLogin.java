/*
 * Decides whether to show the One Tap sign-in prompt, asks the Play services sign-in client for
 * it, and turns the outcome into a token login, an error report or a fallback to the login page.
 * get checks the limits, registers an ActivityResultListener and calls requestSignInCredential.
 * That method records the request time and runs beginSignIn inside an RxJava Single with a
 * timeout, then hands success to ShowUiSuccessListener to launch the prompt. The prompt's result
 * returns through the activity into handleSignInResult. Close time, close count and last request
 * time live in the account SharedPreferences and feed tryShowOneTapUi, while rejectedByUser holds
 * state in this single instance.
 */
package app.onetap.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import core.monitor.EventReporter;
import app.debug.DebugFlags;
import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.account.AccountManager2;
import app.account.LoginManager2;
import app.account.LoginSourceType;
import app.gender.pref.GenderPreferenceHelper;
import app.mine.LoginReporter;
import app.navigation.AppNavigator;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AppFeatureConfig;
import app.config.model.FrequencyLimitConfig;
import app.util.string.builder.AppUtils;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.common.api.ApiException;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.ssconfig.settings.IAppConfigAndroidConfig;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleTimeout;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class OneTapLogin {
    /**
     * One process-wide instance, built under a lock by InstanceInitializer on the first
     * getInstance call.
     */
    public static final Lazy<OneTapLogin> instance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, InstanceInitializer.INSTANCE);

    /**
     * The sign-in client is built once, on first use, by SignInClientFactory, and every request
     * shares it.
     */
    public final Lazy signInClient = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, SignInClientFactory.INSTANCE);
    /**
     * Set when the user closes the One Tap dialog; while true, tryShowOneTapUi refuses before any
     * time check, and no shown code clears it.
     */
    public boolean rejectedByUser;
    /**
     * A request whose scene is in this list is marked LoginSourceType.SOCIAL by get; any other
     * scene is UNKNOWN.
     */
    public final List<String> socialScenes;

    public interface LoginListener {
    }

    /**
     * Callback for one request: shouldIntercept is asked after beginSignIn succeeds, and true
     * stops the prompt from launching; onError receives the code and message from
     * reportRequestError.
     */
    public static class LoginCallback {
        public boolean shouldIntercept() {
            throw null;
        }

        public void onError(int code, String message) {
            // do nothing
        }
    }

    /**
     * Input for get: scene is fixed at construction, and the caller sets the other fields before
     * the call; with a null activity get does nothing.
     */
    public static final class LoginRequest {
        public final String scene;
        public AbsActivity activity;
        public PageRecorder trackParams;
        public int requestCode;
        public boolean showOneTap;
        public String loginType;

        public LoginRequest(String scene) {
            this.scene = scene;
            // Default request code; get hands this same value to the ActivityResultListener and to
            // the prompt launch, so the result can be matched.
            this.requestCode = 567567;
            // One Tap is tried by default; false sends get straight to the login page.
            this.showOneTap = true;
        }
    }

    public OneTapLogin() {
        List list = kotlin.collections.CollectionsKt.listOf(new String[]{"comment", "me_tab", "inbox", "profile", "post"});
        this.socialScenes = list;
    }

    public static final OneTapLogin getInstance() {
        return instance.getValue();
    }

    /**
     * Logs the failure and sends a user_login monitor event with login_type onetap_platform, the
     * code and, when present, the message. It then forwards code and message to the callback when
     * one is given.
     */
    public static final void reportRequestError(OneTapLogin oneTapLogin, int code, String message, LoginCallback callback) {
        LogUtils2.infoLogAlt("OneTapLogin", "callbackRequestErr > errorCode:" + code + " msg:" + message);
        JSONObject category = new JSONObject();
        JSONObject metric = new JSONObject();
        JSONObject logExtra = new JSONObject();
        // A JSON error while building the event is ignored, so the event is still sent and the
        // callback still runs.
        try {
            category.put("login_type", "onetap_platform");
            category.put("code", code);
            if (message != null) {
                category.put("error_msg", message);
            }
        } catch (Exception ignored) {
        }
        EventReporter.monitorEvent("user_login", category, metric, logExtra);
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    // Checks the close and request frequency limits before showing the One Tap UI.
    public final boolean tryShowOneTapUi(boolean active) {
        // A close seen by this instance stops the prompt before any time or count check.
        if (this.rejectedByUser) {
            LogUtils2.infoLogAlt("OneTapLogin", "tryShowOneTapUi fail: isRejectedByUser=true");
            return false;
        }
        long currentTime = System.currentTimeMillis();

        // A missing key reads as 0, so a user who never closed the dialog has a gap as large as
        // the current time and passes the close checks.
        long lastCloseTime = AccountManager2.getInstance().getSharedPreferences().getLong("one_tap_last_close_time", 0L);
        FrequencyLimitConfig frequencyConfig = SsConfigManager.getValue("one_tap_v395", new FrequencyLimitConfig(0, 0, 3));
        // A positive count limit in the remote frequency config selects the close-count rules;
        // otherwise the display interval from the app feature settings decides.
        if (frequencyConfig.getCountLimit() > 0) {
            long gap = currentTime - lastCloseTime;
            // Any close in the last 24 hours blocks here. Example: closed 10 hours ago gives a gap
            // of 36,000,000 ms, which is at most 86,400,000, so it returns false and logs
            // 50,400,000 ms remaining.
            if (gap <= 86400000L) {
                LogUtils2.infoLogAlt("OneTapLogin",
                        AppUtils.newBuilderStrLongStr("[checkOneDay]tryShowOneTapUi fail: oneTapLastCloseTime=", lastCloseTime, " currentTime=")
                                .append(currentTime).append(" gap=").append(86400000L - gap).toString());
                return false;
            }
            int closeCount = AccountManager2.getInstance().getSharedPreferences().getInt("one_tap_close_count", 0);
            // The day interval applies once the close count reaches the limit, or always from the mine page.
            if (active || closeCount >= SsConfigManager.getValue("one_tap_v395", new FrequencyLimitConfig(0, 0, 3)).getCountLimit()) {
                // The day interval is turned into ms. Example: dayInterval 7 gives 604,800,000 ms,
                // so a close 3 days ago (gap 259,200,000) still blocks, while 8 days passes.
                long interval = SsConfigManager.getValue("one_tap_v395", new FrequencyLimitConfig(0, 0, 3)).getDayInterval() * 86400000L;
                if (gap <= interval) {
                    StringBuilder stringBuilder = AppUtils.newBuilderStrLongStr("[checkIntervalDayV395]tryShowOneTapUi fail: oneTapLastCloseTime=", lastCloseTime, " currentTime=");
                    stringBuilder.append(currentTime);
                    AppUtils.appendStrLongStr(stringBuilder, " gap=", interval - gap, " isMine=");
                    LogUtils2.infoLogAlt("OneTapLogin", stringBuilder.append(active).toString());
                    return false;
                }
            }
        } else {
            // Settings can be absent, in which case a default AppFeatureConfig supplies the
            // interval.
            AppFeatureConfig settings = (AppFeatureConfig) SsConfigManager.getSettings(IAppConfigAndroidConfig.class);
            if (settings == null) {
                settings = new AppFeatureConfig(0, 0, false, 0, 0, false, 63);
            }
            // The interval is configured in days. With 0 days, only a close time at or after now
            // blocks.
            long interval = settings.getOneTapDisplayInterval() * 86400000L;
            long gap = currentTime - lastCloseTime;
            if (gap <= interval) {
                LogUtils2.infoLogAlt("OneTapLogin",
                        AppUtils.newBuilderStrLongStr("tryShowOneTapUi fail: oneTapLastCloseTime=", lastCloseTime, " currentTime=")
                                .append(currentTime).append(" gap=").append(interval - gap).toString());
                return false;
            }
        }

        // Apart from the close checks, the prompt needs more than the configured request interval,
        // in seconds, since the last request that requestSignInCredential recorded.
        final long lastRequestTime = AccountManager2.getInstance().getSharedPreferences().getLong("one_tap_last_request_time", 0L);
        AppFeatureConfig settings2 = (AppFeatureConfig) SsConfigManager.getSettings(IAppConfigAndroidConfig.class);
        if (settings2 == null) {
            settings2 = new AppFeatureConfig(0, 0, false, 0, 0, false, 63);
        }
        long requestInterval = settings2.getOneTapRequestInterval() * 1000L;
        long time = currentTime - lastRequestTime;

        // Equal counts as too soon. Example: an interval of 30 gives 30,000 ms; a request 12 s ago
        // gives 12,000, which is at most 30,000, so it logs "12s ago" and returns false.
        if (time <= requestInterval) {
            LogUtils2.infoLogAlt("OneTapLogin", "tryShowOneTapUi fail > Last request " + (time / 1000) + "s ago");
            return false;
        }
        return true;
    }

    /**
     * Carries a code from the sign-in task listeners along the Single's error path to the error
     * consumer in requestSignInCredential, which reports code and message.
     */
    public static final class SignInException extends RuntimeException {
        public final int code;

        public SignInException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Passes active=false to tryShowOneTapUi, so the day interval applies only once the close
     * count reaches the limit; when One Tap is off or refused, it opens the login page directly.
     */
    public final void get(LoginRequest loginRequest) {
        AbsActivity activity = loginRequest.activity;
        if (activity == null) {
            return;
        }
        String scene = loginRequest.scene;
        LoginSourceType loginSourceType = socialScenes.contains(scene) ? LoginSourceType.SOCIAL : LoginSourceType.UNKNOWN;
        if (loginRequest.showOneTap && tryShowOneTapUi(false)) {
            // The listener is registered before the request starts, so the result carrying the
            // request code is caught; it removes itself when that result arrives.
            activity.addActivityResultListener(new ActivityResultListener(loginRequest, activity, this));
            requestSignInCredential(activity, loginRequest.scene, loginRequest.requestCode,
                    new ErrorFallbackCallback(loginRequest, this, activity, loginSourceType));
            return;
        }
        AppNavigator.openLogin$default(AppNavigator.INSTANCE, activity, loginRequest.trackParams, false, null, false, loginSourceType, 0, 92);
    }

    /** Starts a login for loginRequest: One Tap when allowed, else the login page. */
    public final void startOneTap(LoginRequest loginRequest) {
        get(loginRequest);
    }

    /** Requests One Tap for scene on activity; the caller's onActivityResult takes requestCode. */
    public final void startOneTap(Activity activity, String scene, int requestCode, LoginCallback callback) {
        // Unlike get, this path runs no frequency check and registers no result listener.
        requestSignInCredential(activity, scene, requestCode, callback);
    }

    public final boolean shouldShowOneTapUi(boolean active) {
        // With active=true and a positive count limit, the day interval applies whatever the close
        // count is.
        return tryShowOneTapUi(active);
    }

    public final SignInClient getSignInClient() {
        return (SignInClient) signInClient.getValue();
    }

    /**
     * Turns the prompt's result intent into a login: with an ID token it reports code 0 and calls
     * loginWithToken; without one it reports -991 and stops. An ApiException is sorted by status
     * code below, and a null intent returns with no effect.
     */
    public final void handleSignInResult(String loginType, String scene, boolean isMine, Activity activity, Intent intent, LoginListener loginListener) {
        if (intent == null) {
            return;
        }
        // Clears the shown flag once a result arrives, whatever the outcome.
        GenderPreferenceHelper.getInstance().oneTapShown = false;
        boolean reportFailure = false;
        ApiException apiException;
        try {
            SignInCredential credential = getSignInClient().getSignInCredentialFromIntent(intent);
            String idToken = credential.getGoogleIdToken();
            String id = credential.getId();
            if (idToken != null) {
                // The account id appears in the log only in debug builds.
                if (DebugFlags.isDebug) {
                    LogUtils2.debugLogAlt("OneTapLogin", "Got ID token, username:" + id);
                } else {
                    LogUtils2.infoLogAlt("OneTapLogin", "Got ID token.");
                }
                JSONObject category = new JSONObject();
                JSONObject metric = new JSONObject();
                JSONObject logExtra = new JSONObject();
                try {
                    category.put("login_type", "onetap_platform");
                    category.put("code", 0);
                } catch (Exception ignored) {
                }
                EventReporter.monitorEvent("user_login", category, metric, logExtra);
                LoginManager2.getInstance().loginWithToken(activity, loginType, scene, isMine, idToken);
                return;
            }
            // Without a token, nothing is logged in and LoginReporter gets no failure.
            LogUtils2.infoLogAlt("OneTapLogin", "No ID token!");
            JSONObject category = new JSONObject();
            JSONObject metric = new JSONObject();
            JSONObject logExtra = new JSONObject();
            try {
                category.put("login_type", "onetap_platform");
                category.put("code", -991);
                category.put("error_msg", "No ID token, shouldn't happen");
            } catch (Exception ignored) {
            }
            EventReporter.monitorEvent("user_login", category, metric, logExtra);
            return;
        } catch (ApiException e) {
            apiException = e;
        }
        int statusCode = apiException.getStatusCode();
        // Status 7 (logged as a network error) and any unknown status are reported as failed
        // logins; status 16 (logged as the dialog closed) is instead counted as a close.
        if (statusCode == 7) {
            LogUtils2.infoLogAlt("OneTapLogin", "One-tap encountered a network error.");
            reportFailure = true;
        } else if (statusCode == 16) {
            LogUtils2.infoLogAlt("OneTapLogin", "One-tap dialog was closed.");
            // Blocks further prompts from this instance and records the close time and the new
            // count that tryShowOneTapUi reads.
            rejectedByUser = true;
            int closeCount = AccountManager2.getInstance().getSharedPreferences().getInt("one_tap_close_count", 0);
            Params params = new Params();
            params.put("clicked_content", "close");
            params.put("popup_position", scene);
            ReportManager.reportEvent("google_login_popup_click", params);
            // apply writes in the background, but later reads from the same preferences in this
            // process already see the new values.
            AccountManager2.getInstance().getSharedPreferences().edit()
                    .putLong("one_tap_last_close_time", System.currentTimeMillis())
                    .putInt("one_tap_close_count", closeCount + 1).apply();
        } else {
            LogUtils2.infoLogAlt("OneTapLogin",
                    AppUtils.newBuilderWithText("Couldn't get credential from result. (").append(apiException.getLocalizedMessage())
                            .append(')').toString());
            reportFailure = true;
        }
        if (reportFailure) {
            LoginReporter loginReporter = LoginReporter.INSTANCE;
            // Reports a failed google login with the status code and scene, then a user_login
            // event with the code and message.
            loginReporter.reportLoginResult(loginType, "google", false, isMine, apiException.getStatusCode(), scene, "one_tap", "one_tap");
            loginReporter.reportUserLogin("onetap_platform", apiException.getStatusCode(), apiException.getMessage());
        }
    }

    /**
     * Records the request, builds a Google ID token sign-in request and runs it with a 5 second
     * timeout. A null activity returns with nothing recorded and no callback.
     */
    public final void requestSignInCredential(final Activity activity, String scene, int requestCode, final LoginCallback callback) {
        if (activity == null) {
            return;
        }
        int closeCount = AccountManager2.getInstance().getSharedPreferences().getInt("one_tap_close_count", 0);
        SharedPreferences.Editor editor = AccountManager2.getInstance().getSharedPreferences().edit();
        FrequencyLimitConfig frequencyConfig = SsConfigManager.getValue("one_tap_v395", new FrequencyLimitConfig(0, 0, 3));
        // Once the close count reaches the limit it is cleared at the next request. Example: with
        // a limit of 3 and a count of 3 the key is removed, so the next close stores 1.
        if (closeCount >= frequencyConfig.getCountLimit()) {
            editor.remove("one_tap_close_count");
        }
        // Written before the request runs, so failed or timed-out requests also count toward the
        // request interval.
        editor.putLong("one_tap_last_request_time", System.currentTimeMillis()).apply();

        BeginSignInRequest.Builder builder = new BeginSignInRequest.Builder();
        BeginSignInRequest.GoogleIdTokenRequestOptions.Builder optionsBuilder = new BeginSignInRequest.GoogleIdTokenRequestOptions.Builder();
        optionsBuilder.setSupported(true);
        optionsBuilder.setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        // All accounts on the device are offered, not only previously authorized ones, and
        // auto-select is off, so the user must pick one.
        optionsBuilder.setFilterByAuthorizedAccounts(false);
        builder.setGoogleIdTokenRequestOptions(optionsBuilder.build());
        builder.setAutoSelectEnabled(false);
        final BeginSignInRequest signInRequest = builder.build();

        // Bridges the sign-in task to the Single: success goes to onSuccess, and failure and
        // cancel become SignInException errors. The success and failure listeners are scoped to
        // the activity; the cancel listener is not.
        SingleOnSubscribe<BeginSignInResult> onSubscribe = new SingleOnSubscribe<BeginSignInResult>() {
            @Override
            public final void subscribe(SingleEmitter<BeginSignInResult> emitter) {
                OneTapLogin.this.getSignInClient().beginSignIn(signInRequest)
                        .addOnSuccessListener(activity, new SignInSuccessListener(emitter))
                        .addOnFailureListener(activity, new SignInFailureListener(emitter))
                        .addOnCanceledListener(new SignInCancelListener(emitter));
            }
        };
        io.reactivex.internal.operators.single.SingleCreate create = new io.reactivex.internal.operators.single.SingleCreate<>(onSubscribe);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        Objects.requireNonNull(unit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Gives up after 5 seconds and handles the result on the main thread.
        new SingleTimeout<>(create, 5000L, unit, scheduler, null).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new ShowUiSuccessListener<>(callback, activity, requestCode, scene, this),
                new Consumer() {
                    @Override
                    public void accept(Object value) {
                        // A SignInException keeps its code and message, a TimeoutException from
                        // the timeout becomes -994 "timeout", and anything else becomes 123456
                        // with an empty message.
                        Throwable throwable = (Throwable) value;
                        int code;
                        String message;
                        if (throwable instanceof SignInException) {
                            code = ((SignInException) throwable).code;
                            message = throwable.getMessage();
                        } else if (throwable instanceof TimeoutException) {
                            code = -994;
                            message = "timeout";
                        } else {
                            code = 123456;
                            message = "";
                        }
                        reportRequestError(OneTapLogin.this, code, message, callback);
                        // Every error path clears the shown flag, as ShowUiSuccessListener does
                        // when it drops or fails to launch the prompt.
                        GenderPreferenceHelper.getInstance().oneTapShown = false;
                    }
                });
    }
}
